/*
 * Runs a memory game in which icons are scattered over twelve grid slots, shown briefly and then
 * hidden, and the user must tap every slot that held an icon. initViews reads the arguments and
 * picks either one story's icons or every story's icons when the story index is negative. The grid
 * is built in a one-shot layout listener, once the container has its real height. onItemClick
 * compares each tap with correctIndices: a wrong tap reshuffles and replays the round, while
 * tapping every correct slot posts EVENT_TO_NEXT_FRAGMENT on EventBus. Delayed steps check
 * isDetached or ivTip before touching views, because onDestroyView sets ivTip to null.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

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

import com.telritra.android.adapter.listener.ActionCallback;
import com.telritra.android.adapter.listener.ItemClickListener;
import com.telritra.android.bean.BaseEvent;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.Story;
import com.telritra.android.lifecycle.LifecycleListener;
import com.telritra.android.enums.SentenceEnum;
import com.telritra.android.util.AudioPlayer;
import com.telritra.android.util.EventCodes;
import com.telritra.android.util.LogUtils;
import com.telritra.android.maker.R;
import com.telritra.android.maker.R2;
import com.telritra.android.maker.adpater.ThemeDataAdapter;
import com.telritra.android.maker.adpater.language.LearnOneAdapter;
import com.telritra.android.maker.data.ExaminationType;
import com.telritra.android.maker.data.bean.SceneResult;
import com.telritra.android.maker.data.bean.SceneResultsGroup;
import com.telritra.android.maker.data.bean.local.Card;
import com.telritra.android.maker.data.bean.local.ToNextFragmentBean;
import com.telritra.android.maker.learn.LearnFragmentFactory;
import com.telritra.android.maker.widget.GuideBar;
import com.telritra.android.maker.widget.MyGridView;
import com.telritra.android.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives grid taps as ItemClickListener, and a card action as CardActionListener that ends the
 * preview early.
 */
public class FragmentLearnOne extends BaseFragment<LifecycleListener> implements ItemClickListener, LearnOneAdapter.CardActionListener {

    @BindView(R2.id.guideBar)
    GuideBar guideBar;
    @BindView(R2.id.maskLayout)
    View maskLayout;
    @BindView(R2.id.iv_tip)
    ImageView ivTip;
    @BindView(R2.id.grid_content)
    RelativeLayout gridContent;

    /**
     * Built in initViews as scene count, dash, storyIndex+1, space, topic title; for example, 5
     * scenes, storyIndex 1 and topic "Fruit" give "5-2 Fruit".
     */
    String title;
    /**
     * Icons to hide in a round, chosen once in initViews and placed again by each shuffleIcons
     * call.
     */
    ArrayList<Icon> icons;

    private SceneResultsGroup sceneResultsGroup;

    private int userType;
    private int topicType;
    private String topicId;
    private String topicTitle;
    private int pavilionId;

    int groupIndex;
    /**
     * A negative value selects group mode, which uses the icons of all stories in
     * sceneResultsGroup.
     */
    int storyIndex;

    /**
     * Maps a slot position (0 to 11) to the icon placed there; replaced on every buildCards call.
     */
    SparseArray<Icon> iconArray;

    // 本次答题正确的所有卡片的原始下标
    ArrayList<Integer> correctIndices;

    /**
     * Holds only slots of the current layout; it is cleared on a wrong tap, and goToNext runs once
     * its size equals correctIndices.size().
     */
    ArrayList<Integer> answeredIndices; // 已答对了的卡片原始下标

    int year;
    int week;
    private boolean isLastScene = false;
    Boolean isTest;

    /**
     * Created in initViews and stopped in onDestroyView.
     */
    private AudioPlayer soundPlayer;

    /**
     * Stays null until the first layout pass creates it; later rounds swap its cards through
     * setCards instead of creating a new grid.
     */
    MyGridView gridView;

    /**
     * Stores every value under a string key; initViews must read back the same keys.
     */
    public static FragmentLearnOne newInstance(int userType, int topicType, String topicId, String topicTitle,
                                        SceneResultsGroup sceneResultsGroup,
                                        int groupIndex, int storyIndex,
                                        String curSceneKey,
                                        int year, int week, boolean isLastScene, int fiveStoryProgress,
                                        boolean isTest, int palaceId) {
        Bundle args = new Bundle();
        FragmentLearnOne f = new FragmentLearnOne();
        args.putInt("KEY_USER_TYPE", userType);
        args.putInt("KEY_TOPIC_TYPE", topicType);
        args.putString("TOPIC_ID", topicId);
        args.putString("TOPIC_TITLE", topicTitle);
        args.putSerializable("SCENE_RESULT_GROUP", sceneResultsGroup);
        args.putInt("GROUP_INDEX", groupIndex);
        args.putInt("KEY_STORY_INDEX", storyIndex);
        args.putString("SCENE_KEY", curSceneKey);
        args.putInt("KEY_YEAR", year);
        args.putInt("KEY_WEEK", week);
        args.putBoolean("KEY_IS_LAST_SCENE", isLastScene);
        args.putBoolean("IS_TEST", isTest);
        args.putInt("FIVE_ICON_PROGRESS", fiveStoryProgress);
        args.putInt("PAVILION_ID", palaceId);
        f.setArguments(args);
        return f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_language_learn_one_n;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {
        // An empty listener still makes the mask consume clicks, so the grid beneath ignores taps
        // while the mask is visible during tip animations.
        maskLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        guideBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishScreen();
            }
        });

        // Waits for layout so that gridContent.getHeight() returns the real size rather than 0.
        gridContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener on its first call builds the grid only once;
                // removeGlobalOnLayoutListener is the name used before API 16.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    gridContent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    gridContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

                // 播放语音
                postDelayedTask(new Runnable() {
                    @Override
                    public void run() {
                        playTipAudio();
                    }
                }, 200);

                // 调整卡片大小
                int height = gridContent.getHeight()
                        - getResources().getDimensionPixelSize(R.dimen.M30)
                        - getResources().getDimensionPixelSize(R.dimen.M35)
                        - getResources().getDimensionPixelSize(R.dimen.M46);
                // Each row gets a third of the height left after three dimension margins; for
                // example, a 900 px container with 111 px of margins gives (900 - 111) / 3 = 263
                // px. This fragment serves as both the item and card-action listener.
                gridView = new MyGridView(getActivity(), buildCards(), height / 3, FragmentLearnOne.this, FragmentLearnOne.this);
                gridContent.addView(gridView);
            }
        });
    }

    /**
     * Plays the spoken instructions, then starts the round 300 ms after playback completes, but
     * only if the view still exists.
     */
    private void playTipAudio() {
        soundPlayer.playResource(R.raw.audio_doing_tips_for_t1, -1.0F, new AudioPlayer.PlayCompleteListener() {
            @Override
            public void onComplete(long endTime) {
                postDelayedTask(new Runnable() {
                    @Override
                    public void run() {
                        if (!isViewDestroyed()) {
                            startRound();
                        }
                    }
                }, 300);
            }
        }, false);
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created before any tap can arrive, because onItemClick reads it unconditionally.
        answeredIndices = new ArrayList<>();
        soundPlayer = new AudioPlayer(getActivity());
        userType = getArguments().getInt("KEY_USER_TYPE");
        topicType = getArguments().getInt("KEY_TOPIC_TYPE");
        topicId = getArguments().getString("TOPIC_ID");
        topicTitle = getArguments().getString("TOPIC_TITLE");
        sceneResultsGroup = (SceneResultsGroup) getArguments().getSerializable("SCENE_RESULT_GROUP");
        groupIndex = getArguments().getInt("GROUP_INDEX");
        storyIndex = getArguments().getInt("KEY_STORY_INDEX");
        getArguments().getString("SCENE_KEY");
        getArguments().getInt("FIVE_ICON_PROGRESS");
        // Reads sceneResultsGroup without a null check, so the argument must be present.
        title = sceneResultsGroup.sceneResults.size() + "-" + (storyIndex+1) + " " + topicTitle;

        year = getArguments().getInt("KEY_YEAR");

        week = getArguments().getInt("KEY_WEEK");
        isLastScene = getArguments().getBoolean("KEY_IS_LAST_SCENE", false);
        isTest = getArguments().getBoolean("IS_TEST", false);
        pavilionId = getArguments().getInt("PAVILION_ID");

        ExaminationType examinationType;
        // A story index of zero or more uses that story's icons and picks WORD or VOICE from its
        // type. Any other value gathers the data of every scene for getPalaceIcons and picks
        // GLOBAL_T1_TO_T3.
        if (storyIndex > -1) {
            Story story = sceneResultsGroup.sceneResults.get(storyIndex).getData();
            icons = ThemeDataAdapter.getStoryIcons(story);
            if (story.getType().intValue() == SentenceEnum.WORDS.value()) {
                examinationType = ExaminationType.WORD;
            } else {
                examinationType = ExaminationType.VOICE;
            }
        } else {
            List<Story> gameStories = new ArrayList<>();
            for (SceneResult<Story> result : sceneResultsGroup.sceneResults) {
                gameStories.add(result.getData());
            }
            icons = ThemeDataAdapter.getPalaceIcons(gameStories);
            examinationType = ExaminationType.GLOBAL_T1_TO_T3;
        }

        guideBar.setOnCenterTitle(TextUtils.isEmpty(title) ? "" : title + "：语词记忆1");
        // The mask and tip both start hidden; showTip animates only when ivTip is GONE, so this
        // state is needed for the first tip to appear.
        maskLayout.setVisibility(View.GONE);
        ivTip.setVisibility(View.GONE);

        LogUtils.logObjects("做题1界面,title = " + title + ",index=" + storyIndex, sceneResultsGroup);
    }

    public void finishScreen() {
        getActivity().finish();
    }

    /**
     * Always returns 12 cards, and slots that shuffleIcons did not fill stay as empty cards. For
     * example, 5 icons give 5 cards at random slots and 7 empty ones.
     */
    private List<Card> buildCards() {
        iconArray = shuffleIcons();
        ArrayList<Card> cards = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            cards.add(new Card()); // 先设置成空的Card
        }
        for (int index = 0; index < iconArray.size(); index++) {
            // keyAt returns the slot position, which is also the card's index in the list.
            int randomIndex = iconArray.keyAt(index);
            cards.get(randomIndex).icon = iconArray.get(randomIndex);
        }
        return cards;
    }

    /**
     * Gives each icon its own random slot by redrawing until the drawn slot is free, and records
     * each slot in correctIndices. icons must hold at most 12 entries, or the redraw loop never
     * ends. correctIndices is cleared rather than replaced, so it is the same list object across
     * reshuffles.
     */
    private SparseArray<Icon> shuffleIcons() {
        SparseArray<Icon> iconSparseArray = new SparseArray<>();

        if (correctIndices == null) {
            correctIndices = new ArrayList<>();
        } else {
            correctIndices.clear();
        }
        for (int i = 0; i < icons.size(); i++) {
            int newIndex;
            while (true) {
                newIndex = EventCodes.randomInt(12);
                if (iconSparseArray.get(newIndex) == null) { // 确保新位置是空位才行
                    break;
                }
            }
            iconSparseArray.put(newIndex, icons.get(i));
            correctIndices.add(newIndex);
        }

        return iconSparseArray;
    }


    @Override
    public void onItemClick(ViewGroup parent, View clickedView, int index, Object object) {
        // index is the tapped slot, and the tap counts as correct only if an icon was placed there
        // in the current layout.
        if (correctIndices.contains(index)) {
            // 答对了
            gridView.showOverlayAt(index, false, 200, new LearnOneAdapter.DoneCallback() {
                @Override
                public void onDone() {
                    gridView.markChecked(index);
                }
            });
            soundPlayer.playResource(R.raw.audio_passed_t5, 0.6F, null, true);
            postDelayedTask(new Runnable() {
                @Override
                public void run() {
                    ivTip.setBackgroundResource(R.mipmap.title_pic_right);
                    // Only the last missing slot takes this branch, and it is recorded after the
                    // tip fades. For example, with 4 correct slots and 3 answered, a new fourth
                    // tap gives 3 + 1 == 4, so showTip runs and then the add reaches 4 and calls
                    // goToNext. Re-tapping an answered slot adds nothing.
                    if (!answeredIndices.contains(index) && answeredIndices.size() + 1 == correctIndices.size()) {
                        // 全部已经答对了
                        showTip(new ActionCallback() {
                            @Override
                            public void onAction() {
                                answeredIndices.add(index);
                                if (answeredIndices.size() == correctIndices.size()) {
                                    goToNext();
                                }
                            }
                        });
                    } else if (!answeredIndices.contains(index)) {
                        answeredIndices.add(index);
                    }
                }
            }, 500);
        } else {
            // 答错了
            ivTip.setBackgroundResource(R.mipmap.title_pic_wrong);
            soundPlayer.playResource(R.raw.error_bell, 0.4F, null, true);
            // Drops pending delayed work before the grid is rebuilt.
            cancelPendingTasks();
            showTip(new ActionCallback() {
                @Override
                public void onAction() {
                    // Runs after the wrong tip hides: progress resets, icons move to new random
                    // slots, and the preview plays again.
                    answeredIndices.clear();
                    gridView.setCards(buildCards());
                    startRound();
                }
            });
        }
    }

    /**
     * Runs showOverlays over 200 ms, switches the grid to more mode, and then schedules
     * nextRoundRunnable 1000 ms later to hide the overlays and enable selection.
     */
    private void startRound() {
        gridView.showOverlays(false, 200, new LearnOneAdapter.DoneCallback() {
            @Override
            public void onDone() {
                gridView.setMoreMode();
                postDelayedTask(nextRoundRunnable, 1000);
            }
        });
    }

    /**
     * Kept as a field so that onCardAction can cancel this exact instance through removeTask.
     */
    Runnable nextRoundRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isDetached()) {
                if (ivTip != null) {
                    gridView.hideOverlays(false, 0, new LearnOneAdapter.DoneCallback() {
                        @Override
                        public void onDone() {
                            if (!isDetached()) {
                                if (ivTip != null) {
                                    gridView.setSelectMode();
                                }
                            }
                        }
                    });
                }
            }
        }
    };

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, int position, Object object) {
        return false;
    }

    @Override
    public void onCardAction(ViewGroup parent, View view, int index, Card card) {
        removeTask(nextRoundRunnable);
        gridView.hideOverlays(false, 0, null);
        gridView.setSelectMode();
    }

    /**
     * Acts only while the tip is visible; the mask blocks taps during the 200 ms fade, and
     * callback runs when the fade ends.
     */
    final void hideTip(final ActionCallback callback) {
        if (!isDetached()) {
            if (ivTip != null && ivTip.getVisibility() == View.VISIBLE) {
                maskLayout.setVisibility(View.VISIBLE);
                AlphaAnimation ani = new AlphaAnimation(1, 0);
                ani.setDuration(200);
                if (callback != null) {
                    ani.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            maskLayout.setVisibility(View.GONE);
                            callback.onAction();
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }
                ivTip.startAnimation(ani);
                ivTip.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Acts only while the tip is GONE, so a call made while a tip is showing is ignored and its
     * callback never runs. The sequence is a 200 ms fade-in, a 300 ms hold and then hideTip's 200
     * ms fade-out, so callback fires about 700 ms after the call.
     */
    final void showTip(final ActionCallback callback) {
        if (!isDetached()) {
            if (ivTip != null && ivTip.getVisibility() == View.GONE) {
                maskLayout.setVisibility(View.VISIBLE);
                AlphaAnimation ani = new AlphaAnimation(0, 1);
                ani.setDuration(200);
                ani.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        postDelayedTask(new Runnable() {
                            @Override
                            public void run() {
                                if (!isDetached()) {
                                    if (ivTip != null) {
                                        hideTip(callback);
                                    }
                                }
                            }
                        }, 300);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                ivTip.startAnimation(ani);
                ivTip.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds the scene key from the formatted group index and "0". It packs this fragment's state
     * and correctIndices into the bean and posts it, and whichever code subscribes to the event
     * decides the next screen.
     */
    final void goToNext() {
        String realPos = LearnFragmentFactory.getInstance().formatStepNumber(groupIndex);
        String curSceneKey = LearnFragmentFactory.getInstance().combineKey(realPos, String.valueOf(0));

        ToNextFragmentBean toNextFragmentBean = new ToNextFragmentBean(userType, topicType, 2, topicId, topicTitle, sceneResultsGroup,
                groupIndex, storyIndex, curSceneKey, year, week, null, correctIndices, -1, isLastScene, -1, 0, isTest, pavilionId);
        EventBus.getDefault().post(new BaseEvent(EventCodes.EVENT_TO_NEXT_FRAGMENT, toNextFragmentBean));
    }

    @Override
    public void onDestroyView() {
        // ivTip is set to null before teardown, so delayed runnables that check ivTip != null skip
        // their view work.
        ivTip = null;
        soundPlayer.stop();
        gridView.clearAnimations();
        super.onDestroyView();
    }
}
