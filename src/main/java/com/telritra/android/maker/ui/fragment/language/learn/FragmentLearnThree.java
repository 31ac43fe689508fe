/*
 * A spoken word quiz: a 12-cell grid shows the icons at the given positions, each target word is
 * revealed and played in turn, and the user holds the record button and says it. Once the grid is
 * sized on first layout, the tip audio starts the chain highlightItem, playIconAudio and the
 * record button; the touch listener starts and stops recognition, and onResult judges each answer.
 * onResult shares currentIndex, wrongCount and maxWrongStreak with the grid click handler and the
 * delayed runnables. It advances on a correct answer or after three misses. After the last item it
 * turns the longest miss streak into stars and either posts a next-fragment event in test mode or
 * saves through the presenter. The presenter's replies arrive in the showElement methods, matched
 * on requestId.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telritra.android.adapter.listener.AnimationEndCallback;
import com.telritra.android.adapter.listener.ItemClickListener;
import com.telritra.android.bean.BaseEvent;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.Language;
import com.telritra.android.bean.Story;
import com.telritra.android.enums.ScoreType;
import com.telritra.android.enums.SentenceEnum;
import com.telritra.android.util.AudioPlayer;
import com.telritra.android.util.AudioRecorder;
import com.telritra.android.util.EventCodes;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.PermissionUtils;
import com.telritra.android.util.ToastUtils;
import com.telritra.android.util.FileUtils;
import com.telritra.android.maker.R;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.adpater.ThemeDataAdapter;
import com.telritra.android.maker.adpater.language.StarsAdapter;
import com.telritra.android.maker.data.ExaminationType;
import com.telritra.android.maker.data.bean.SceneResult;
import com.telritra.android.maker.data.bean.SceneResultsGroup;
import com.telritra.android.maker.data.bean.local.Card;
import com.telritra.android.maker.data.bean.local.ToNextFragmentBean;
import com.telritra.android.maker.learn.LearnFragmentFactory;
import com.telritra.android.maker.learn.contract.ElementListView;
import com.telritra.android.maker.learn.contract.StoryElementSaveView;
import com.telritra.android.maker.presenter.classroom.SubmitPresenter;
import com.telritra.android.maker.utils.SpeechManager;
import com.telritra.android.maker.utils.TextMatcher;
import com.telritra.android.maker.widget.GuideBar;
import com.telritra.android.maker.widget.LoadingDialogs;
import com.telritra.android.maker.widget.MyGridViewTwo;
import com.telritra.android.maker.widget.RecordingDialogs;
import com.telritra.android.ui.fragment.BasePresenterFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FragmentLearnThree extends BasePresenterFragment<StoryElementSaveView>
        implements SpeechManager.RecognizeCallback, ElementListView {

    @BindView(R.id.btn_record)
    ImageView btnRecord;
    
    @BindView(R.id.maskLayout)
    View maskLayout;

    @BindView(R.id.ivTip)
    ImageView ivTip;

    @BindView(R.id.gridContent)
    RelativeLayout gridContent;
    @BindView(R.id.guideBar)
    GuideBar guideBar;
    @BindView(R.id.rvStars)
    RecyclerView rvStars;
    private StarsAdapter starsAdapter;

    String language;
    private int pavilionId;
    String sceneKey;
    int year;
    int week;
    private String keyString;
    private String topicId;
    private String topicTitle;
    String title;
    private int topicType;
    ArrayList<Icon> icons;
    /**
     * Keys are grid cell positions from orderIndexes, values the icon shown there; filled by
     * buildIconMap.
     */
    SparseArray<Icon> iconMap; // 图片map key位置，value图片
    // 随机位置下标
    ArrayList<Integer> orderIndexes;
    // 当前所在的位置
    int currentIndex = 0;
    AudioPlayer audioPlayer;
    MyGridViewTwo wordGrid;
    /**
     * Misses in a row on the current item; reset to 0 whenever the item is answered correctly or
     * skipped after the third miss.
     */
    int wrongCount = 0;
    private static final String KEY_IS_LAST_SCENE = "KEY_IS_LAST_SCENE";
    private boolean isLastScene = false;
    int groupIndex;
    /**
     * True when the factory reports no next task; only forwarded to saveElementData, including as
     * locked && isLastScene.
     */
    private boolean locked = false;
    boolean isTest;
    ExaminationType examinationType;
    // 最大连错数
    private int maxWrongStreak = 0;
    // 场景序号
    private int sceneOrder;
    int storyIndex;
    private SceneResultsGroup sceneResultsGroup;

    private int iconProgress;//图景进度
    private int starCount = 0;
    private int userType; // 用户类型

    /**
     * Sent with every save request and compared in showElementCount, showElementTitle and
     * showElementName, so replies carrying another id are ignored.
     */
    private final int requestId = EventCodes.nextId();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_language_learn_one_n;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Also re-run from onRequestPermissionsResult after a grant, when the check passes and
        // nothing more happens.
        if (!PermissionUtils.hasRecordPermission(getActivity()))
            PermissionUtils.requestRecordPermission(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initListeners() {
        // The mask is made visible while the tip fades in and out; this empty listener consumes
        // taps so they do not reach the grid or button underneath.
        maskLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 遮罩层拦截点击
            }
        });
        guideBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitPage();
            }
        });

        // Press-and-hold recording: down starts recognition and up stops it. Returning true on
        // down is what makes Android deliver the matching up or cancel event to this listener.
        // Returning false when permission is missing drops the rest of the gesture.
        btnRecord.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (!PermissionUtils.hasRecordPermission(getActivity())) {
                            PermissionUtils.requestRecordPermission(FragmentLearnThree.this);
                            return false;
                        }

                        LogUtils.log("录音键：ACTION_DOWN");
                        startRecording();

                        return true;
                    case MotionEvent.ACTION_UP:
                        LogUtils.log("录音键：ACTION_UP");
                        stopRecording();

                        return true;
                    case MotionEvent.ACTION_CANCEL:
                        LogUtils.log("录音键：ACTION_CANCEL");
                        // On cancel the dialog and pressed state are cleared at once instead of
                        // after stopRecording's 600 ms delay.
                        RecordingDialogs.dismissRecording();
                        btnRecord.setPressed(false);
                        stopRecording();

                        break;
                    default:
                        break;
                }

                return false;
            }
        });

        // The grid's row height needs the container's measured height, so the grid is built on the
        // first layout pass. The listener removes itself first so later layouts do not add a
        // second grid.
        gridContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
                    gridContent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                else
                    gridContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Space left for the grid after three dimension margins; for example, a 1000 px
                // container with 100 px of margins gives 900 px, so each of three rows is 300 px
                // high.
                final int height = gridContent.getHeight()
                        - getResources().getDimensionPixelSize(R.dimen.M30)
                        - getResources().getDimensionPixelSize(R.dimen.M35)
                        - getResources().getDimensionPixelSize(R.dimen.M46);
                wordGrid = new MyGridViewTwo(getActivity(), createCards(), height / 3, null, new ItemClickListener() {
                    @Override
                    public void onItemClick(ViewGroup adapter, View view, int position, Object itemData) {
                        // 只响应当前题目对应的格子
                        if (currentIndex < orderIndexes.size() && position == orderIndexes.get(currentIndex))
                            playIconAudio(icons.get(currentIndex));
                    }

                    @Override
                    public boolean onItemLongClick(ViewGroup adapter, View view, int position, Object itemData) {
                        return false;
                    }
                });
                wordGrid.setAnswerMode();
                gridContent.addView(wordGrid);

                // The tip audio starts 200 ms after the grid is added; its completion starts the
                // first item.
                postDelayedTask(new Runnable() {
                    @Override
                    public void run() {
                        playTipAudio();
                    }
                }, 200);
            }
        });
    }

    /**
     * Packs every parameter into the arguments bundle under the keys that initViews reads back;
     * orders is the list of grid positions, one per icon.
     */
    public static FragmentLearnThree newInstance(int userType, int topicType, String topicId, String topicTitle, SceneResultsGroup sceneResultsGroup,
                                                 int groupIndex, int index, String sceneKey, int year, int week, String keyString,
                                                 ArrayList<Integer> orders, boolean isLastScene,
                                                 int iconProgress, boolean isTest, int pavilionId) {
        Bundle args = new Bundle();
        FragmentLearnThree fragment = new FragmentLearnThree();
        args.putInt("KEY_USER_TYPE", userType);
        args.putInt("KEY_TOPIC_TYPE", topicType);
        args.putString("TOPIC_ID", topicId);
        args.putString("TOPIC_TITLE", topicTitle);
        args.putSerializable("SCENE_RESULT_GROUP", sceneResultsGroup);
        args.putInt("GROUP_INDEX", groupIndex);
        args.putInt("KEY_STORY_INDEX", index);
        args.putString("SCENE_KEY", sceneKey);
        args.putInt("KEY_YEAR", year);
        args.putInt("KEY_WEEK", week);
        args.putString("KEY_STRING", keyString);
        args.putSerializable("KEY_INDEX", orders);
        args.putBoolean(KEY_IS_LAST_SCENE, isLastScene);
        args.putBoolean("IS_TEST", isTest);
        args.putInt("FIVE_ICON_PROGRESS", iconProgress);
        args.putInt("PAVILION_ID", pavilionId);

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Reads all quiz state from the arguments, picks the icon list for one story or for the whole
     * group, sets up the recognition language toggle and hides the controls until the first word
     * has played.
     */
    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        audioPlayer = new AudioPlayer(getContext());
        new AudioRecorder(getContext());
        userType = getArguments().getInt("KEY_USER_TYPE");
        topicType = getArguments().getInt("KEY_TOPIC_TYPE");
        topicId = getArguments().getString("TOPIC_ID");
        topicTitle = getArguments().getString("TOPIC_TITLE");
        sceneResultsGroup = (SceneResultsGroup) getArguments().getSerializable("SCENE_RESULT_GROUP");
        groupIndex = getArguments().getInt("GROUP_INDEX");
        storyIndex = getArguments().getInt("KEY_STORY_INDEX");
        sceneKey = getArguments().getString("SCENE_KEY");
        sceneOrder = sceneResultsGroup.sceneGroup.getOrder();
        iconProgress = getArguments().getInt("FIVE_ICON_PROGRESS");
        pavilionId = getArguments().getInt("PAVILION_ID");
        iconProgress = 0;
        // Title built from result count and 1-based story number, e.g. 4 results and storyIndex 1
        // give "4-2 " plus the topic title.
        title = sceneResultsGroup.sceneResults.size() + "-" + (storyIndex + 1) + " " + topicTitle;
        year = getArguments().getInt("KEY_YEAR");
        week = getArguments().getInt("KEY_WEEK");
        keyString = getArguments().getString("KEY_STRING");
        orderIndexes = (ArrayList<Integer>) getArguments().getSerializable("KEY_INDEX");
        isLastScene = getArguments().getBoolean(KEY_IS_LAST_SCENE, false);
        isTest = getArguments().getBoolean("IS_TEST", false);

        locked = !LearnFragmentFactory.getInstance().hasNextTask(pavilionId, 3);

        // A non-negative storyIndex quizzes that single story's icons, with WORD or VOICE type
        // chosen from the story type; -1 merges icons from every story in the group under the
        // global type.
        if (storyIndex > -1) {
            Story story = sceneResultsGroup.sceneResults.get(storyIndex).getData();
            icons = ThemeDataAdapter.getStoryIcons(story);
            int storyOrder = story.getOrder();
            int storyType = story.getType();
            examinationType = (storyType == SentenceEnum.WORDS.value() ? ExaminationType.WORD : ExaminationType.VOICE);
            story.getScoreType();

        } else {
            List<Story> stories = new ArrayList<>();
            for (SceneResult<Story> item : sceneResultsGroup.sceneResults) {
                stories.add(item.getData());
            }
            icons = ThemeDataAdapter.getPalaceIcons(stories);
            examinationType = ExaminationType.GLOBAL_T1_TO_T3;
            ScoreType scoreType = ScoreType.ASR;
        }

        guideBar.setOnCenterTitle(TextUtils.isEmpty(title) ? "" : (title + "：语词记忆" + 3));

        // 修改语言
        language = AppContext.getInstance().getUserManager().getAsrLanguage(AppContext.getInstance().getUserManager().getUser());
        // Normalises a missing language to an empty string so the equals checks below cannot throw
        // on null.
        if (TextUtils.isEmpty(language))
            language = "";
        // 录音
        SpeechManager.getInstance().setLanguage(language);

        if (language.equals(Language.CHINESE.getCode()))
            guideBar.setOnRightImageView(R.drawable.btn_language_cn);
        else if (language.equals(Language.ENGLISH.getCode())) {
            guideBar.setOnRightImageView(R.drawable.btn_language_en);
        } else if (language.equals(Language.CANTONESE.getCode())) {
            guideBar.setOnRightImageView(R.drawable.btn_language_can);
        }
        // Cycles Chinese to English to Cantonese and back, saving each choice for the current user
        // and switching the recogniser. A code outside these three matches no branch, so tapping
        // changes nothing.
        guideBar.setOnRightImageClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (language.equals(Language.CHINESE.getCode())) {
                    // 中文改英文
                    language = Language.ENGLISH.getCode();
                    AppContext.getInstance().getUserManager().setAsrLanguage(AppContext.getInstance().getUserManager().getUser(), language);
                    // 录音
                    SpeechManager.getInstance().setLanguage(language);
                    // 设置右上角图标:英文
                    guideBar.setOnRightImageView(R.drawable.btn_language_en);

                } else if (language.equals(Language.ENGLISH.getCode())) {
                    // 英文改粤语
                    language = Language.CANTONESE.getCode();
                    AppContext.getInstance().getUserManager().setAsrLanguage(AppContext.getInstance().getUserManager().getUser(), language);
                    // 录音
                    SpeechManager.getInstance().setLanguage(language);
                    // 设置右上角图标:粤语
                    guideBar.setOnRightImageView(R.drawable.btn_language_can);

                } else if (language.equals(Language.CANTONESE.getCode())) {
                    // 粤语改中文
                    language = Language.CHINESE.getCode();
                    AppContext.getInstance().getUserManager().setAsrLanguage(AppContext.getInstance().getUserManager().getUser(), language);
                    // 录音
                    SpeechManager.getInstance().setLanguage(language);
                    // 设置右上角图标:中文
                    guideBar.setOnRightImageView(R.drawable.btn_language_cn);

                }

            }
        });

        // The record button first appears when a word's audio finishes in playIconAudio; the mask
        // and tip appear only during showTip and hideTip.
        btnRecord.setVisibility(View.GONE);
        maskLayout.setVisibility(View.GONE);
        ivTip.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false);
        rvStars.setLayoutManager(layoutManager);
        // Star row that playStars fills and animates once the quiz ends.
        starsAdapter = new StarsAdapter(3, 0);
        rvStars.setAdapter( starsAdapter);
        // The presenter reports back to this fragment through the ElementListView methods below.
        presenter = new SubmitPresenter(getContext(), FragmentLearnThree.this);
        LogUtils.logObjects("做题1界面,title = " + title + ",index=" + storyIndex, sceneResultsGroup);
    }

    /**
     * 创建游戏所需的方块
     *
     * @return 方块列表
     */
    private List<Card> createCards() {
        // Always 12 cards; only the cells keyed in iconMap get an icon, so every order index must
        // lie in 0 to 11 or cards.get throws. Example: orders [5, 0, 9] with icons A, B, C put A
        // in cell 5, B in cell 0 and C in cell 9.
        iconMap = buildIconMap();
        ArrayList<Card> cards = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            Card card = new Card();
            cards.add(card);
        }
        for (int i = 0; i < iconMap.size(); i++) {
            int key = iconMap.keyAt(i);
            cards.get(key).icon = iconMap.get(key);
        }

        return cards;
    }

    /**
     * Pairs icons with grid positions and trims orderIndexes in place, so the rest of the fragment
     * and the saved result see the trimmed list.
     */
    private SparseArray<Icon> buildIconMap() {
        final SparseArray<Icon> map = new SparseArray<>();
        final int count = icons.size();
        final int orderCount = orderIndexes.size();
        // Trims surplus order indexes so each one has an icon. The surplus entries are dropped
        // from the end of the list.
        if (orderCount > count) {
            for (int i = 0, loop = orderCount - count; i < loop; i++)
                orderIndexes.remove(orderIndexes.size() - 1);
        }

        // The i-th order index gets the i-th icon; icons beyond the number of order indexes are
        // never placed, and a repeated index keeps the later icon.
        for (int i = 0; i < orderIndexes.size(); i++) {
            map.put(orderIndexes.get(i), icons.get(i));
        }

        return map;
    }

    /**
     * 播放第n个图标的音频
     *
     * @param index 索引
     */
    private void highlightItem(final int index) {
        // Reveals the cell for item index over 200 ms, then plays that item's word, which in turn
        // shows the record button.
        wordGrid.revealIcon(orderIndexes.get(index), false, 200, new AnimationEndCallback() {
            @Override
            public void onFinish() {
                if (index <= icons.size())
                    playIconAudio(icons.get(index));
            }
        });
    }

    /**
     * Sets the filled count at once, then a self-rescheduling runnable animates one star every 800
     * ms and runs onFinish after the last. For count 2: star 0 at 0 ms, star 1 at 800 ms, onFinish
     * at 1600 ms. Count 0 calls onFinish straight away; if the view is destroyed part-way, the
     * chain stops and onFinish is not run.
     */
    private void playStars(final int count, final Runnable onFinish) {
        starsAdapter.setFilledCount(count);
        if (count != 0) {
            new Runnable() {
                int played = 0;

                @Override
                public void run() {
                    if (isViewDestroyed())
                        return;

                    if (played < count) {
                        starsAdapter.setAnimated(true);
                        starsAdapter.notifyItemChanged(played);
                        audioPlayer.playResource(R.raw.audio_new_star, 0.6f, null, true);
                        ++played;
                        postDelayedTask(this, 800);
                    } else {
                        onFinish.run();
                    }
                }
            }.run();
        } else {
            onFinish.run();
        }
    }

    private void playTipAudio() {
        // 300 ms after the tip audio completes, the current item is highlighted; the checks skip
        // this if the view has been released in the meantime.
        audioPlayer.playResource(R.raw.audio_doing_tips_for_t3, -1, new AudioPlayer.PlayCompleteListener() {
            @Override
            public void onComplete(long duration) {
                postDelayedTask(new Runnable() {
                    @Override
                    public void run() {
                        if (isViewDestroyed() || isDetached()) // 防止动画结束时View已释放引起NPE
                            return;

                        if (null != ivTip)
                            highlightItem(currentIndex);
                    }
                }, 300);
            }
        }, false);
    }

    /**
     * 听单个词语的录音
     *
     * @param icon 图标
     */
    private void playIconAudio(Icon icon) {
        // A null btnRecord means onDestroyView has run, so there is nothing left to update.
        if (isDetached() || null == btnRecord)
            return;

        // 单词音频
        String path = AppContext.getInstance().getStoryEditor().iconVoiceSrc(icon);
        if (!TextUtils.isEmpty(path) && FileUtils.fileExists(path)) {
            // The grid ignores taps while the word plays, so a second tap cannot start overlapping
            // playback; completion re-enables it.
            wordGrid.setEnable(false);
            File f = new File(path);
            audioPlayer.playFile(f.getPath(), new AudioPlayer.PlayCompleteListener() {
                @Override
                public void onComplete(long duration) {
                    wordGrid.setEnable(true);
                    // Re-read at completion time because onDestroyView may have nulled the field
                    // while the audio played.
                    ImageView icon = btnRecord;
                    if (icon != null) {
                        icon.setVisibility(View.VISIBLE);
                    }

                }
            }, true);
        } else {
            // Without a playable file only a toast is shown; the grid stays enabled and the record
            // button's visibility is unchanged.
            ToastUtils.showShortToast(getActivity(), "无语音播放");
        }
    }

    private void prepareRecognizer() {
        // Starts live recognition; a null file source means the microphone is used. Results come
        // back through onResult or onError.
        SpeechManager.getInstance().recognizeFile(null, this);
    }

    /**
     * Fades the tip out over 200 ms with the mask blocking taps, then hides the mask and calls the
     * callback. It acts only when the tip is visible.
     */
    final void hideTip(final AnimationEndCallback callback) {
        if (isDetached() || null == ivTip)
            return;

        if (ivTip.getVisibility() == View.VISIBLE) {
            maskLayout.setVisibility(View.VISIBLE);
            final Animation loadAnimation = new AlphaAnimation(1.0f, 0f);
            loadAnimation.setDuration(200);
            if (null != callback) {
                loadAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        maskLayout.setVisibility(View.GONE);
                        callback.onFinish();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
            ivTip.startAnimation(loadAnimation);
            ivTip.setVisibility(View.GONE);
        }
    }

    /**
     * Fades the tip in over 200 ms. FadeInEndListener waits 300 ms and then calls hideTip, so the
     * callback runs after roughly 700 ms in total. It acts only when the tip is hidden, otherwise
     * the callback is not run.
     */
    private void showTip(final AnimationEndCallback callback) {
        if (isDetached() || null == ivTip)
            return;

        if (ivTip.getVisibility() == View.GONE) {
            maskLayout.setVisibility(View.VISIBLE);
            final Animation loadAnimation = new AlphaAnimation(0f, 1f);
            loadAnimation.setDuration(200);
            loadAnimation.setAnimationListener(new FadeInEndListener(this, callback));
            ivTip.startAnimation(loadAnimation);
            // Visibility is also the state that showTip and hideTip test, so it is set as soon as
            // the animation starts.
            ivTip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Recognition starts at once while the vibration, dialog and pressed look follow 400 ms later.
     * A tap released within 400 ms shows the dialog at 400 ms and dismisses it at 600 ms.
     */
    private void startRecording() {
        // 准备听写
        prepareRecognizer();

        postDelayedTask(new Runnable() {
            @Override
            public void run() {
                if (isViewDestroyed())
                    return;

                PermissionUtils.vibrate(getContext());
                RecordingDialogs.showRecording(getActivity());
                btnRecord.setPressed(true);
            }
        }, 400);
    }

    private void stopRecording() {
        // Recognition keeps running for 600 ms after release before stopRecognizing is called; the
        // button, pressed state and dialog are reset at the same moment.
        postDelayedTask(new Runnable() {
            @Override
            public void run() {
                if (isViewDestroyed())
                    return;

                btnRecord.setVisibility(View.VISIBLE);
                btnRecord.setPressed(false);
                RecordingDialogs.dismissRecording();
                stopRecognizer();
            }
        }, 600);
    }

    private void stopRecognizer() {
        SpeechManager.getInstance().stopRecognizing();
    }

    @Override
    public void onResult(String text) {
        if (isViewDestroyed())
            return;

        LogUtils.logTemp("识别到：" + text + "，答案：" + icons.get(currentIndex).getName());
        if(isTest){
            ToastUtils.showShortToast(getContext(), "识别：" + text + "\r\n答案：" + ThemeDataAdapter.removePunctuation(icons.get(currentIndex).getName()));
        }
        btnRecord.setPressed(false);
        btnRecord.setVisibility(View.GONE);

        // Empty text always counts as a miss; otherwise TextMatcher decides whether the recognised
        // text contains the icon's name.
        boolean isCorrect = TextUtils.isEmpty(text) ? false : TextMatcher.containsKeyword(text, icons.get(currentIndex).getName());
        boolean isComplete = (currentIndex + 1 == orderIndexes.size());
        boolean needNext;
        if (isCorrect) {
            needNext = true;
            wrongCount = 0;
            // 正确
            wordGrid.showRightMark(orderIndexes.get(currentIndex));
            ++currentIndex;
        } else {
            // Pre-increment: the first two misses give false and retry, the third gives true and
            // skips the item.
            needNext = (++wrongCount >= 3);
            maxWrongStreak = Math.max(maxWrongStreak, wrongCount);
            if (needNext) {
                wrongCount = 0;
                // 错误
                wordGrid.showWrongMark(orderIndexes.get(currentIndex));
                ++currentIndex;
            }
        }

        // The right-answer picture is used only when the last item was correct and no miss ever
        // happened; every other case uses the wrong-answer picture.
        if (isCorrect && isComplete && maxWrongStreak == 0)
            ivTip.setBackgroundResource(R.mipmap.title_pic_right);
        else
            ivTip.setBackgroundResource(R.mipmap.title_pic_wrong);


        if (needNext) {
            if (isComplete) {
                // Stars come from the longest miss streak: 0 gives 3, 1 gives 2, 2 gives 1, 3 or
                // more gives 0. For example, one miss on item 1 and two misses on item 3 give a
                // streak of 2 and one star.
                if (maxWrongStreak >= 3)
                    starCount = 0;
                else if (maxWrongStreak >= 2)
                    starCount = 1;
                else if (maxWrongStreak >= 1)
                    starCount = 2;
                else if (maxWrongStreak >= 0)
                    starCount = 3;

                // Copied into a final local so the delayed anonymous classes can read it.
                final boolean correct = isCorrect;
                // After 500 ms the ending plays: a flawless run plays the pass sound and tip, a
                // missed last item plays the error bell and tip, and a correct last item after
                // earlier misses goes straight to the stars. The stars then run the submit step.
                postDelayedTask(new Runnable() {
                    @Override
                    public void run() {
                        final Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                // Test runs skip saving and go straight to the next fragment with
                                // no audio path.
                                if (isTest) {
                                    if (!isViewDestroyed())
                                        postResult(null);
                                } else {
                                    LogUtils.log("T3提交分数-----" + sceneOrder + "--图景进度---" + iconProgress + "--sceneKey--" + sceneKey);
                                    // starCount == 0 is passed as its own flag next to the star
                                    // count; the reply comes back through showElementTitle,
                                    // showElementCount or showElementName, matched on requestId.
                                    presenter.saveElementData(requestId, keyString, topicId, year, week, sceneKey, examinationType.getValue(), starCount == 0, orderIndexes, starCount, -1,
                                            null, locked, groupIndex + 1, groupIndex, 1, locked && isLastScene);
                                }
                            }
                        };

                        if (!isViewDestroyed()) {
                            if (correct && maxWrongStreak == 0) {
                                // 挑战成功
                                audioPlayer.playResource(R.raw.audio_passed_t5, 0.6f, null, true);

                                showTip(new AnimationEndCallback() {
                                    @Override
                                    public void onFinish() {
                                        playStars(starCount, runnable);
                                    }
                                });
                            } else if (!correct) {
                                // 最后一题答错
                                audioPlayer.playResource(R.raw.error_bell, 0.4f, null, true);

                                showTip(new AnimationEndCallback() {
                                    @Override
                                    public void onFinish() {
                                        playStars(starCount, runnable);
                                    }
                                });
                            } else {
                                playStars(starCount, runnable);
                            }
                        }
                    }
                }, 500);
            } else {
                LogUtils.logTemp("下一个");

                // currentIndex has already moved, so this highlights the next item; after a skip
                // the error bell and tip play first.
                final Runnable next = new Runnable() {
                    @Override
                    public void run() {
                        if (!isViewDestroyed())
                            highlightItem(currentIndex);
                    }
                };

                if (!isCorrect) {
                    audioPlayer.playResource(R.raw.error_bell, 0.4f, null, true);
                    showTip(new AnimationEndCallback() {
                        @Override
                        public void onFinish() {
                            next.run();
                        }
                    });
                } else {
                    next.run();
                }
            }
        } else {
            // 重试
            LogUtils.logTemp("重试" + wrongCount);
            // currentIndex did not change, so after the tip the same word is replayed, which shows
            // the record button again.
            showTip(new AnimationEndCallback() {
                @Override
                public void onFinish() {
                    if (!isViewDestroyed())
                        playIconAudio(icons.get(currentIndex));
                }
            });
        }

    }

    @Override
    public void onBeginOfSpeech() {

    }

    @Override
    public void showLoading(String title, DialogInterface.OnCancelListener listener) {
        // The title and cancel listener arguments are not used; the dialog is shown without them.
        LoadingDialogs.showLoadingDialogForContext(getActivity(), false, null);
    }

    @Override
    public void hideLoading() {
        LoadingDialogs.setLoading(false);
    }

    @Override
    public void showElementCount(int requestId) {
        // Replies for another requestId, or arriving after detach, are dropped.
        if (isDetached() || this.requestId != requestId)
            return;

        exitPage();
    }

    public void exitPage() {
        getActivity().finish();
    }

    private void postResult(String audioLocalPath) {
        // Sends the trimmed orderIndexes and the quiz context to whatever handles TO_NEXT_FRAGMENT
        // on the event bus.
        ToNextFragmentBean toNextFragmentBean = new ToNextFragmentBean(userType, topicType, 5, topicId, topicTitle, sceneResultsGroup, groupIndex, 0, sceneKey, year, week,
                audioLocalPath, orderIndexes, -1, isLastScene, -1, 1, isTest, pavilionId);
        EventBus.getDefault().post(new BaseEvent(EventCodes.TO_NEXT_FRAGMENT, toNextFragmentBean));
    }

    @Override
    public void showElementTitle(int requestId, String title) {
        if (isDetached() || this.requestId != requestId)
            return;

        // Announces the saved score for this topic, then passes the returned string on as
        // postResult's audio path argument.
        EventBus.getDefault().post(new BaseEvent(EventCodes.TOPIC_SCORE_SAVED, topicId));
        postResult(title);
    }

    @Override
    public void showElementName(int requestId, String name) {
        if (isDetached() || this.requestId != requestId)
            return;

        // Shows the returned message in a dialog that cannot be cancelled, so the user must pick
        // retry, which repeats the same save with the same requestId, or exit.
        new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT)
                .setMessage(name)
                .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LogUtils.logTemp("重试" + starCount + "分");
                        // The retry sends the same progress value of 1 as the first save.
                        presenter.saveElementData(FragmentLearnThree.this.requestId, keyString, topicId, year, week, sceneKey, examinationType.getValue(), starCount == 0, orderIndexes,
                                starCount, -1, null, locked, groupIndex + 1, groupIndex, 1, locked && isLastScene);
                    }
                })
                .setNegativeButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        exitPage();
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }

    @Override
    public void onDestroyView() {
        // Nulling these views is what the null checks in FadeInEndRunnable, playTipAudio,
        // playIconAudio, hideTip, showTip and onError rely on to stop delayed work after the view
        // is gone.
        ivTip = null;
        btnRecord = null;
        audioPlayer.stop();
        wordGrid.clearAnimations();
        RecordingDialogs.dismissRecording();

        super.onDestroyView();
    }

    @Override
    public void onError(String error) {
        // On a recognition error the button is restored so the user can try the same item again;
        // no answer is counted.
        if (null != btnRecord) {
            btnRecord.setPressed(false);
            btnRecord.setVisibility(View.VISIBLE);
        }

        ToastUtils.showShortToast(getActivity(), error);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Only code 135 is handled here: a grant re-runs initData and a denial shows a toast;
            // other codes go to the superclass.
            case 135:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    initData(null);
                else
                    ToastUtils.showShortToast(getActivity(), "请允许该权限");
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
