/*
 * Runs a sequence-memory exercise on a 12-card grid. Icons are taken from one story, or from every
 * story in the group, placed at random cells, and revealed one by one; the user must then tap the
 * cells in the same order. Once the container has a measured height, the grid is built and an
 * intro sound plays. Its completion starts the reveal chain of IconShowCallback, IconShowRunnable,
 * IconHideCallback and NextIconRunnable, which share currentIndex, iconOrder and gridView with
 * this fragment. A wrong tap goes through WrongAnswerRunnable and WrongFadeCallback, which
 * reshuffle the icons and replay the demo. A complete correct run is submitted through
 * SubmitPresenter, or skipped in test mode, and the presenter callbacks matching requestId move
 * on, close the activity or offer a retry.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.telritra.android.adapter.listener.AnimationEndCallback;
import com.telritra.android.adapter.listener.ItemClickListener;
import com.telritra.android.lifecycle.LifecycleListener;
import com.telritra.android.bean.BaseEvent;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.Story;
import com.telritra.android.enums.SentenceEnum;
import com.telritra.android.maker.R;
import com.telritra.android.maker.adpater.ThemeDataAdapter;
import com.telritra.android.maker.data.ExaminationType;
import com.telritra.android.maker.data.bean.SceneResult;
import com.telritra.android.maker.data.bean.SceneResultsGroup;
import com.telritra.android.maker.data.bean.local.Card;
import com.telritra.android.maker.data.bean.local.ToNextFragmentBean;
import com.telritra.android.maker.learn.LearnFragmentFactory;
import com.telritra.android.maker.learn.contract.ElementListView;
import com.telritra.android.maker.learn.contract.StoryElementSaveView;
import com.telritra.android.maker.presenter.classroom.SubmitPresenter;
import com.telritra.android.maker.widget.GuideBar;
import com.telritra.android.maker.widget.LoadingDialogs;
import com.telritra.android.maker.widget.MyGridViewTwo;
import com.telritra.android.ui.fragment.BaseFragment;
import com.telritra.android.ui.fragment.BasePresenterFragment;
import com.telritra.android.util.AudioPlayer;
import com.telritra.android.util.EventCodes;
import com.telritra.android.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FragmentLearnTwo extends BasePresenterFragment<StoryElementSaveView> implements ItemClickListener, ElementListView {

    /**
     * Position in iconOrder. During the demo it is the icon being shown; while answering it is the
     * next icon the user must tap. The helper classes in this package advance it and reset it to
     * 0.
     */
    int currentIndex = 0;
    @BindView(R.id.container)
    RelativeLayout gridContent;
    @BindView(R.id.guide_bar)
    GuideBar guideBar;
    @BindView(R.id.iv_tip)
    ImageView ivTip;

    /**
     * Grid positions in the order icons are revealed and must be tapped. For example, icons placed
     * at cells 7, 2 and 10 give [7, 2, 10]. buildIconMap clears and refills it, and it is also
     * sent with the submission and the next-screen bean.
     */
    ArrayList<Integer> iconOrder;
    /**
     * Maps grid position to icon; only positions that hold an icon have entries.
     */
    SparseArray<Icon> iconMap;
    ArrayList<Icon> icons;
    /**
     * Created in the first global-layout pass, so it stays null until the container has been
     * measured.
     */
    MyGridViewTwo gridView;
    private int sceneOrder;

    private int userType;
    private int topicType;
    private String topicId;
    private String topicTitle;
    private SceneResultsGroup sceneResultsGroup;
    int groupIndex;
    int storyIndex;
    String sceneKey;
    String title;
    private boolean isLastScene = false;
    /**
     * True when LearnFragmentFactory reports no next task for this pavilion at step 2. It is sent
     * with each submission, and its AND with isLastScene forms the last argument.
     */
    private boolean isLocked = false;
    private int fiveIconProgress = 0;
    int year;
    int week;
    private ExaminationType examinationType;
    AudioPlayer soundPlayer;
    /**
     * Tags this fragment's save request. The presenter callbacks ignore any response whose request
     * code differs.
     */
    private final int requestId = EventCodes.generateRequestId();
    @BindView(R.id.masklayout)
    View maskLayout;
    /**
     * In test mode, a finished run skips the submission, and goToNextFragment skips the next-story
     * fallback.
     */
    boolean isTest;
    int storyOrder;
    private int pavilionId;

    /**
     * Packs every argument into the fragment's Bundle under the keys initViews reads back. The
     * group travels as a Serializable.
     */
    public static FragmentLearnTwo newInstance(int userType, int topicType, String topicId, String topicTitle, SceneResultsGroup sceneResultsGroup, int groupIndex, int storyIndex, String sceneKey, int year, int week, boolean isLastScene, int fiveIconProgress, boolean isTest, int pavilionId) {
        Bundle args = new Bundle();
        FragmentLearnTwo fragment = new FragmentLearnTwo();
        args.putInt("KEY_USER_TYPE", userType);
        args.putInt("KEY_TOPIC_TYPE", topicType);
        args.putString("TOPIC_ID", topicId);
        args.putString("TOPIC_TITLE", topicTitle);
        args.putSerializable("SCENE_RESULT_GROUP", sceneResultsGroup);
        args.putInt("GROUP_INDEX", groupIndex);
        args.putInt("KEY_STORY_INDEX", storyIndex);
        args.putString("SCENE_KEY", sceneKey);
        args.putInt("KEY_YEAR", year);
        args.putInt("KEY_WEEK", week);
        args.putBoolean("KEY_IS_LAST_SCENE", isLastScene);
        args.putBoolean("IS_TEST", isTest);
        args.putInt("FIVE_ICON_PROGRESS", fiveIconProgress);
        args.putInt("PAVILION_ID", pavilionId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_language_learn_one_n;
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        soundPlayer = new AudioPlayer(getActivity());
        userType = getArguments().getInt("KEY_USER_TYPE");
        topicType = getArguments().getInt("KEY_TOPIC_TYPE");
        topicId = getArguments().getString("TOPIC_ID");
        topicTitle = getArguments().getString("TOPIC_TITLE");
        sceneResultsGroup = (SceneResultsGroup) getArguments().getSerializable("SCENE_RESULT_GROUP");
        groupIndex = getArguments().getInt("GROUP_INDEX");
        storyIndex = getArguments().getInt("KEY_STORY_INDEX");
        sceneKey = getArguments().getString("SCENE_KEY");
        sceneOrder = sceneResultsGroup.sceneGroup.getOrder();
        fiveIconProgress = getArguments().getInt("FIVE_ICON_PROGRESS");
        // For example, 4 scene results, storyIndex 1 and topic "Animals" give "4-2 Animals";
        // storyIndex -1 gives "4-0 Animals".
        title = sceneResultsGroup.sceneResults.size() + "-" + (storyIndex + 1) + " " + topicTitle;
        year = getArguments().getInt("KEY_YEAR");
        week = getArguments().getInt("KEY_WEEK");
        isLastScene = getArguments().getBoolean("KEY_IS_LAST_SCENE", false);
        isTest = getArguments().getBoolean("IS_TEST", false);
        pavilionId = getArguments().getInt("PAVILION_ID");
        // A storyIndex of -1 or below means the exercise covers the whole group: icons come from
        // every story, storyOrder is 0 and the type is GLOBAL_T1_TO_T3. Otherwise one story's
        // icons are used, and its sentence type selects WORD or VOICE.
        if (storyIndex > -1) {
            Story story = sceneResultsGroup.sceneResults.get(storyIndex).getData();
            icons = ThemeDataAdapter.getStoryIcons(story);
            storyOrder = story.getOrder();
            examinationType = story.getType() == SentenceEnum.WORDS.value() ? ExaminationType.WORD : ExaminationType.VOICE;
        } else {
            List<Story> list = new ArrayList<>();
            for (SceneResult<Story> sceneResult : sceneResultsGroup.sceneResults) {
                list.add(sceneResult.getData());
            }
            icons = ThemeDataAdapter.getPalaceIcons(list);
            storyOrder = 0;
            examinationType = ExaminationType.GLOBAL_T1_TO_T3;
        }
        guideBar.setOnCenterTitle(TextUtils.isEmpty(title) ? "" : title + "：语词记忆2");
        // Mask and tip start hidden; fadeInTip and fadeOutTip decide whether to run by the tip's
        // GONE or VISIBLE state.
        maskLayout.setVisibility(View.GONE);
        ivTip.setVisibility(View.GONE);
        isLocked = !LearnFragmentFactory.getInstance().hasNextTask(pavilionId, 2);
        presenter = new SubmitPresenter(getContext(), this);
        LogUtils.logObjects("做题1界面,title = " + title + ",index=" + storyIndex, sceneResultsGroup);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {
        // A click listener makes the mask clickable, so while it is shown during tip fades it
        // consumes taps on it instead of letting them pass through.
        maskLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        guideBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        // The grid height depends on the container's measured height, which is 0 before layout, so
        // grid creation waits for the first layout pass.
        gridContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so later layout passes do not
                // build more grids or replay the intro. The older removal method is used below
                // Jelly Bean, where the newer one does not exist.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    gridContent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    gridContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                postDelayedTask(new Runnable() {
                    @Override
                    public void run() {
                        playIntroAudio();
                    }
                }, 200);
                // Three dimension sizes are subtracted from the container height, and a third of
                // the rest goes to the grid. For example, a 900 px container with the dimensions
                // summing to 111 px gives 789 / 3 = 263 px, using integer division.
                int gridHeight = gridContent.getHeight() - getResources().getDimensionPixelSize(R.dimen.M30)
                        - getResources().getDimensionPixelSize(R.dimen.M35) - getResources().getDimensionPixelSize(R.dimen.M46);
                // This fragment is the item-click listener, so taps come back to onItemClick with
                // the tapped grid position.
                gridView = new MyGridViewTwo(getActivity(), createCards(), gridHeight / 3, FragmentLearnTwo.this, null);
                gridContent.addView(gridView);
            }
        });
    }

    /**
     * Builds the 12 grid cards: all start empty, then each position in a freshly shuffled iconMap
     * receives its icon. It runs on the first layout and again after every wrong answer, so each
     * call moves the icons and rewrites iconOrder. The positions index a 12-element list, so they
     * must lie in 0..11.
     */
    final List<Card> createCards() {
        iconMap = buildIconMap();
        List<Card> cardList = new ArrayList<>();
        int totalCount = 12;
        for (int i = 0; i < totalCount; i++) {
            cardList.add(new Card());
        }
        for (int i = 0; i < iconMap.size(); i++) {
            int pos = iconMap.keyAt(i);
            cardList.get(pos).icon = iconMap.get(pos);
        }
        return cardList;
    }

    /**
     * Plays the intro sound, then 300 ms after completion reveals the icon at currentIndex (0 on
     * the first run), which starts the show-and-hide chain. The view check skips this if the view
     * was destroyed while the sound played.
     */
    private void playIntroAudio() {
        soundPlayer.playResource(R.raw.audio_doing_tips_for_t2, -1, new AudioPlayer.PlayCompleteListener() {
            @Override
            public void onComplete(long stat) {
                int delayMillis = 300;
                postDelayedTask(new Runnable() {
                    @Override
                    public void run() {
                        if (!isViewDestroyed()) {
                            int iconIndex = iconOrder.get(currentIndex);
                            showIcon(iconIndex, currentIndex == iconOrder.size() - 1);
                        }
                    }
                }, delayMillis);
            }
        }, false);
    }

    /**
     * Gives each icon its own random position, redrawing whenever the drawn cell is taken.
     * iconOrder records the positions in icon order, so icon k is revealed and expected k-th. The
     * loop ends only while a free position remains, so the number of icons must stay below the
     * number of positions randomInt(12) can return.
     */
    private SparseArray<Icon> buildIconMap() {
        SparseArray<Icon> map = new SparseArray<>();
        if (iconOrder == null) iconOrder = new ArrayList<>();
        else iconOrder.clear();
        // 每个图标随机放到一个空位，并记录放置顺序
        for (int i = 0; i < icons.size(); i++) {
            int pos;
            do {
                pos = EventCodes.randomInt(12);
            } while (map.get(pos) != null);
            map.put(pos, icons.get(i));
            iconOrder.add(pos);
        }
        return map;
    }

    /**
     * Reveals the icon at a grid position over 200 ms. IconShowCallback then holds it for 600 ms,
     * hides it over 200 ms and, unless isLast, reveals the next one 500 ms later.
     */
    final void showIcon(int index, boolean isLast) {
        gridView.revealIcon(index, false, 200, new IconShowCallback(this, index, isLast));
    }

    /**
     * Fades the tip from opaque to clear over 200 ms, but only while it is showing, and shows the
     * mask during the fade. When a callback is given, the end of the fade hides the mask and then
     * calls it.
     */
    final void fadeOutTip(AnimationEndCallback callback) {
        if (isDetached()) return;
        if (ivTip != null && ivTip.getVisibility() == View.VISIBLE) {
            maskLayout.setVisibility(View.VISIBLE);
            AlphaAnimation alphaAnimation = new AlphaAnimation(1F, 0F);
            alphaAnimation.setDuration(200);
            if (callback != null) {
                alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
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
            ivTip.startAnimation(alphaAnimation);
            // Visibility switches at once, so the visibility guards here and in fadeInTip see the
            // new state while the fade still runs.
            ivTip.setVisibility(View.GONE);
        }
    }

    /**
     * Fades the tip in over 200 ms if it is hidden, with the mask shown. FadeInListener then waits
     * 300 ms and calls fadeOutTip with the same callback, so the callback runs only after the
     * whole fade-in, pause and fade-out. If the tip is already visible, nothing starts.
     */
    final void fadeInTip(AnimationEndCallback callback) {
        if (isDetached()) return;
        if (ivTip != null && ivTip.getVisibility() == View.GONE) {
            maskLayout.setVisibility(View.VISIBLE);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0F, 1F);
            alphaAnimation.setDuration(200);
            alphaAnimation.setAnimationListener(new FadeInListener(this, callback));
            ivTip.startAnimation(alphaAnimation);
            ivTip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, int position, Object obj) {
        return false;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, final int iconIndex, Object obj) {
        gridView.setEnable(false);
        // For example, with iconOrder [7, 2, 10] and currentIndex 1, only position 2 is accepted.
        if (iconIndex == iconOrder.get(currentIndex)) {
            //点对了，换图，显示 ✓
            gridView.showIcon(iconIndex, false, 200, new AnimationEndCallback() {
                @Override
                public void onFinish() {
                    gridView.showRightTag(iconIndex, currentIndex);
                    ivTip.setBackgroundResource(R.mipmap.title_pic_right);
                    soundPlayer.playResource(R.raw.audio_passed_t5, 0.6f, null, true);
                    // Only the final correct tap fades the tip in and completes the exercise;
                    // earlier correct taps just advance the index.
                    if (currentIndex + 1 == iconOrder.size()) {
                        //点对了，淡入提示图
                        fadeInTip(new AnimationEndCallback() {
                            @Override
                            public void onFinish() {
                                // This branch runs only when currentIndex + 1 equals the size, so
                                // the increment reaches the size. For example, with 3 icons, index
                                // 2 becomes 3, and test mode goes straight on with no score id.
                                if (++currentIndex == iconOrder.size()) {
                                    if (isTest) {
                                        goToNextFragment(null);
                                    } else {
                                        LogUtils.log("T2提交分数---------" + sceneOrder + "--图景进度--" + fiveIconProgress + "--groupIndex--" + groupIndex);
                                        // The first submission and a retry both pass groupIndex + 1
                                        // (the group's step number) and groupIndex.
                                        presenter.saveElementData(requestId, null, topicId, year, week, sceneKey, examinationType.getValue(), false, iconOrder, -1, -1, null, isLocked, groupIndex + 1, groupIndex, fiveIconProgress, isLocked && isLastScene);
                                    }
                                }
                                // After the final tap currentIndex equals the size, so taps stay
                                // disabled.
                                if (currentIndex < iconOrder.size()) gridView.setEnable(true);
                            }
                        });
                    } else {
                        // A correct tap that is not the last gets its mark and sound without the
                        // tip fade, and taps are re-enabled for the next step.
                        currentIndex++;
                        gridView.setEnable(true);
                    }
                }
            });
        } else {
            //点错
            final int index = iconOrder.indexOf(iconIndex);
            Runnable errorFeedbackRunnable = new WrongAnswerRunnable(this, iconIndex);
            if (index >= 0) {
                //该图标在顺序中，换图，打 ✕
                gridView.showIcon(iconIndex, false, 200, new AnimationEndCallback() {
                    @Override
                    public void onFinish() {
                        gridView.showWrongTag(iconIndex, index);
                        errorFeedbackRunnable.run();
                    }
                });
            } else {
                errorFeedbackRunnable.run();
            }
        }
    }

    @Override
    public void showLoading(String msg, DialogInterface.OnCancelListener cancelListener) {
        LoadingDialogs.showLoadingDialogForContext(getActivity(), false, null);
    }

    @Override
    public void hideLoading() {
        LoadingDialogs.setLoading(false);
    }

    /**
     * Success callback of the save. For a matching request code it announces that the topic's
     * score and state changed, then moves on with the returned score id. It is ignored once the
     * fragment is detached.
     */
    @Override
    public void showElementTitle(int requestCode, String scoreId) {
        if (isDetached()) return;
        if (requestId == requestCode) {
            LogUtils.logTemp("learn two scoreId = " + scoreId);
            EventBus.getDefault().post(new BaseEvent(EventCodes.EVENT_TOPIC_SCORE_UPDATED, topicId));
            EventBus.getDefault().post(new BaseEvent(EventCodes.EVENT_TOPIC_STATE_UPDATED, topicId));
            goToNextFragment(scoreId);
        }
    }

    @Override
    public void showElementCount(int requestCode) {
        if (isDetached()) return;
        if (requestId == requestCode) {
            finishActivity();
        }
    }

    @Override
    public void showElementName(int requestCode, String errMsg) {
        if (isDetached()) return;
        if (requestId == requestCode) {
            new AlertDialog.Builder(getActivity(), 3)
                    .setMessage(errMsg)
                    .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            LogUtils.logTemp("重试");
                            presenter.saveElementData(requestId, null, topicId, year, week, sceneKey, examinationType.getValue(), false, iconOrder, -1, -1, null, isLocked, groupIndex + 1, groupIndex, fiveIconProgress, isLocked && isLastScene);
                        }
                    })
                    .setNegativeButton("退出", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            finishActivity();
                        }
                    }).setCancelable(false).create().show();
        }
    }

    public void finishActivity() {
        getActivity().finish();
    }

    /**
     * Asks LearnFragmentFactory whether a following screen exists. The whole-group exercise uses
     * createFragment. A single story uses createStoryFragment and, outside test mode, falls back
     * to the first screen of the next story in the group.
     */
    public void goToNextFragment(String scoreId) {
        BaseFragment<LifecycleListener> nextFragment;
        if (examinationType.equals(ExaminationType.GLOBAL_T1_TO_T3)) {
            nextFragment = LearnFragmentFactory.getInstance().createFragment(getContext(), userType, topicType, 2, topicId, topicTitle, sceneResultsGroup, groupIndex, storyIndex, sceneKey, year, week, scoreId, iconOrder, fiveIconProgress, isTest, pavilionId);
        } else {
            nextFragment = LearnFragmentFactory.getInstance().createStoryFragment(getContext(), userType, topicType, 2, topicId, topicTitle, sceneResultsGroup, groupIndex, storyIndex, sceneKey, year, week, scoreId, iconOrder, -1, isLastScene, 0, 0, isTest, pavilionId);
            if (nextFragment == null && !isTest) {
                // For example, with 4 stories and storyIndex 1, story 2 gets a key made from the
                // formatted group step number and that story's order, and is not flagged last. At
                // storyIndex 3 there is no next story, so there is no fallback.
                int nextIndex = storyIndex + 1;
                if (nextIndex < sceneResultsGroup.sceneResults.size()) {
                    Story story = sceneResultsGroup.sceneResults.get(nextIndex).getData();
                    String nextKey = LearnFragmentFactory.getInstance().combineKey(LearnFragmentFactory.getInstance().formatStepNumber(groupIndex), String.valueOf(story.getOrder()));
                    nextFragment = LearnFragmentFactory.getInstance().createStoryFragment(getContext(), userType, topicType, -1, topicId, topicTitle, sceneResultsGroup, groupIndex, nextIndex, nextKey, year, week, null, null, -1, nextIndex == sceneResultsGroup.sceneResults.size() - 1, 0, 0, isTest, pavilionId);
                }
            }
        }
        // With no following screen the activity closes. Otherwise an EVENT_TO_NEXT_FRAGMENT event
        // carries a bean with this screen's story, step 3, the score id and iconOrder to its
        // listener.
        if (nextFragment == null) {
            finishActivity();
            return;
        }
        ToNextFragmentBean bean = new ToNextFragmentBean(userType, topicType, 3, topicId, topicTitle, sceneResultsGroup, groupIndex, storyIndex, sceneKey, year, week, scoreId, iconOrder, -1, isLastScene, -1, 0, isTest, pavilionId);
        EventBus.getDefault().post(new BaseEvent(EventCodes.EVENT_TO_NEXT_FRAGMENT, bean));
    }

    @Override
    public void onDestroyView() {
        ivTip = null;
        soundPlayer.stop();
        gridView.clearAnimations();
        super.onDestroyView();
    }
}
