/*
 * Plays one story of a learning topic and records the learner's answers. initViews reads the topic
 * state once from AppPrefs as Gson JSON, and startStory waits for the first layout so that story
 * coordinates can be scaled to the scene's width. showNextGroup then walks the story's icon groups
 * by currentGroupIndex; groups with a child scene switch the screen into a voice, tap, upload or
 * draw answer. Answers become stars through calcStarLevel, are shown by showScoreResult and are
 * sent by submitSceneResult. The presenter's showElementTitle moves on to the next group, so a
 * story advances only after each result is saved (or at once in test mode). Many steps are handed
 * to continuation objects such as SceneGroupCompleteCallback or StarScoreCallback, which receive
 * this fragment, and isViewDestroyed guards late callbacks.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

import android.animation.Animator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieListener;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telritra.android.adapter.listener.AnimationEndCallback;
import com.telritra.android.bean.ASRChildScene;
import com.telritra.android.bean.BaseEvent;
import com.telritra.android.bean.ChildScene;
import com.telritra.android.bean.ClickChildScene;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.IconType;
import com.telritra.android.bean.Language;
import com.telritra.android.bean.Story;
import com.telritra.android.bean.Voice;
import com.telritra.android.enums.FourCornersType;
import com.telritra.android.enums.ItemType;
import com.telritra.android.enums.ScoreType;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.data.bean.SceneResultsGroup;
import com.telritra.android.maker.data.bean.local.ToNextFragmentBean;
import com.telritra.android.maker.data.learn.StageResourceIds;
import com.telritra.android.maker.learn.contract.ElementListView;
import com.telritra.android.maker.learn.contract.StoryElementSaveView;
import com.telritra.android.maker.presenter.classroom.SubmitPresenter;
import com.telritra.android.maker.utils.AppPrefs;
import com.telritra.android.maker.utils.SpeechManager;
import com.telritra.android.maker.utils.TextMatcher;
import com.telritra.android.maker.widget.ClickSceneView;
import com.telritra.android.maker.widget.DrawViewPage;
import com.telritra.android.maker.widget.GuideBar;
import com.telritra.android.maker.widget.InputTimeProgressBarView;
import com.telritra.android.maker.widget.LearnStoryVideoPlayer;
import com.telritra.android.maker.widget.LoadingDialogs;
import com.telritra.android.maker.widget.OutTimeProgressBarView;
import com.telritra.android.maker.widget.ParentTimeProgress;
import com.telritra.android.maker.widget.RecordingDialogs;
import com.telritra.android.ui.fragment.BasePresenterFragment;
import com.telritra.android.util.AudioPlayer;
import com.telritra.android.util.AudioRecorder;
import com.telritra.android.util.EventCodes;
import com.telritra.android.util.FileUtils;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.PermissionUtils;
import com.telritra.android.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * T5 story player. The story's icon groups play one after another behind a curtain; a child scene
 * group (ASR, click, upload, draw) is answered in place, scored with stars and submitted before the
 * next group. Its state comes from AppPrefs "KEY_FIVE_LEARN_FRAGMENT", written by LearnActivity.
 */
public class FragmentLearnStoryFive extends BasePresenterFragment<StoryElementSaveView>
        implements ElementListView, SpeechManager.RecognizeCallback, ClickSceneView.ClickShowListener {

    /**
     * Steps of the player that finish later (an animation, a sound, a mask) continue through one of
     * these.
     */
    public interface CompleteCallback {
        /**
         * Called once the step has finished. Most methods here take null to mean nothing follows
         * and skip the call then, but playStarAnimation calls it without a null check.
         */
        void onComplete();
    }

    /**
     * Request code of the media picker that btnUpload starts; onActivityResult ignores results
     * carrying any other code.
     */
    private static final int REQUEST_PICK_MEDIA = 151;

    /**
     * The view fields are used directly from initViews on, so they must all be set before it runs.
     */
    GuideBar guideBar;
    RelativeLayout sceneContainer;
    RelativeLayout centerContainer;
    RelativeLayout backgroundContainer;
    RoundedImageView ivBackground;
    View vMask;
    ImageView iconCurtainMask;
    ImageView iconChildCurtainMask;
    ImageView ivChildBackground;
    ImageView ivChildBackground1;
    FrameLayout iconShower;
    /**
     * Tap board of click child scenes; this fragment is registered as its ClickShowListener and
     * gets its item, check and removal events.
     */
    ClickSceneView clickBoard;
    /**
     * Drawing surface of draw child scenes; setDrawType receives the tool's position in the order
     * array built in initListeners.
     */
    DrawViewPage drawViewPage;
    View curtainMask;
    View progressContainer;
    ProgressBar progressBar;
    RecyclerView mRecycleView;
    Button btnRecord;
    Button btnClickCommit;
    Button btnUpload;
    Button btnUploadCommit;
    LottieAnimationView lavUpload;
    LottieAnimationView lavUploadB;
    Button btnPageDown;
    Button btnDraw;
    View vResult;
    View jumpTipsContainer;
    GifImageView givJumpTips;
    View btnIconTips;
    View btnSceneTips;
    View btnNext;
    View btnChildNext;
    View vIconGroupScrollLimitMask;
    View retryConfirmContainer;
    View btnTryAgain;
    View btnGoNext;
    View vRecordPositionOne;
    View vRecordPositionTwo;
    View vRecordPositionThree;
    View vRecordPositionFour;
    View vClickPositionOne;
    View vClickPositionTwo;
    View vClickPositionThree;
    View vClickPositionFour;
    LottieAnimationView lavPositionOne;
    LottieAnimationView lavPositionTwo;
    LottieAnimationView lavPositionThree;
    LottieAnimationView lavPositionFour;
    GifImageView givGetScores;
    View vCloud;
    View vResultMask;
    View ivStarFlashBackground;
    View ivGainStar;
    TextView tvStarNumber;
    /**
     * Their recorded times go into every submission, and resumeStory clears their pause.
     */
    InputTimeProgressBarView inputProgress;
    OutTimeProgressBarView outputProgress;
    ParentTimeProgress parentTimeProgress;
    ImageView ivNoResponse;
    ImageView asrExpression;
    LottieAnimationView lavAsrAnimation;
    LottieAnimationView lavChildNextInAnimal;
    LottieAnimationView lavChildNextOutAnimal;
    ImageView btnPlayRecord;
    LottieAnimationView lavNextInAnimal;
    LottieAnimationView lavNextOutAnimal;
    LottieAnimationView lavSceneTips;
    LottieAnimationView lavRecord;
    LottieAnimationView lavIconTips;
    LottieAnimationView lavCommitWithoutResponse;
    GifImageView givClickCommitComplete;
    GifImageView givAsrCommitComplete;
    RelativeLayout rlStarContain;
    View btnTipsIcon;
    LottieAnimationView lavIconProcess;
    LottieAnimationView lavIconCommit;
    ConstraintLayout clDrawTools;
    ImageView btnToolPen;
    ImageView btnToolPencil;
    ImageView btnToolCrayon;
    ImageView btnToolFluorescentPen;
    ImageView btnToolSquaredEraser;
    ImageView btnToolRoundEraser;
    ImageView btnToolClean;
    ImageView btnToolExitDraw;
    /**
     * Views reused round-robin by playStarAnimation through continuousCorrect modulo the array
     * length, so the array must hold at least one view.
     */
    View[] vFlyingStars;

    // learning state handed over by LearnActivity
    private int userType;
    private int topicType;
    /**
     * Passed as the payload of the score and state events and with every submitted result.
     */
    private String topicId;
    private String topicTitle;
    /**
     * Its size appears in the title, and the entry at storyIndex supplies the story.
     */
    private SceneResultsGroup sceneResultsGroup;
    /**
     * Submitted twice: once as groupIndex + 1 and once as it is.
     */
    private int groupIndex;
    private int storyIndex;
    private String sceneKey;
    private int year;
    private int week;
    private boolean isLastScene;
    private boolean isTest;
    private int pavilionId;
    private int iconProgress;

    /**
     * The story being played; the list from getIconGroups is what currentGroupIndex indexes.
     */
    Story story;
    /**
     * Set by enterChildScene and cleared by showChildSceneViews(false); the tries, multiple, tips
     * and answer text come from it only while isChildScene is true and it is non-null.
     */
    ChildScene childScene;
    ASRChildScene asrChildScene;
    ClickChildScene clickChildScene;
    /**
     * The story's score type; when it is null, showNextGroup asks no answer of the story itself
     * once the groups are done.
     */
    ScoreType scoreType;
    String languageCode;
    /**
     * Falls back to the Chinese code for an empty language, and selects the English or Chinese
     * feedback sounds in onResult.
     */
    private String audioLanguage;

    /**
     * Plays effects and feedback sounds, kept apart from voicePlayer so stopping a story voice in
     * finishGroupPlay does not cut an effect.
     */
    AudioPlayer audioPlayer;
    /**
     * Plays story voices, star sounds and the learner's own recording.
     */
    private AudioPlayer voicePlayer;
    private AudioRecorder recorder;
    /**
     * Fixed for this fragment's lifetime; the presenter callbacks compare their code with it and
     * ignore results that belong to another session.
     */
    private final int sessionId = EventCodes.generateId();

    /** the group being played or answered, and its index in the story */
    IconGroup activeGroup;
    /**
     * Index into story.getIconGroups(); it equals the list's size while the story's own answer is
     * open, and storyGroup returns null then.
     */
    int currentGroupIndex;
    int currentIconIndex;
    /**
     * showTipsIcon and playTipsIcon only act when it is non-null.
     */
    IconGroup tipsGroup;
    View headerView;

    /**
     * Selects whether tries, star multiple, tips and answer text are read from childScene or from
     * story, and which next button updateNextState shows.
     */
    boolean isChildScene;
    boolean isClickEnabled;
    boolean isAnimating;
    /**
     * Set back to true before every star chain in showScoreResult.
     */
    boolean allowStarSound = true;
    /**
     * Lets hideCurtain fade the curtain only once per story.
     */
    boolean isCurtainMaskVisible;
    boolean isInlayReady;
    /**
     * True unless the group's timer flag is TRUE, a null flag included; while true, onGifFinished
     * does not move to the next group.
     */
    boolean autoNextDisabled;
    boolean groupPending;
    boolean groupClicking;
    boolean groupSelected;
    /**
     * Follows the board's check state: onCheckChanged sets it, and a removed icon or a changed
     * right count clears it.
     */
    boolean clickPending;
    /**
     * Commits used in the current click scene, compared with maxTries for the star level and the
     * commit button.
     */
    int clickCount;

    /** ASR answers: tries used, the stars of the last answer and where they were recorded */
    private int asrTries;
    /**
     * Stars of the last recognised answer, written in onResult and read by commitAnswer.
     */
    private int lastStars;
    /**
     * First the timestamped path handed to the recorder, then the path of the file it returns;
     * submitted as the answer audio.
     */
    private String recordPath;
    int lastClickedIndex = -1;
    int endIndex = -1;
    int storyPoints;
    /**
     * goToNext reads currentChildStars inside a child scene and storyPoints for the story's own
     * answer.
     */
    int currentChildStars;

    /** star chain of the result being shown */
    int currentScore;
    int continuousCorrect;
    /**
     * Kept so that the retry button of the failure dialog resubmits the same stars.
     */
    private int resultStars;

    /** media picked for an upload child scene, a drawing saved for a draw child scene */
    private final List<String> picturePaths = new ArrayList<>();
    /**
     * Only one video is kept, and a new pick replaces it; pictures accumulate in picturePaths
     * instead.
     */
    private String videoPath;

    /**
     * Takes no arguments because the learning state is read from AppPrefs in initViews.
     */
    public static FragmentLearnStoryFive newInstance() {
        return new FragmentLearnStoryFive();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_learn_story_five;
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Gson returns null for a null or empty string, so the preference must hold a
        // ToNextFragmentBean as JSON before the views are built.
        ToNextFragmentBean bean = new Gson().fromJson(AppPrefs.getInstance().getStringValue("KEY_FIVE_LEARN_FRAGMENT"), ToNextFragmentBean.class);
        userType = bean.userType;
        topicType = bean.topicType;
        topicId = bean.topicId;
        topicTitle = bean.topicTitle;
        sceneResultsGroup = bean.sceneResultsGroup;
        groupIndex = bean.groupIndex;
        storyIndex = bean.storyIndex;
        sceneKey = bean.sceneKey;
        year = bean.year;
        week = bean.week;
        isLastScene = bean.isLastScene;
        isTest = bean.test;
        pavilionId = bean.pavilionId;
        iconProgress = bean.sceneProgress;
        // storyIndex must be a valid index into sceneResults, and the entry's data is the story
        // played.
        story = sceneResultsGroup.sceneResults.get(storyIndex).getData();
        scoreType = story.getScoreType();
        languageCode = story.getLanguage();

        // Two players let an effect and a voice sound at the same time and be stopped apart.
        audioPlayer = new AudioPlayer(getActivity());
        voicePlayer = new AudioPlayer(getActivity());
        recorder = new AudioRecorder(getContext());
        // Submission results come back through showElementTitle, showElementCount and
        // showElementName.
        presenter = new SubmitPresenter(getContext(), this);

        // Shows the number of stories, a dash, the one-based story number and the topic; with 4
        // stories and storyIndex 1 this gives "4-2 " and the title.
        guideBar.setOnCenterTitle(sceneResultsGroup.sceneResults.size() + "-" + (storyIndex + 1) + " " + topicTitle);
        // The counter text is also the running total that parseStars reads back before each result
        // is added.
        tvStarNumber.setText("0");
        vResultMask.setVisibility(View.GONE);
        retryConfirmContainer.setVisibility(View.GONE);
        jumpTipsContainer.setVisibility(View.GONE);
        btnPlayRecord.setVisibility(View.GONE);
        btnTipsIcon.setVisibility(View.GONE);
        // Starts in icon-group mode: of the answer controls only btnNext shows, and no child scene
        // is open.
        switchItemType(ItemType.IconGroup);
        showChildSceneViews(false);
        // Sets the recogniser's language before any recording can be made.
        changeLanguage(languageCode);
        LogUtils.log("T5界面, title = " + topicTitle + ", index = " + storyIndex + ", progress = " + iconProgress);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initListeners() {
        guideBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves without submitting anything for the current group.
                getActivity().finish();
            }
        });
        // Both next buttons advance from currentGroupIndex, and showNextGroup first leaves an open
        // child scene.
        View.OnClickListener next = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNextGroup(currentGroupIndex + 1);
            }
        };
        btnNext.setOnClickListener(next);
        btnChildNext.setOnClickListener(next);
        btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
                startActivityForResult(intent, REQUEST_PICK_MEDIA);
            }
        });
        btnUploadCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At least one picked picture or a video is needed; otherwise a toast is shown and
                // nothing is submitted.
                if (picturePaths.isEmpty() && videoPath == null) {
                    ToastUtils.showShortToast(getActivity(), "请先选择要上传的文件");
                    return;
                }
                // Uploads are not scored: with zero stars showScoreResult sets the counter and
                // submits at once.
                showScoreResult(0, 0, null, true);
            }
        });
        btnDraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // saveDrawing writes the drawing and submits it in one step.
                saveDrawing();
            }
        });
        btnPlayRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // recordPath stays null until a recording has been handed to the recogniser or
                // started, so there is nothing to play before.
                if (recordPath != null) {
                    voicePlayer.playFile(recordPath, null, true);
                }
            }
        });
        View.OnClickListener tools = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clean and exit act on their own; every other tool becomes the only selected one.
                if (v == btnToolClean) {
                    drawViewPage.clearDrawing();
                } else if (v == btnToolExitDraw) {
                    clDrawTools.setVisibility(View.GONE);
                } else {
                    // The order here differs from the registration list, and the index chosen is
                    // the draw type: pen 0, pencil 1, fluorescent pen 2, crayon 3, squared eraser
                    // 4, round eraser 5.
                    ImageView[] order = {btnToolPen, btnToolPencil, btnToolFluorescentPen, btnToolCrayon, btnToolSquaredEraser, btnToolRoundEraser};
                    for (int i = 0; i < order.length; i++) {
                        order[i].setSelected(order[i] == v);
                        if (order[i] == v) {
                            drawViewPage.setDrawType(i);
                        }
                    }
                }
            }
        };
        // All eight tool buttons share the one listener above.
        for (ImageView tool : new ImageView[]{btnToolPen, btnToolPencil, btnToolCrayon, btnToolFluorescentPen, btnToolSquaredEraser, btnToolRoundEraser, btnToolClean, btnToolExitDraw}) {
            tool.setOnClickListener(tools);
        }
        clickBoard.setClickShowListener(this);
        // The story starts after the first layout so that sceneContainer has a width for
        // imageScale; the listener removes itself so the story starts only once.
        sceneContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                sceneContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                startStory();
            }
        });
    }

    // ---------------------------------------------------------------- story and groups

    /**
     * Shows the background, plays the story's sentence, then its groups from the first. The scene
     * progress handed in (1 after T3) is the group's place in the scene list, not a group of this story.
     */
    private void startStory() {
        // A missing background path clears the image instead of failing.
        loadImage(ivBackground, story.getBackground() == null ? null : story.getBackground().getSrcPath());
        // The story's multiple is clamped to the blue star images by setStarBackground.
        setStarBackground(story.getStarMultiple());
        // The curtain covers the scene until hideCurtain meets a group that does not keep it.
        curtainMask.setVisibility(View.VISIBLE);
        isCurtainMaskVisible = true;
        Voice sentence = story.getSentence();
        // playVoice still completes when the sentence file is missing, so the story reaches group
        // 0 either way.
        playVoice(sentence, new AudioPlayer.PlayCompleteListener() {
            @Override
            public void onComplete(long duration) {
                // The sentence can end after the view is gone; the group must not start then.
                if (!isViewDestroyed()) {
                    showNextGroup(0);
                }
            }
        });
    }

    /**
     * Moves to the group at index; past the last group the story's own answer follows, or the story
     * ends when it asks none.
     */
    void showNextGroup(int index) {
        List<IconGroup> groups = story.getIconGroups();
        // An open child scene is cleared before anything of the next group is shown.
        if (isChildScene) {
            leaveChildScene();
        }
        // Example with 3 groups: indexes 0 to 2 play groups, 3 opens the story's own question when
        // it has a score type and a sentence outside test mode, and 4 finishes the story.
        if (index < groups.size()) {
            currentGroupIndex = index;
            activeGroup = groups.get(index);
            // The group is handed on with its index, and the continuation decides how it is
            // played.
            new SceneGroupCompleteCallback(this, activeGroup, index).onComplete();
        } else if (scoreType != null && story.getSentence() != null && !isTest) {
            // the story's own question: say the sentence
            currentGroupIndex = groups.size();
            activeGroup = null;
            // The story's own answer gets a fresh set of tries.
            asrTries = 0;
            switchItemType(ItemType.ASRChildScene);
            updateRecordButton();
        } else {
            // Reached past the last group when the story asks no answer of its own, and in test
            // mode.
            finishStory();
        }
    }

    /**
     * Removes what a child scene left on screen, drops picked media and restores the story
     * background.
     */
    private void leaveChildScene() {
        iconShower.removeAllViews();
        clickBoard.clearAll();
        drawViewPage.clearDrawing();
        picturePaths.clear();
        videoPath = null;
        retryConfirmContainer.setVisibility(View.GONE);
        jumpTipsContainer.setVisibility(View.GONE);
        btnPlayRecord.setVisibility(View.GONE);
        ivChildBackground.setImageDrawable(null);
        loadImage(ivBackground, story.getBackground() == null ? null : story.getBackground().getSrcPath());
        ivBackground.setVisibility(View.VISIBLE);
    }

    /**
     * Both events carry topicId, so listeners can refresh that topic's score and state before the
     * activity closes.
     */
    private void finishStory() {
        EventBus.getDefault().post(new BaseEvent(EventCodes.EVENT_TOPIC_SCORE_UPDATED, topicId));
        EventBus.getDefault().post(new BaseEvent(EventCodes.EVENT_TOPIC_STATE_UPDATED, topicId));
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Fades the curtain once, only when keep is false and the group's curtain flag is not TRUE; a
     * null flag counts as not set. The callback runs at once, not after the fade.
     */
    void hideCurtain(IconGroup group, boolean keep, CompleteCallback callback) {
        if (isCurtainMaskVisible && !keep && !Boolean.TRUE.equals(group.getCurtain())) {
            isCurtainMaskVisible = false;
            hideWithFade(curtainMask);
        }
        if (callback != null) {
            callback.onComplete();
        }
    }

    /**
     * Shows the progress view and dims the button; updateNextState hides the progress view again.
     */
    void updateLoadingIndicator(View button) {
        progressContainer.setVisibility(View.VISIBLE);
        button.setAlpha(0.5f);
    }

    /**
     * Uses the child next button inside a child scene and the story's otherwise; a disabled one is
     * dimmed to half opacity but still shown.
     */
    void updateNextState(boolean enabled) {
        progressContainer.setVisibility(View.GONE);
        View next = isChildScene ? btnChildNext : btnNext;
        next.setEnabled(enabled);
        next.setAlpha(enabled ? 1f : 0.5f);
        next.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the group's icons and plays its voice; IconGroupPlayCallback settles the board after.
     */
    void playGroup(final IconGroup group, int index, boolean clicked) {
        // Resets the per-group flags before the new group's icons appear.
        activeGroup = group;
        groupPending = false;
        groupClicking = clicked;
        groupSelected = false;
        isInlayReady = false;
        autoNextDisabled = !Boolean.TRUE.equals(group.getTimer());
        // Icons are added on top of what iconShower holds; finishGroupPlay with clearIcons removes
        // them.
        for (Icon icon : group.getIcons()) {
            showIcon(icon);
        }
        // One-element array so the voice listener and IconGroupPlayCallback share a flag the
        // anonymous class can change.
        final boolean[] completed = new boolean[1];
        playVoice(group.getVoice(), new AudioPlayer.PlayCompleteListener() {
            @Override
            public void onComplete(long duration) {
                if (isViewDestroyed()) {
                    return;
                }
                new IconGroupPlayCallback(FragmentLearnStoryFive.this, completed, group).onComplete();
                // Next is enabled only after the group's voice ends, or right away when it has
                // none.
                updateNextState(true);
            }
        });
    }

    /**
     * Videos get a player, answer and feedback types are skipped, GIF-capable icons are tried as
     * GIFs, and everything else is drawn as a bitmap.
     */
    private void showIcon(Icon icon) {
        IconType type = icon.getIconType();
        if (IconType.VideoIcon.equals(type)) {
            LearnStoryVideoPlayer player = new LearnStoryVideoPlayer(getContext());
            iconShower.addView(player, iconParams(icon));
            player.setListener(new VideoPlayerCompleteListener(this, player, iconShower));
            // iconParams is computed again, giving the same width as the layout params above.
            player.playUrl(icon.getSrcPath(), "", iconParams(icon).width);
            return;
        }
        // These types are not drawn while a group plays; response icons appear through other paths
        // such as the click board.
        if (IconType.RightIcon.equals(type) || IconType.ErrorIcon.equals(type) || IconType.CheckIcon.equals(type)
                || IconType.TipsIcon.equals(type) || IconType.ImageResponseIcon.equals(type) || IconType.ErrorImageResponseIcon.equals(type)) {
            return;
        }
        GifImageView view = new GifImageView(getContext());
        iconShower.addView(view, iconParams(icon));
        if (icon.isGif() || IconType.InlayImageIcon.equals(type) || IconType.AsrContentIcon.equals(type)) {
            // GifDrawable throws for a file that is not a GIF, and the icon then falls back to a
            // plain bitmap.
            try {
                GifDrawable gif = new GifDrawable(icon.getSrcPath());
                gif.addAnimationListener(new GifLoopListener(this, icon, gif, view));
                view.setImageDrawable(gif);
                return;
            } catch (Exception e) {
                LogUtils.log("不是gif图标：" + icon.getSrcPath());
            }
        }
        loadImage(view, icon.getSrcPath());
        if (IconType.ShotIcon.equals(type)) {
            // A shot icon fades after its voice length, but not before 1500 ms: 800 ms gives 1500,
            // 2400 ms gives 2400.
            postDelayedTask(new FadeOutTask(this, view), Math.max(icon.getVoiceLength(), 1500));
        }
    }

    /**
     * Example at scale 0.5: x 100, x1 300, y 50, y1 150 give a 100 by 50 box at margins 50 and 25;
     * sizes are at least 1 pixel.
     */
    private FrameLayout.LayoutParams iconParams(Icon icon) {
        float scale = imageScale();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                Math.max(1, (int) ((icon.getX1() - icon.getX()) * scale)), Math.max(1, (int) ((icon.getY1() - icon.getY()) * scale)));
        lp.leftMargin = (int) (icon.getX() * scale);
        lp.topMargin = (int) (icon.getY() * scale);
        return lp;
    }

    /**
     * Story coordinates are in the background image's pixels; the scene shows it at the container's
     * width.
     */
    float imageScale() {
        String path = story.getBackground() == null ? null : story.getBackground().getSrcPath();
        // Before layout the width is 0, and a scale of 1 is used then.
        if (path == null || sceneContainer.getWidth() == 0) {
            return 1f;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are decoded, so no pixels are loaded; a 2160-pixel-wide image in a
        // 1080-pixel container gives a scale of 0.5.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outWidth > 0 ? (float) sceneContainer.getWidth() / options.outWidth : 1f;
    }

    /**
     * Stops the group's voice, optionally clears the icons and the board's playing state, resets
     * the group flags and then continues.
     */
    void finishGroupPlay(boolean clearIcons, boolean resetBoard, CompleteCallback callback) {
        voicePlayer.stop();
        if (clearIcons) {
            iconShower.removeAllViews();
            headerView = null;
        }
        if (resetBoard) {
            clickBoard.setPlayingVoice(false);
        }
        groupPending = false;
        groupClicking = false;
        if (callback != null) {
            callback.onComplete();
        }
    }

    /**
     * Free compose mode only holds inside an open click child scene that asks for it.
     */
    boolean isFreeComposeMode() {
        return isChildScene && clickChildScene != null && clickChildScene.isRightIconFreeComposeMode();
    }

    /**
     * Hides the view at once and then continues.
     */
    void hideGifView(View view, CompleteCallback callback) {
        view.setVisibility(View.GONE);
        if (callback != null) {
            callback.onComplete();
        }
    }

    /**
     * An inlay that has played out moves the story on by itself.
     */
    void onGifFinished() {
        if (isViewDestroyed()) {
            return;
        }
        updateNextState(true);
        // Moves on by itself only when the group's timer is set and no child scene is open.
        if (!autoNextDisabled && !isChildScene) {
            showNextGroup(currentGroupIndex + 1);
        }
    }

    // ---------------------------------------------------------------- child scenes

    /**
     * The story's group being answered (a child scene's own group), null for the story's own
     * answer; activeGroup is the group played or tapped last.
     */
    private IconGroup storyGroup() {
        List<IconGroup> groups = story.getIconGroups();
        return currentGroupIndex < groups.size() ? groups.get(currentGroupIndex) : null;
    }

    /**
     * The groups that icon lookups search: those of the open child scene, else the story's.
     */
    private List<IconGroup> currentGroups() {
        return isChildScene && childScene != null ? childScene.getIconGroups() : story.getIconGroups();
    }

    /**
     * Counters and tries start fresh for each child scene, the child background is loaded, and the
     * background change is posted to run after the current work.
     */
    private void enterChildScene(IconGroup group, int index) {
        childScene = group.getChildScene();
        activeGroup = group;
        currentGroupIndex = index;
        clickCount = 0;
        asrTries = 0;
        clickPending = false;
        lastStars = 0;
        showChildSceneViews(true);
        loadImage(ivChildBackground, childScene.getBackground() == null ? null : childScene.getBackground().getSrcPath());
        postTask(new HideBackgroundTask(this, false));
        // The curtain goes unless the group keeps it.
        hideCurtain(group, false, null);
    }

    /**
     * ASR child scene: the sentence is played, then the learner records an answer.
     */
    void showGroup(IconGroup group, int index) {
        asrChildScene = group.getAsrChildScene();
        enterChildScene(group, index);
        playVoice(childScene.getSentence(), new AudioPlayer.PlayCompleteListener() {
            @Override
            public void onComplete(long duration) {
                if (!isViewDestroyed()) {
                    // The record button appears only after the sentence has played.
                    updateRecordButton();
                }
            }
        });
    }

    /**
     * Click child scene: its icon groups become tap areas on the board.
     */
    void enterClickScene(IconGroup group, int index) {
        clickChildScene = group.getClickChildScene();
        enterChildScene(group, index);
        clickBoard.clearAll();
        // The tap area is the board's own current size.
        clickBoard.setClickArea(clickBoard.getWidth(), clickBoard.getHeight());
        float scale = imageScale();
        // Each child group's first icon gives its tap area in scaled coordinates: x 200, y 100, x1
        // 400, y1 300 at scale 0.5 give an area at 100, 50 of size 100 by 100. Groups without
        // icons are skipped.
        for (IconGroup item : childScene.getIconGroups()) {
            if (item.getIcons().isEmpty()) {
                continue;
            }
            Icon icon = item.getIcons().get(0);
            ClickSceneView.ClickArea area = new ClickSceneView.ClickArea((int) (icon.getX() * scale), (int) (icon.getY() * scale),
                    (int) ((icon.getX1() - icon.getX()) * scale), (int) ((icon.getY1() - icon.getY()) * scale));
            // the right answers must all be tapped; a wrong answer or a check area may be
            if (IconType.RightIcon.equals(icon.getIconType())) {
                // A right group in the must-click list is added as a must group and also as a
                // normal group.
                if (childScene.getMustClickList().contains(item.getId())) {
                    clickBoard.addMustGroup(area, item);
                }
                clickBoard.addNormalGroup(area, item);
            } else if (IconType.ErrorIcon.equals(icon.getIconType()) || IconType.CheckIcon.equals(icon.getIconType())) {
                clickBoard.addSecondaryGroup(area, item);
            }
        }
        // Order, free compose and must-click settings come from the scene, then the groups are
        // handed over.
        clickBoard.setOrder(clickChildScene.isOrder());
        clickBoard.setFreeRightIconComposeMode(clickChildScene.isRightIconFreeComposeMode());
        clickBoard.setFreeModeRightItemIdList(clickChildScene.getFreeModeRightItemIdList());
        clickBoard.setFreeMode(childScene.isMustClickOrder(), childScene.getMustClickList());
        clickBoard.setEnd(true);
        clickBoard.setGroups(childScene.getIconGroups());
        updateCommitButton();
        playVoice(childScene.getSentence(), new AudioPlayer.PlayCompleteListener() {
            @Override
            public void onComplete(long duration) {
                if (!isViewDestroyed()) {
                    // After the sentence the board gets setClickLock(true); switchItemType,
                    // commits and results set it back to false.
                    clickBoard.setClickLock(true);
                }
            }
        });
    }

    /**
     * An upload scene only plays its sentence; the learner then picks media and commits.
     */
    void loadUploadScene(IconGroup group, int index) {
        enterChildScene(group, index);
        playVoice(childScene.getSentence(), null);
    }

    /**
     * The board is cleared so a previous drawing does not carry over.
     */
    void enterDrawScene(IconGroup group, int index) {
        enterChildScene(group, index);
        drawViewPage.clearDrawing();
        playVoice(childScene.getSentence(), null);
    }

    /**
     * Shows the controls of one answer mode and hides the rest; btnNext only shows in icon-group
     * mode, and btnChildNext stays hidden until updateNextState.
     */
    void switchItemType(ItemType type) {
        btnRecord.setVisibility(ItemType.ASRChildScene.equals(type) ? View.VISIBLE : View.GONE);
        boolean click = ItemType.ClickChildScene.equals(type);
        btnClickCommit.setVisibility(click ? View.VISIBLE : View.GONE);
        // the board keeps its size for the tap areas; outside a click scene it stays locked
        if (!click) {
            clickBoard.setClickLock(false);
        }
        boolean upload = ItemType.UploadChildScene.equals(type);
        btnUpload.setVisibility(upload ? View.VISIBLE : View.GONE);
        btnUploadCommit.setVisibility(upload ? View.VISIBLE : View.GONE);
        boolean draw = ItemType.DrawChildScene.equals(type);
        btnDraw.setVisibility(draw ? View.VISIBLE : View.GONE);
        drawViewPage.setVisibility(draw ? View.VISIBLE : View.GONE);
        clDrawTools.setVisibility(draw ? View.VISIBLE : View.GONE);
        btnNext.setVisibility(ItemType.IconGroup.equals(type) ? View.VISIBLE : View.GONE);
        btnChildNext.setVisibility(View.GONE);
    }

    /**
     * Hiding also drops the child scene references, so isFreeComposeMode and updateCommitButton
     * see no scene.
     */
    void showChildSceneViews(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        ivChildBackground.setVisibility(visibility);
        iconChildCurtainMask.setVisibility(View.GONE);
        btnChildNext.setVisibility(View.GONE);
        if (!show) {
            childScene = null;
            asrChildScene = null;
            clickChildScene = null;
        }
    }

    /**
     * Returns the first group whose first icon is a tips icon, or null when there is none.
     */
    IconGroup findTipsGroup(List<IconGroup> groups) {
        for (IconGroup group : groups) {
            if (!group.getIcons().isEmpty() && IconType.TipsIcon.equals(group.getIcons().get(0).getIconType())) {
                return group;
            }
        }
        return null;
    }

    /**
     * The groups of a click scene still waiting for a tap.
     */
    List<IconGroup> filterVisibleGroups(List<IconGroup> groups) {
        // Group ids the board reports as shown count as tapped and are left out.
        List<String> shown = clickBoard.getShowIcons();
        List<IconGroup> visible = new ArrayList<>();
        for (IconGroup group : groups) {
            if (!group.getIcons().isEmpty() && IconType.RightIcon.equals(group.getIcons().get(0).getIconType())
                    && !shown.contains(group.getId())) {
                visible.add(group);
            }
        }
        return visible;
    }

    /**
     * Returns the first group in currentGroups with any icon of the type, or null.
     */
    IconGroup findGroupOfType(IconType type) {
        for (IconGroup group : currentGroups()) {
            for (Icon icon : group.getIcons()) {
                if (type.equals(icon.getIconType())) {
                    return group;
                }
            }
        }
        return null;
    }

    void setStarImage(int multiple) {
        // Clamps to the available images: with three of them, a multiple of 0 uses the first and 5
        // uses the third.
        int index = Math.min(Math.max(multiple, 1), StageResourceIds.starsMultipleIds.length) - 1;
        ivGainStar.setBackgroundResource(StageResourceIds.starsMultipleIds[index]);
    }

    void setStarBackground(int multiple) {
        // Same clamp over the blue images, drawn on the same view as setStarImage.
        int index = Math.min(Math.max(multiple, 1), StageResourceIds.starsMultipleBlueIds.length) - 1;
        ivGainStar.setBackgroundResource(StageResourceIds.starsMultipleBlueIds[index]);
    }

    /**
     * True only for the three NO_SCORE types.
     */
    boolean isManualScore(ScoreType type) {
        return ScoreType.NO_SCORE_RED.equals(type) || ScoreType.NO_SCORE_VIOLET.equals(type) || ScoreType.NO_SCORE_YELLOW.equals(type);
    }

    void changeLanguage(String code) {
        // An empty or null code falls back to Chinese, and the recogniser is switched to match.
        audioLanguage = TextUtils.isEmpty(code) ? Language.CHINESE.getCode() : code;
        SpeechManager.getInstance().setLanguage(audioLanguage);
    }

    boolean isEnglishAudio() {
        return Language.ENGLISH.getCode().equals(audioLanguage);
    }

    // ---------------------------------------------------------------- icons, tips and masks

    /**
     * Shows the current scene's icons of the type for as long as their voice plays; the callback
     * runs when they are gone (at once when the scene has none).
     */
    void showIconOf(IconType type, CompleteCallback callback) {
        IconGroup group = findGroupOfType(type);
        if (group == null || group.getIcons().isEmpty()) {
            if (callback != null) {
                callback.onComplete();
            }
            return;
        }
        Icon icon = group.getIcons().get(0);
        ImageView view = new ImageView(getContext());
        iconShower.addView(view, iconParams(icon));
        loadImage(view, icon.getSrcPath());
        // The icon fades in from 0.2 to full opacity over its voice length, at least 1000 ms;
        // ResumeScene gets the view and the callback for the end.
        AlphaAnimation animation = new AlphaAnimation(0.2f, 1f);
        animation.setDuration(Math.max(icon.getVoiceLength(), 1000));
        animation.setAnimationListener(new ResumeScene(this, view, callback));
        // The icon's own voice wins over the group's.
        playVoice(icon.getVoice() != null ? icon.getVoice() : group.getVoice(), null);
        view.startAnimation(animation);
    }

    /**
     * Picks up the timers that a result or a response paused.
     */
    void resumeStory() {
        if (!isViewDestroyed()) {
            inputProgress.setPause(false);
            outputProgress.setPause(false);
        }
    }

    void showTipsIcon() {
        // The tips button shows only when a tips group is known.
        btnTipsIcon.setVisibility(tipsGroup != null ? View.VISIBLE : View.GONE);
    }

    void playTipsIcon() {
        if (tipsGroup != null) {
            showIconOf(IconType.TipsIcon, null);
        }
    }

    void playItemTips() {
        // Only the first tip is played.
        if (activeGroup != null && !activeGroup.getTips().isEmpty()) {
            playVoice(activeGroup.getTips().get(0), null);
        }
    }

    void playSceneTips() {
        // Tips come from the open child scene, otherwise from the story; only the first is played.
        List<Voice> tips = isChildScene && childScene != null ? childScene.getTips() : story.getTips();
        if (!tips.isEmpty()) {
            playVoice(tips.get(0), null);
        }
    }

    /**
     * Fades the result mask in over 300 ms, and the callback runs after the fade unless the view
     * is gone.
     */
    void showResultMask(final CompleteCallback callback) {
        vResultMask.setVisibility(View.VISIBLE);
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(300);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!isViewDestroyed() && callback != null) {
                    callback.onComplete();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        vResultMask.startAnimation(animation);
    }

    void hideResultMask() {
        vResultMask.clearAnimation();
        vResultMask.setVisibility(View.GONE);
    }

    /**
     * FadeOutEndListener receives the view for the end of the fade.
     */
    void hideWithFade(View view) {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_out);
        animation.setAnimationListener(new FadeOutEndListener(this, view));
        view.startAnimation(animation);
        view.setVisibility(View.GONE);
    }

    /**
     * Brings the play-record button in; after a right answer the answer is then committed.
     */
    void fadeInView(View view, boolean commit, boolean fade) {
        view.setVisibility(View.VISIBLE);
        if (fade) {
            AlphaAnimation animation = new AlphaAnimation(0f, 1f);
            animation.setDuration(300);
            view.startAnimation(animation);
        }
        if (commit) {
            commitAnswer();
        }
    }

    /**
     * Records the stars of the right answer and offers to try again or go on.
     */
    private void commitAnswer() {
        int stars = lastStars;
        AsrAnimationListener listener = new AsrAnimationListener(this, currentGroupIndex, stars);
        // The animation index is capped at 3, and AsrAnimationListener gets the group index and
        // stars for what follows.
        playLottie(lavAsrAnimation, StageResourceIds.asrResultFiles[Math.min(stars, 3)], listener);
    }

    /**
     * Try again shows only while tries are left: with 3 tries and 2 used it shows, with 3 used it
     * does not.
     */
    void showTryAgain() {
        hideResultMask();
        int max = maxTries();
        btnTryAgain.setVisibility(asrTries < max ? View.VISIBLE : View.GONE);
        retryConfirmContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Closes the choice and hides the playback button so a new recording can be made.
     */
    void tryAgain() {
        retryConfirmContainer.setVisibility(View.GONE);
        btnPlayRecord.setVisibility(View.GONE);
        updateRecordButton();
    }

    void showGoToNext() {
        retryConfirmContainer.setVisibility(View.GONE);
        jumpTipsContainer.setVisibility(View.VISIBLE);
    }

    void goToNext() {
        jumpTipsContainer.setVisibility(View.GONE);
        int stars = isChildScene ? currentChildStars : storyPoints;
        // The score is stars times the multiple: 2 stars with a multiple of 3 add 6 to the
        // counter.
        showScoreResult(stars, stars * starMultiple(), null, true);
    }

    // ---------------------------------------------------------------- answering by voice

    private int maxTries() {
        // A missing or non-positive count means one try.
        Integer max = isChildScene && childScene != null ? childScene.getMaxTryTimes() : story.getMaxTryTimes();
        return max == null || max <= 0 ? 1 : max;
    }

    private int starMultiple() {
        // A missing or non-positive multiple counts as 1.
        Integer multiple = isChildScene && childScene != null ? childScene.getStarMultiple() : story.getStarMultiple();
        return multiple == null || multiple <= 0 ? 1 : multiple;
    }

    private void updateRecordButton() {
        // Tries left, clamped to the button images: with 3 tries, 1 used and 4 images, image 2 is
        // used; none left disables the button.
        int left = Math.max(0, Math.min(maxTries() - asrTries, StageResourceIds.asrRecordButtonIds.length - 1));
        btnRecord.setBackgroundResource(StageResourceIds.asrRecordButtonIds[left]);
        btnRecord.setEnabled(left > 0);
        btnRecord.setVisibility(View.VISIBLE);
    }

    /**
     * Press starts a recording and release stops it; the returned value tells whether the touch
     * was taken.
     */
    boolean onRecordTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!btnRecord.isEnabled()) {
                    return false;
                }
                // Without permission a request is made and the press is dropped, so the learner
                // must press again after granting it.
                if (!PermissionUtils.hasRecordPermission(getActivity())) {
                    PermissionUtils.requestRecordPermission(this);
                    return false;
                }
                // Each recording gets a new timestamped WAV file under the voice folder.
                recordPath = AppContext.getInstance().getStorage().getVoicePath() + File.separator + System.currentTimeMillis() + ".wav";
                recorder.startRecording(recordPath);
                RecordingDialogs.showRecording(getActivity());
                v.setPressed(true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.setPressed(false);
                RecordingDialogs.dismissRecording();
                File file = recorder.stopRecording();
                // A cancelled or too short recording counts no try and is not recognised.
                if (event.getAction() == MotionEvent.ACTION_CANCEL || file == null || !recorder.hasMinimumDuration()) {
                    ToastUtils.showShortToast(getActivity(), "录音时间太短");
                    return true;
                }
                recordPath = file.getPath();
                // A try counts only once the recording goes to recognition, and the button stays
                // disabled until it is refreshed.
                asrTries++;
                btnRecord.setEnabled(false);
                SpeechManager.getInstance().recognizeFile(recordPath, this);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onResult(String text) {
        if (isViewDestroyed()) {
            return;
        }
        // The expected text is the child scene's sentence inside a child scene, else the story's.
        String answer = isChildScene && childScene != null ? childScene.getSentenceText() : story.getSentenceText();
        // Right only when both texts are non-empty and TextMatcher finds the answer's keyword in
        // what was heard.
        boolean right = !TextUtils.isEmpty(text) && !TextUtils.isEmpty(answer) && TextMatcher.containsKeyword(text, answer);
        // asrTries was already raised, so the first try is index 0 and earns 3 stars.
        int stars = right ? calcStarLevel(asrTries - 1, maxTries()) : 0;
        lastStars = stars;
        int score = stars * starMultiple();
        // whichever of the result sound and the result animation ends second shows the mask
        isClickEnabled = false;
        isAnimating = false;
        // Right answers use the animation of their star count, capped at 3; a wrong answer uses
        // index 4.
        playLottie(lavAsrAnimation, StageResourceIds.asrResultFiles[right ? Math.min(stars, 3) : 4], new AsrAnimationEndListener(this, stars, score));
        int[] feedback = isEnglishAudio() ? StageResourceIds.enFeedbackAudioIds : StageResourceIds.cnFeedbackAudioIds;
        // The feedback sound set follows the audio language, and StepReadyCallback gets the stars
        // and score for what follows.
        audioPlayer.playResource(feedback[Math.min(stars, 3)], 0.6f, new StepReadyCallback(this, stars, score), true);
    }

    @Override
    public void onError(String error) {
        // nothing recognised counts as a wrong answer
        LogUtils.log("识别失败：" + error);
        onResult("");
    }

    @Override
    public void onBeginOfSpeech() {
    }

    /**
     * A child scene's voice answer: right answers are committed, wrong ones get the error feedback.
     */
    void handleTryResult(int stars, int score) {
        // ErrorResponseCompleteCallback is told only whether the answer earned any stars.
        new ErrorResponseCompleteCallback(this, stars > 0).onComplete();
    }

    /**
     * The story's own voice answer.
     */
    void handleAnswer(int stars, int score) {
        // ImageResponseCompleteCallback gets the verdict together with the stars and score.
        new ImageResponseCompleteCallback(this, stars > 0, stars, score).onComplete();
    }

    /**
     * A right answer is committed; a wrong one plays "try again", shows the error response and
     * lets the learner retry while tries are left, else the zero result is shown.
     */
    void playResultFeedback(boolean correct, int stars, int score) {
        hideResultMask();
        if (correct) {
            fadeInView(btnPlayRecord, true, true);
            return;
        }
        IconGroup group = storyGroup();
        // A click group counts its commits as tries, anything else its recordings; with 3 tries
        // and 1 commit, 2 remain.
        int used = group != null && ItemType.ClickChildScene.equals(group.getItemType()) ? clickCount : asrTries;
        final int remaining = Math.max(0, maxTries() - used);
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(300);
        // PlaybackStartCallback gets the tries left and starts once the response fade has ended.
        final AnimationEndCallback start = new PlaybackStartCallback(this, remaining);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!isViewDestroyed()) {
                    ivNoResponse.setVisibility(View.GONE);
                    // The buttons are refreshed only while tries remain.
                    if (remaining > 0) {
                        updateRecordButton();
                        updateCommitButton();
                    }
                    start.onFinish();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        ivNoResponse.setVisibility(View.VISIBLE);
        ivNoResponse.startAnimation(animation);
    }

    /**
     * Shows the response group at index (question-respond scenes) and plays its voice.
     */
    void playQuestionRespond(int index, boolean clear, final CompleteCallback callback) {
        List<IconGroup> groups = currentGroups();
        // An index out of range means no response: the timers resume and the callback runs at
        // once.
        IconGroup group = index >= 0 && index < groups.size() ? groups.get(index) : null;
        if (group == null) {
            resumeStory();
            if (callback != null) {
                callback.onComplete();
            }
            return;
        }
        // With clear the previous icons go before the response's own icons are shown.
        if (clear) {
            iconShower.removeAllViews();
        }
        for (Icon icon : group.getIcons()) {
            showIcon(icon);
        }
        playVoice(group.getVoice(), new AudioPlayer.PlayCompleteListener() {
            @Override
            public void onComplete(long duration) {
                if (isViewDestroyed()) {
                    return;
                }
                // Timers resume and the callback runs only after the response voice ends.
                resumeStory();
                if (callback != null) {
                    callback.onComplete();
                }
            }
        });
    }

    /**
     * Shows a result gif while its sound plays; afterwards the view gets the given visibility.
     */
    void playResultAnimation(final int visibilityAfter, final GifImageView view, int audioRes, int gifRes, final CompleteCallback callback) {
        // The gif shows until its sound ends, then the view gets visibilityAfter and the callback
        // runs.
        view.setImageResource(gifRes);
        view.setVisibility(View.VISIBLE);
        audioPlayer.playResource(audioRes, 0.6f, new AudioPlayer.PlayCompleteListener() {
            @Override
            public void onComplete(long duration) {
                if (isViewDestroyed()) {
                    return;
                }
                view.setVisibility(visibilityAfter);
                if (callback != null) {
                    callback.onComplete();
                }
            }
        }, true);
    }

    // ---------------------------------------------------------------- answering by clicks

    private void updateCommitButton() {
        if (clickChildScene == null) {
            return;
        }
        // Tries left, clamped to two below the image count; none left disables the commit button.
        int left = Math.max(0, Math.min(maxTries() - clickCount, StageResourceIds.commitButtonIds.length - 2));
        btnClickCommit.setBackgroundResource(StageResourceIds.commitButtonIds[left]);
        btnClickCommit.setEnabled(left > 0);
    }

    /**
     * Commits the taps on the board: the commit sound plays, then the mask, then the taps are judged.
     */
    void onClickViewClick(View v) {
        if (clickChildScene == null || !btnClickCommit.isEnabled()) {
            return;
        }
        // The commit is counted before the sound so that ProgressTickListener judges with the new
        // count.
        clickCount++;
        btnClickCommit.setEnabled(false);
        // Taps are blocked from the commit until the result is shown.
        clickBoard.setClickLock(false);
        audioPlayer.playResource(StageResourceIds.commitOkAudio, 0.6f, new ProgressTickListener(this, clickCount, starMultiple()), true);
    }

    boolean onClickViewLongClick(View v) {
        // Long clicks are not consumed.
        return false;
    }

    /**
     * Judges the board after the tries-th commit: right or out of tries gives the stars (none when
     * out of tries), otherwise the error feedback and another try.
     */
    void handleClick(int tries, int multiple, boolean showMask) {
        boolean right = isFreeComposeMode() ? clickBoard.isFreeModeComplete() : clickBoard.isAllAnswered();
        if (right || tries >= maxTries()) {
            // A failed last try passes maxTries() + 1, one past the last try; with 3 tries a wrong
            // third commit passes 4.
            new ScoreCalculationCallback(this, right ? tries : maxTries() + 1, multiple, showMask).onComplete();
        } else {
            playResultFeedback(false, 0, 0);
        }
    }

    /**
     * Three stars on the first try, one fewer for each try after, at least one; none once the tries
     * are used up.
     */
    int calcStarLevel(int tryIndex, Integer maxTryTimes) {
        // With 3 tries, try indexes 0, 1 and 2 give 3, 2 and 1 stars and index 3 gives none; with
        // 5 tries, indexes 3 and 4 still give 1; index -1 gives none.
        int max = maxTryTimes == null || maxTryTimes <= 0 ? 1 : maxTryTimes;
        if (tryIndex < 0 || tryIndex >= max) {
            return 0;
        }
        return Math.max(1, 3 - tryIndex);
    }

    void playCommitFeedback(final int stars, final int score, final CompleteCallback callback) {
        // A right commit gets the ok gif and the right sound; a wrong one gets the first star
        // reward gif and the error sound.
        int gif = stars > 0 ? StageResourceIds.okGifId : StageResourceIds.starRewardGifs[0];
        int audio = stars > 0 ? StageResourceIds.commitRightAudio : StageResourceIds.commitErrorAudio;
        playResultAnimation(View.GONE, givClickCommitComplete, audio, gif, new CompleteCallback() {
            @Override
            public void onComplete() {
                // The stars are shown only after the commit gif and its sound have finished.
                showScoreResult(stars, score, callback, true);
            }
        });
    }

    // ---------------------------------------------------------------- stars and submission

    /**
     * Shows the stars won; with animate the stars fly into the counter one by one and the result is
     * submitted after the last, otherwise the counter is set and the result submitted at once.
     */
    void showScoreResult(int stars, int score, CompleteCallback callback, boolean animate) {
        hideResultMask();
        clickBoard.setClickLock(false);
        resultStars = stars;
        // Clamps to the reward images: 5 stars with 4 images use the fourth.
        int index = Math.min(stars, StageResourceIds.starRewardGifs.length - 1);
        givGetScores.setImageResource(StageResourceIds.starRewardGifs[index]);
        givGetScores.setVisibility(View.VISIBLE);
        audioPlayer.playResource(StageResourceIds.flyingStarAudioIds[index], 0.6f, null, true);
        // The current total is read before the counter changes and is the base the stars are added
        // to.
        int base = parseStars();
        // The callback runs before the stars fly, not after them.
        if (callback != null) {
            callback.onComplete();
        }
        if (stars > 0 && animate) {
            currentScore = score;
            continuousCorrect = 0;
            allowStarSound = true;
            // StarScoreCallback gets the base and the star count for the rest of the chain.
            playStarAnimation(stars, new StarScoreCallback(this, base, stars));
        } else {
            // With no stars or no animation the counter becomes base plus score and the result is
            // submitted at once.
            tvStarNumber.setText(String.valueOf(base + score));
            submitSceneResult(stars);
        }
    }

    private int parseStars() {
        try {
            // Text that is not a number counts as 0.
            return Integer.valueOf(tvStarNumber.getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * One star flies from the scene into the counter.
     */
    void playStarAnimation(int count, final CompleteCallback callback) {
        // Views are reused in turn: with 3 views and continuousCorrect at 4, the second view
        // flies.
        final View star = vFlyingStars[continuousCorrect % vFlyingStars.length];
        // The sound grows with the chain and stops at the last sound.
        int sound = Math.min(continuousCorrect + 1, StageResourceIds.starAudioIds.length - 1);
        if (allowStarSound) {
            voicePlayer.playResource(StageResourceIds.starAudioIds[sound], 0.6f, null, true);
        }
        star.setVisibility(View.VISIBLE);
        // The star moves by the difference between the counter's and the star's positions in their
        // parents.
        TranslateAnimation animation = new TranslateAnimation(0, rlStarContain.getX() - star.getX(), 0, rlStarContain.getY() - star.getY());
        animation.setDuration(600);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // INVISIBLE keeps the star's place in the layout for the next flight.
                star.setVisibility(View.INVISIBLE);
                if (!isViewDestroyed()) {
                    callback.onComplete();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        star.startAnimation(animation);
    }

    /**
     * Sends the result of the current group (or of the story's own answer) to the server.
     */
    void submitSceneResult(int stars) {
        givGetScores.setVisibility(View.GONE);
        resultStars = stars;
        // Test runs submit nothing and go straight to the next group.
        if (isTest) {
            showNextGroup(currentGroupIndex + 1);
            return;
        }
        IconGroup group = storyGroup();
        // Only a click child scene sends the ids of the tapped groups; other answers send an empty
        // list.
        List<String> answers = isChildScene && clickChildScene != null ? clickBoard.getShowIcons() : new ArrayList<String>();
        // The recording goes along for ASR groups and for the story's own answer, where no group
        // exists.
        String audio = group == null || ItemType.ASRChildScene.equals(group.getItemType()) ? recordPath : null;
        ScoreType type = isChildScene && asrChildScene != null ? asrChildScene.getScoreType() : scoreType;
        int nextIndex = currentGroupIndex + 1;
        // Arguments follow the presenter's order; a missing score type is sent as -1, and the
        // result returns through the session id.
        presenter.saveStoryElement(sessionId, story, isChildScene ? group : null, isChildScene, answers, topicId,
                groupIndex + 1, sceneKey, currentGroupIndex, stars, 0,
                inputProgress.getRecordTime(), outputProgress.getRecordTime(), year, week,
                audio, videoPath, new ArrayList<>(picturePaths),
                groupIndex, nextIndex, 0, type == null ? -1 : type.getValue());
    }

    @Override
    public void showElementTitle(int code, String scoreId) {
        if (isDetached() || code != sessionId) {
            return;
        }
        LogUtils.log("T5提交成功, scoreId = " + scoreId + ", group = " + currentGroupIndex);
        EventBus.getDefault().post(new BaseEvent(EventCodes.EVENT_TOPIC_SCORE_UPDATED, topicId));
        showNextGroup(currentGroupIndex + 1);
    }

    @Override
    public void showElementCount(int code) {
        if (isDetached() || code != sessionId) {
            return;
        }
        getActivity().finish();
    }

    @Override
    public void showElementName(int code, String message) {
        if (isDetached() || code != sessionId) {
            return;
        }
        new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT)
                .setMessage(message)
                .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitSceneResult(resultStars);
                    }
                })
                .setNegativeButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getActivity().finish();
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }

    @Override
    public void showLoading(String message, DialogInterface.OnCancelListener cancelListener) {
        // The message and cancel listener are not used, and the dialog cannot be cancelled.
        LoadingDialogs.showLoadingDialogForContext(getActivity(), false, null);
    }

    @Override
    public void hideLoading() {
        LoadingDialogs.setLoading(false);
    }

    // ---------------------------------------------------------------- the click board's events

    @Override
    public void onItemReady(GifImageView gifImageView, IconGroup iconGroup, boolean right) {
        // The tapped group becomes the active one and is played while clicking.
        activeGroup = iconGroup;
        groupClicking = true;
        groupPending = false;
        Icon icon = iconGroup.getIcons().get(0);
        // A replacement image is shown as a GIF when it decodes as one, otherwise as a bitmap.
        if (icon.getReplacementImage() != null && !TextUtils.isEmpty(icon.getReplacementImage().getSrcPath())) {
            try {
                GifDrawable gif = new GifDrawable(icon.getReplacementImage().getSrcPath());
                gif.addAnimationListener(new GifLoopListener(this, icon, gif, gifImageView));
                gifImageView.setImageDrawable(gif);
            } catch (Exception e) {
                loadImage(gifImageView, icon.getReplacementImage().getSrcPath());
            }
        }
        // The board is told a voice is playing until finishGroupPlay resets it.
        clickBoard.setPlayingVoice(true);
        final boolean[] completed = new boolean[1];
        final IconGroup group = iconGroup;
        playVoice(icon.getVoice() != null ? icon.getVoice() : iconGroup.getVoice(), new AudioPlayer.PlayCompleteListener() {
            @Override
            public void onComplete(long duration) {
                if (!isViewDestroyed()) {
                    new IconGroupPlayCallback(FragmentLearnStoryFive.this, completed, group).onComplete();
                }
            }
        });
    }

    @Override
    public void onAllFinished(boolean isTipComplete) {
        // When the board reports all done it gets setClickLock(true).
        clickBoard.setClickLock(true);
    }

    @Override
    public void onCheckChanged(boolean complete) {
        clickPending = complete;
    }

    @Override
    public void onTipsComplete() {
    }

    @Override
    public void onIconRemoved(IconGroup iconGroup) {
        clickPending = false;
    }

    @Override
    public void onRightCountChanged() {
        clickPending = false;
    }

    // ---------------------------------------------------------------- media

    private void playVoice(Voice voice, AudioPlayer.PlayCompleteListener listener) {
        // A missing voice file still completes: the listener is posted with duration 0 rather than
        // called at once, so it runs after the caller has finished.
        String path = voice == null ? null : voice.getSrcPath();
        if (TextUtils.isEmpty(path) || !FileUtils.fileExists(path)) {
            if (listener != null) {
                postTask(new Runnable() {
                    @Override
                    public void run() {
                        listener.onComplete(0);
                    }
                });
            }
            return;
        }
        voicePlayer.playFile(path, listener, true);
    }

    /**
     * Plays an animation of the assets; one that cannot be loaded still starts and ends its listener,
     * so the step goes on.
     */
    private void playLottie(final LottieAnimationView view, final String asset, final Animator.AnimatorListener listener) {
        // Listeners of an earlier run are removed so that they do not fire again for this
        // animation.
        view.removeAllAnimatorListeners();
        view.setVisibility(View.VISIBLE);
        view.addAnimatorListener(listener);
        view.setFailureListener(new LottieListener<Throwable>() {
            @Override
            public void onResult(Throwable result) {
                LogUtils.log("动画不可用：" + asset);
                if (!isViewDestroyed()) {
                    // Start and end are called with a null animator, so the listeners passed here
                    // must accept null.
                    listener.onAnimationStart(null);
                    listener.onAnimationEnd(null);
                }
            }
        });
        view.setAnimation(asset);
        view.playAnimation();
    }

    private void loadImage(ImageView view, String path) {
        // A missing file clears the view; otherwise the whole image is decoded at full size.
        if (TextUtils.isEmpty(path) || !FileUtils.fileExists(path)) {
            view.setImageDrawable(null);
            return;
        }
        view.setImageBitmap(BitmapFactory.decodeFile(path));
    }

    private void saveDrawing() {
        // A null capture saves and submits nothing.
        Bitmap drawing = drawViewPage.captureBitmap(null);
        if (drawing == null) {
            return;
        }
        File file = new File(AppContext.getInstance().getStorage().getImagesPath(), "draw_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            drawing.compress(Bitmap.CompressFormat.PNG, 100, out);
            // The drawing replaces any earlier saved path, and the answer is submitted only after
            // the file is written.
            picturePaths.clear();
            picturePaths.add(file.getPath());
            showScoreResult(0, 0, null, true);
        } catch (Exception e) {
            // A failed write shows a toast and submits nothing.
            ToastUtils.showShortToast(getActivity(), "保存画图失败");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Anything but a pick carrying a content URI is ignored.
        if (requestCode != REQUEST_PICK_MEDIA || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        String mime = getContext().getContentResolver().getType(uri);
        // Content whose MIME type starts with "video" is saved as MP4 in the video folder;
        // anything else is saved as JPG in the image folder.
        boolean video = mime != null && mime.startsWith("video");
        File file = new File(video ? AppContext.getInstance().getStorage().getVideoPath() : AppContext.getInstance().getStorage().getImagesPath(),
                "upload_" + System.currentTimeMillis() + (video ? ".mp4" : ".jpg"));
        try (InputStream in = getContext().getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // The content is copied into app storage in 8 KB chunks until the stream ends.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            if (video) {
                videoPath = file.getPath();
            } else {
                picturePaths.add(file.getPath());
            }
        } catch (Exception e) {
            // A failed copy shows a toast and records no path.
            ToastUtils.showShortToast(getActivity(), "读取文件失败");
        }
    }

    @Override
    public void onDestroyView() {
        // Sounds, the recording dialog and the board's pending callbacks are stopped before the
        // view goes; later callbacks check isViewDestroyed.
        audioPlayer.stop();
        voicePlayer.stop();
        RecordingDialogs.dismissRecording();
        clickBoard.cancelPendingCallbacks();
        super.onDestroyView();
    }
}
