/*
 * Shows one voice cutscene inside a learning story. It reads the scene group and its position in
 * that group from its arguments, draws the scene's background scaled to fit the edit area, and
 * plays the scene's sentence audio when the play button is pressed. After playback, outside test
 * mode, the presenter saves the result tagged with this fragment's sessionId. The presenter
 * replies through showElementTitle on success or showElementName on failure, and the failure path
 * shows a retry dialog. On success the fragment posts topic events, passes the next scene to the
 * learning activity through a sticky event and relaunches that activity.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.telritra.android.bean.BaseEvent;
import com.telritra.android.bean.Story;
import com.telritra.android.util.AudioPlayer;
import com.telritra.android.util.EventCodes;
import com.telritra.android.util.FileUtils;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;
import com.telritra.android.maker.R;
import com.telritra.android.maker.data.ExaminationType;
import com.telritra.android.maker.data.bean.SceneResultsGroup;
import com.telritra.android.maker.data.bean.local.IntentLearnBean;
import com.telritra.android.maker.presenter.classroom.SubmitPresenter;
import com.telritra.android.maker.learn.LearnFragmentFactory;
import com.telritra.android.maker.learn.contract.StoryElementSaveView;
import com.telritra.android.maker.learn.contract.ElementListView;
import com.telritra.android.maker.ui.activity.language.LearnActivity;
import com.telritra.android.maker.widget.GuideBar;
import com.telritra.android.maker.widget.LoadingDialogs;
import com.telritra.android.ui.fragment.BasePresenterFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * The fragment acts as the presenter's view, so replies from the SubmitPresenter created in
 * initViews come back into the ElementListView methods below.
 */
public class FragmentLearnStoryVoice extends BasePresenterFragment<StoryElementSaveView> implements ElementListView {
    private Story story;
    private int userType;
    @BindView(R.id.guideBar)
    GuideBar guideBar;
    @BindView(R.id.editLayout)
    RelativeLayout editLayout;
    @BindView(R.id.btn_play)
    ImageView btnPlay;

    /**
     * Size of editLayout in pixels, taken after the first layout pass and used to fit the
     * background.
     */
    private int containerHeight;
    private int containerWidth;
    /**
     * The background ImageView currently inside editLayout, kept so a later call can remove it
     * before adding a new one.
     */
    private ImageView backgroundView;

    private String topicId;
    private String topicTitle;
    private int topicType;
    /**
     * Deserialized from the arguments; its sceneResults list supplies both this scene at
     * storyIndex and the following one in goToNext.
     */
    private SceneResultsGroup sceneResultsGroup;
    int groupIndex;
    int storyIndex;
    String sceneKey;
    int year;
    int week;
    private boolean lastScene = false;
    /**
     * Fixed for each instance and sent with every save. Presenter callbacks carrying a different
     * code are ignored, so a reply for another request does not move this screen on.
     */
    private final int sessionId = EventCodes.generateId();
    private boolean isTest;


    /**
     * Created in initViews and stopped in onDestroyView.
     */
    AudioPlayer mediaPlayer;

    /**
     * Packs every value into the argument Bundle under string keys that initViews reads back. A
     * key that differs on the two sides reads back as the type's default: 0, null or false.
     */
    public static FragmentLearnStoryVoice newInstance(int type, int topicType,
                                                      String topicId, String tTitle,
                                                      SceneResultsGroup list, int groupIndex, int index, String key, int year, int week, boolean lastScene,
                                                      int fiveIconProgress, boolean isTest, int pavilionId) {
        Bundle args = new Bundle();
        FragmentLearnStoryVoice fragment = new FragmentLearnStoryVoice();
        args.putInt("KEY_USER_TYPE", type);
        args.putInt("KEY_TOPIC_TYPE", topicType);
        args.putString("TOPIC_ID", topicId);
        args.putString("TOPIC_TITLE", tTitle);
        args.putSerializable("SCENE_RESULT_GROUP", list);
        args.putInt("GROUP_INDEX", groupIndex);
        args.putInt("KEY_STORY_INDEX", index);
        args.putString("SCENE_KEY", key);
        args.putInt("KEY_YEAR", year);
        args.putInt("KEY_WEEK", week);
        args.putBoolean("KEY_IS_LAST_SCENE", lastScene);
        args.putBoolean("IS_TEST", isTest);
        args.putInt("FIVE_ICON_PROGRESS", fiveIconProgress);
        args.putInt("PAVILION_ID", pavilionId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_learn_story_voice;
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The scene data must be present in the arguments, because sceneResultsGroup and story are
        // dereferenced at once with no null check.
        mediaPlayer = new AudioPlayer(getActivity());
        userType = getArguments().getInt("KEY_USER_TYPE");
        topicType = getArguments().getInt("KEY_TOPIC_TYPE");
        topicId = getArguments().getString("TOPIC_ID");
        topicTitle = getArguments().getString("TOPIC_TITLE");
        sceneResultsGroup = (SceneResultsGroup) getArguments().getSerializable("SCENE_RESULT_GROUP");
        groupIndex = getArguments().getInt("GROUP_INDEX");
        storyIndex = getArguments().getInt("KEY_STORY_INDEX");
        sceneKey = getArguments().getString("SCENE_KEY");
        // story is the entry at storyIndex, so storyIndex must be a valid index into sceneResults.
        story = sceneResultsGroup.sceneResults.get(storyIndex).getData();
        year = getArguments().getInt("KEY_YEAR");
        week = getArguments().getInt("KEY_WEEK");
        lastScene = getArguments().getBoolean("KEY_IS_LAST_SCENE", false);
        isTest = getArguments().getBoolean("IS_TEST", false);
        pavilionId = getArguments().getInt("PAVILION_ID");
        // The title counts scenes, not groups. With 5 scenes and storyIndex 1 it begins "5-2 ",
        // followed by the topic title.
        String title = sceneResultsGroup.sceneResults.size() + "-" + (storyIndex + 1) + " " + topicTitle;
        guideBar.setOnCenterTitle(title + ": 语音过场");
        btnPlay.setVisibility(View.VISIBLE);
        // When the group has no sceneGroup, sceneGroupOrder keeps its default of 0, and that 0 is
        // sent with saves.
        if (sceneResultsGroup.sceneGroup != null) {
            sceneGroupOrder = sceneResultsGroup.sceneGroup.getOrder();
        }
        // The presenter is created after the fields it saves have been filled, and it reports back
        // to this fragment.
        presenter = new SubmitPresenter(getContext(), this);

        LogUtils.log("做题过场语音界面," +
                "icon = " + (story.getIconGroups() == null ? 0 : story.getIconGroups().size()) +
                "title = " + title);
    }

    @Override
    protected void initListeners() {
        guideBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // editLayout has width and height 0 until it has been laid out, so the background is
        // loaded from the first global layout callback rather than here.
        editLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself before doing any work, so the background is built
                // only once. removeOnGlobalLayoutListener exists from API 16; older releases need
                // the deprecated name.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    editLayout.getViewTreeObserver().
                            removeGlobalOnLayoutListener(this);
                } else {
                    editLayout.getViewTreeObserver().
                            removeOnGlobalLayoutListener(this);
                }
                containerWidth = editLayout.getWidth();
                containerHeight = editLayout.getHeight();
                loadBackground();
            }
        });
    }

    /**
     * Success callback for a save. It returns early once the fragment is detached. Otherwise, for
     * this fragment's own sessionId only, it posts topic-updated and topic-refresh events for
     * topicId and then moves to the next scene.
     */
    @Override
    public void showElementTitle(int code, String message) {
        if (isDetached()) {
            return;
        }
        if (sessionId == code) {
            EventBus.getDefault().post(new BaseEvent(EventCodes.EVENT_TOPIC_UPDATED, topicId));
            EventBus.getDefault().post(new BaseEvent(EventCodes.EVENT_TOPIC_REFRESH, topicId));
            goToNext();
        }
    }

    @Override
    public void showElementCount(int code) {
        if (isDetached()) {
            return;
        }

    }

    @Override
    public void showLoading(String message, DialogInterface.OnCancelListener cancelListener) {
        // Ignores both arguments and shows the shared loading dialog for the activity.
        LoadingDialogs.showLoadingDialogForContext(getActivity(), false, null);
    }

    @Override
    public void hideLoading() {
        LoadingDialogs.setLoading(false);
    }

    /**
     * Failure callback for a save with this sessionId. It shows a non-cancelable dialog with the
     * presenter's message, and its positive button resubmits the save.
     */
    @Override
    public void showElementName(int code, String message) {
        if (isDetached() || sessionId != code) {
            return;
        }

        new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT)
                .setMessage(message)
                .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The retry repeats the playback save with two differences: it passes -1
                        // where onPlayVoice passes 3, and it leaves fiveIconProgress as it is.
                        presenter.saveElementData(
                                sessionId,
                                null,
                                story.getSubjectId() + "",
                                FragmentLearnStoryVoice.this.year,
                                week,
                                sceneKey,
                                ExaminationType.VOICE.getValue(),
                                false,
                                null,
                                -1,
                                -1,
                                null,
                                true,
                                groupIndex + 1,
                                sceneGroupOrder,
                                fiveIconProgress,
                                lastScene);
                    }
                })
                .setNegativeButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * Fits the bitmap inside the container without distortion and centers it with margins. For a
     * 1080x1920 container (ratio 0.5625) and a 1600x900 bitmap (ratio 1.78), the first branch
     * gives scale 0.675, size 1080x607 and a top margin of (1920-607)/2 = 656. For a 1920x1080
     * container and an 800x800 bitmap, the second branch gives scale 1.35, size 1080x1080 and a
     * left margin of 420.
     */
    private void setBackgroundBitmap(Bitmap bitmap) {
        // Removing the old view first keeps at most one background in editLayout when this method
        // runs again.
        if (backgroundView != null) {
            editLayout.removeView(backgroundView);
            backgroundView = null;
        }
        int bmWidth = bitmap.getWidth();
        int bmHeight = bitmap.getHeight();
        int width;
        int height;
        scale = 0;
        //若容器比背景图更窄长，则以容器宽度为基准缩放背景图
        //否则以容器高度为基准缩放背景图
        if ((float) containerWidth / containerHeight <= (float) bmWidth / bmHeight) {
            scale = (float) containerWidth / (float) bmWidth;
            width = containerWidth;
            height = (int) (bmHeight * scale);
        } else {
            scale = (float) containerHeight / (float) bmHeight;
            height = containerHeight;
            width = (int) (bmWidth * scale);
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                width,
                height);
        backgroundView = new ImageView(getActivity());
        backgroundView.setScaleType(ImageView.ScaleType.MATRIX);
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // The scaling is baked into a new filtered bitmap. The MATRIX scale type, with its default
        // identity matrix, then draws it at that size.
        Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, bmWidth, bmHeight, matrix, true);
        backgroundView.setImageBitmap(bmp);
        // Only left and top margins are needed, because the layout params already fix the width
        // and height. One of the two is always 0, since the fitted side equals the container's
        // side.
        int paddingLeft = (containerWidth - width) / 2;
        int paddingRight = 0;
        int paddingTop = (containerHeight - height) / 2;
        int paddingBottom = 0;
        layoutParams.setMargins(paddingLeft, paddingTop, paddingRight, paddingBottom);
        editLayout.addView(backgroundView, layoutParams);
    }

    private void loadBackground() {
        // decodeFile returns null for a missing or unreadable file; the background is then left
        // unset.
        Bitmap bitmap = BitmapFactory.decodeFile(story.getBackground().getSrcPath());
        if (bitmap != null) {
            setBackgroundBitmap(bitmap);
        }
    }

    @Override
    public void onDestroyView() {
        // Stops any sentence audio still playing when the view goes away.
        mediaPlayer.stop();
        super.onDestroyView();
    }

    /**
     * Builds the launch data for the scene after this one, so get(storyIndex + 1) needs such a
     * scene to exist in sceneResults. The key joins the formatted group number with the next
     * story's order. The last-scene flag is true when the next scene is the final entry: with 5
     * scenes and storyIndex 3, nextIndex 4 equals 5 - 1.
     */
    private void goToNext() {
        int nextIndex = storyIndex + 1;
        Story story = sceneResultsGroup.sceneResults.get(nextIndex).getData();
        String key = LearnFragmentFactory.getInstance().combineKey(LearnFragmentFactory.getInstance().formatStepNumber
                (groupIndex), String
                .valueOf(story.getOrder()));
        IntentLearnBean bean = new IntentLearnBean(
                FragmentLearnStoryVoice.this.userType,
                FragmentLearnStoryVoice.this.topicType,
                -1,
                FragmentLearnStoryVoice.this.topicId,
                FragmentLearnStoryVoice.this.topicTitle,
                FragmentLearnStoryVoice.this.sceneResultsGroup,
                FragmentLearnStoryVoice.this.groupIndex,
                nextIndex,
                key,
                FragmentLearnStoryVoice.this.year,
                FragmentLearnStoryVoice.this.week,
                null,
                null,
                0,
                nextIndex == FragmentLearnStoryVoice.this.sceneResultsGroup.sceneResults.size() - 1,
                0, 0, false, FragmentLearnStoryVoice.this.pavilionId);
        // The bean is posted as a sticky event so the relaunched activity can still receive it
        // after it starts.
        EventBus.getDefault().postSticky(new BaseEvent(EventCodes.EVENT_START_LEARN, bean));
        LearnActivity.launchAgain(getContext());
    }

    /**
     * Last scale applied to the background; it is reset to 0 at the start of each
     * setBackgroundBitmap.
     */
    float scale = 0;

    /**
     * Hides the play button while audio plays, so it cannot be pressed again. The button comes
     * back when no sentence file exists or when playback completes.
     */
    @OnClick(R.id.btn_play)
    public void onPlayVoice() {
        btnPlay.setVisibility(View.GONE);
        String voicePath = story.getSentence().getSrcPath();
        // An empty path, or a path with no file on disk, shows a toast and restores the button
        // instead of playing.
        if (TextUtils.isEmpty(voicePath) || !FileUtils.fileExists(voicePath)) {
            ToastUtils.showShortToast(getActivity(), "无语音播放");
            btnPlay.setVisibility(View.VISIBLE);
            return;
        }
        btnPlay.setVisibility(View.GONE);
        mediaPlayer.playFile(voicePath, new AudioPlayer.PlayCompleteListener() {
            @Override
            public void onComplete(long milliSecond) {
                btnPlay.setVisibility(View.VISIBLE);
                // Nothing is saved in test mode. Otherwise fiveIconProgress is set to 0 and the
                // voice result is saved, and the presenter's reply arrives in showElementTitle or
                // showElementName.
                if (!isTest) {
                    fiveIconProgress = 0;
                    presenter.saveElementData(
                            sessionId,
                            null,
                            story.getSubjectId() + "",
                            year,
                            week,
                            sceneKey,
                            ExaminationType.VOICE.getValue(),
                            false,
                            null,
                            -1,
                            3,
                            null,
                            true,
                            groupIndex + 1,
                            sceneGroupOrder,
                            fiveIconProgress,
                            lastScene);

                }

            }
        }, true);
    }

    /**
     * Values sent with saves or passed to the next scene. sceneGroupOrder comes from the scene
     * group's order, and pavilionId comes from the arguments.
     */
    private int sceneGroupOrder;
    private int fiveIconProgress;
    private int pavilionId;
}
