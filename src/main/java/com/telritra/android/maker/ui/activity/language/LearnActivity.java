/*
 * Shows one learning step at a time in a single content container, choosing the fragment from
 * state carried by sticky EventBus events. Each of the three handled events copies fields from its
 * bean into the activity's fields and then calls showFragment, which reads those fields to build
 * and commit the matching fragment. The fields persist between events, and the T6 event overwrites
 * only some of them, so values such as sceneResultsGroup from an earlier event stay in place. A
 * voice story in the current group takes precedence over the task number. Otherwise currentTask
 * selects the fragment, and if no fragment can be chosen the failure is reported and the activity
 * finishes.
 */
package com.telritra.android.maker.ui.activity.language;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tencent.bugly.crashreport.CrashReport;
import com.telritra.android.bean.BaseEvent;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.SceneGroup;
import com.telritra.android.bean.Story;
import com.telritra.android.enums.SentenceEnum;
import com.telritra.android.util.EventCodes;
import com.telritra.android.util.LogUtils;
import com.telritra.android.maker.R;
import com.telritra.android.maker.adpater.ThemeDataAdapter;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.data.bean.SceneResultsGroup;
import com.telritra.android.maker.data.bean.SpeckStory;
import com.telritra.android.maker.data.bean.local.IntentLearnBean;
import com.telritra.android.maker.data.bean.local.ToNextFragmentBean;
import com.telritra.android.maker.learn.LearnFragmentFactory;
import com.telritra.android.maker.ui.fragment.language.learn.FragmentLearnOne;
import com.telritra.android.maker.ui.fragment.language.learn.FragmentLearnStoryFive;
import com.telritra.android.maker.ui.fragment.language.learn.FragmentLearnStoryVoice;
import com.telritra.android.maker.ui.fragment.language.learn.FragmentLearnThree;
import com.telritra.android.maker.ui.fragment.language.learn.FragmentLearnTwo;
import com.telritra.android.maker.ui.fragment.language.learn.FragmentSpeckStory;
import com.telritra.android.maker.utils.AppPrefs;
import com.telritra.android.ui.activity.BaseActivity;
import com.telritra.android.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LearnActivity extends BaseActivity {

    private FragmentTransaction transaction = null;
    private FragmentManager fragmentManager;

    private SpeckStory speckStory;
    /**
     * Set only by the T6 event and passed to FragmentSpeckStory. It is created lazily, so it stays
     * null until a T6 event carries clocks. Entries from an earlier event are overwritten under
     * the same key, not cleared.
     */
    private HashMap<Integer, Long> sandyClocks;

    private int userType;
    private int topicType;
    /**
     * Selects the fragment in showFragment. -1 and 1 both map to FragmentLearnOne, and 2, 3, 5 and
     * 6 each map to their own fragment. Any other value makes showFragment report the problem and
     * finish.
     */
    private int currentTask;
    private String topicId;
    private String topicTitle;
    private SceneResultsGroup sceneResultsGroup;
    private int groupIndex;
    private int storyIndex;
    private SceneGroup sceneGroup;
    private int year;
    private int week;
    private String scoreId;
    /**
     * Icon positions handed to FragmentLearnThree. When an event leaves this null or empty, task 3
     * fills it from pickShuffledIndices, and that value is reused on later calls until an event
     * replaces it.
     */
    private ArrayList<Integer> elementSequence;
    private boolean isLastScene;
    private int score5;
    /**
     * Holds the bean's score3 value. It is passed back out as the score argument of the
     * ToNextFragmentBean built for task 5.
     */
    private int score;
    private String sceneKey;
    private int iconProgress;
    private boolean test;
    private int pavilionId;

    /**
     * Starts the activity with no extras. The activity reads no intent data, so all step data must
     * arrive through a sticky event handled by onEventMainThread.
     */
    public static void launch(Context activity) {
        Intent intent = new Intent(activity, LearnActivity.class);
        activity.startActivity(intent);
    }

    private List<Icon> loadIcons(Story story) {
        return ThemeDataAdapter.getStoryIcons(story);
    }

    /**
     * Behaves the same as launch: there are no extras, so the next step's data also has to come
     * through a sticky event.
     */
    public static void launchAgain(Context context) {
        Intent intent = new Intent(context, LearnActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_learn;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Kept in a field so that showFragment can reuse it. showFragment fetches a fresh manager
        // if this one has been destroyed.
        fragmentManager = getSupportFragmentManager();
        // The guard keeps a repeated initViews from registering twice, which EventBus rejects with
        // an exception. Because the subscriber is sticky, registering also delivers the most
        // recent matching sticky event right away.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {

    }

    /**
     * Sticky so that an event posted before this activity existed is still received after
     * registration. MAIN so that the fragment transaction runs on the UI thread. Event ids other
     * than the three below are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent event) {
        if (EventCodes.TO_NEXT_FRAGMENT == event.eId) {
            LogUtils.log("收到广播-----TO_NEXT_FRAGMENT");
            // The cast assumes that TO_NEXT_FRAGMENT always carries a ToNextFragmentBean. Any
            // other payload throws ClassCastException here.
            ToNextFragmentBean bean = (ToNextFragmentBean) event.data;
            this.userType = bean.userType;
            this.topicType = bean.topicType;
            this.currentTask = bean.currentTask;
            this.topicId = bean.topicId;
            this.topicTitle = bean.topicTitle;
            this.sceneResultsGroup = bean.sceneResultsGroup;
            this.groupIndex = bean.groupIndex;
            this.storyIndex = bean.storyIndex;
            this.sceneKey = bean.sceneKey;
            this.year = bean.year;
            this.week = bean.week;
            this.scoreId = bean.scoreId;
            this.elementSequence = bean.elementSequence;
            this.isLastScene = bean.isLastScene;
            this.score5 = bean.score5;
            this.score = bean.score3;
            // The bean's sceneProgress is stored as iconProgress, which is the value the fragments
            // receive.
            this.iconProgress = bean.sceneProgress;
            this.test = bean.test;
            this.pavilionId = bean.pavilionId;

            showFragment();
        } else if (EventCodes.TO_LEARN_ACTIVITY_T5 == event.eId) {
            LogUtils.log("收到广播-----TO_LEARN_ACTIVITY_T5");
            IntentLearnBean bean = (IntentLearnBean) event.data;
            this.userType = bean.getUserType();
            this.topicType = bean.getTopicType();
            this.currentTask = bean.getCurrentTask();
            this.topicId = bean.getTopicId();
            this.topicTitle = bean.getTopicTitle();
            this.sceneResultsGroup = bean.getSceneResultsGroup();
            this.groupIndex = bean.getGroupIndex();
            this.storyIndex = bean.getStoryIndex();
            this.sceneKey = bean.getSceneKey();
            this.year = bean.getYear();
            this.week = bean.getWeek();
            this.scoreId = bean.getScoreId();
            this.elementSequence = bean.getElementSequence();
            this.isLastScene = bean.isLastScene();
            this.score5 = bean.getScore5();
            this.score = bean.getScore3();
            this.iconProgress = bean.getIcon_progress();
            this.test = bean.isTest();
            this.pavilionId = bean.getPavilionId();

            showFragment();
        } else if (EventCodes.TO_LEARN_ACTIVITY_T6 == event.eId) {
            LogUtils.log("收到广播-----TO_LEARN_ACTIVITY_T6");
            IntentLearnBean bean = (IntentLearnBean) event.data;
            this.userType = bean.getUserType();
            this.topicType = bean.getTopicType();
            this.currentTask = bean.getCurrentTask();
            this.speckStory = bean.getSpeckStory();
            SparseArray<Long> sandyClocks = bean.getSandyClocks();
            // A null SparseArray leaves the existing map, or null, as it is.
            if (sandyClocks != null) {
                if (this.sandyClocks == null) {
                    this.sandyClocks = new HashMap<>();
                }
                // Each key from 0 to size()-1 is looked up with SparseArray.get and stored under
                // the same integer key in the map.
                for (int i = 0; i < sandyClocks.size(); i++) {
                    this.sandyClocks.put(i, sandyClocks.get(i));
                }
            }

            this.groupIndex = bean.getGroupIndex();
            this.storyIndex = bean.getStoryIndex();
            this.sceneGroup = bean.getSceneGroup();
            this.year = bean.getYear();
            this.week = bean.getWeek();
            this.topicTitle = bean.getTopicTitle();
            this.test = bean.isTest();

            showFragment();
        }
    }


    /**
     * Builds the fragment for the current fields and replaces whatever is in content_container
     * with it. It runs after every handled event, so each event either swaps in one step fragment
     * or finishes the activity.
     */
    public void showFragment() {
        // When the user manager treats this pavilion and topic type as unscheduled, year and week
        // are zeroed before they reach any fragment. This also overwrites the values the event
        // stored in the fields.
        if (AppContext.getInstance().getUserManager().isWithoutSchedule(pavilionId, topicType)) {
            year = 0;
            week = 0;
        }

        BaseFragment fragment = null;
        if (sceneResultsGroup != null) {
            // An index past the last scene is reported and ends the activity instead of building a
            // fragment. For example, with 4 scenes, a storyIndex of 4 fails because 4 > 3.
            if (storyIndex > sceneResultsGroup.sceneResults.size() - 1) {
                CrashReport.postCatchedException(new RuntimeException("创建fragment异常，检查storyIndex" + storyIndex));
                finish();
                return;
            }

            // 判断是否是语音场景
            if (storyIndex >= 0 && storyIndex < sceneResultsGroup.sceneResults.size()) {
                Story story = getStory(sceneResultsGroup, storyIndex);
                // sceneKey is rebuilt from the formatted group number and the story's order. It
                // replaces the value the event carried, whether or not the story turns out to be a
                // voice one.
                sceneKey = LearnFragmentFactory.getInstance().combineKey(LearnFragmentFactory.getInstance().formatStepNumber(groupIndex),
                        String.valueOf(story.getOrder()));
                // A voice story takes precedence over currentTask: the voice fragment is committed
                // here and the switch is skipped entirely.
                if (story.getType() == SentenceEnum.VOICE.value()) {
                    fragment = FragmentLearnStoryVoice.newInstance(userType, topicType,
                            topicId, topicTitle, sceneResultsGroup, groupIndex, storyIndex, sceneKey, year, week, isLastScene,
                            iconProgress, test, pavilionId);
                    // A destroyed manager cannot begin transactions, so the activity's current
                    // support manager is fetched again.
                    if (fragmentManager.isDestroyed()) {
                        fragmentManager = getSupportFragmentManager();
                    }
                    transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.content_container, fragment);
                    transaction.commit();
                    return;
                }
            }
        }
        switch (currentTask) {
            case -1:
            case 1: {
                fragment = FragmentLearnOne.newInstance(userType, topicType, topicId, topicTitle, sceneResultsGroup, groupIndex, storyIndex, sceneKey, year, week, isLastScene,
                        iconProgress, test, pavilionId);
            }
            break;
            case 2: {
                fragment = FragmentLearnTwo.newInstance(userType, topicType, topicId, topicTitle, sceneResultsGroup, groupIndex, storyIndex, sceneKey, year, week, isLastScene,
                        iconProgress, test, pavilionId);
            }
            break;
            case 3: {
                // Computed only when the event supplied no sequence, so a sequence from the caller
                // is passed through unchanged.
                if (elementSequence == null || elementSequence.size() == 0) {
                    elementSequence = pickShuffledIndices(sceneResultsGroup, storyIndex);
                }
                fragment = FragmentLearnThree.newInstance(userType, topicType, topicId, topicTitle, sceneResultsGroup, groupIndex, storyIndex, sceneKey, year, week,
                        scoreId, elementSequence, isLastScene, iconProgress, test, pavilionId);
            }
            break;
            case 5: {
                // 判断是否是语音场景
                Story story = getStory(sceneResultsGroup, storyIndex);
                if (story != null && story.getType() == SentenceEnum.VOICE.value()) {
                    fragment = FragmentLearnStoryVoice.newInstance(userType, topicType,
                            topicId, topicTitle, sceneResultsGroup, groupIndex, storyIndex, sceneKey, year, week, isLastScene,
                            iconProgress, test, pavilionId);
                } else {
                    // FragmentLearnStoryFive.newInstance takes no arguments, so task 5's state
                    // goes through AppPrefs under KEY_FIVE_LEARN_FRAGMENT instead. The saved bean
                    // has its task fixed at 5.
                    ToNextFragmentBean bean = new ToNextFragmentBean(userType, topicType, 5, topicId, topicTitle, sceneResultsGroup,
                            groupIndex, storyIndex, sceneKey, year, week, scoreId, elementSequence, score, isLastScene, score5, iconProgress, test, pavilionId);
                    AppPrefs.getInstance().saveObject("KEY_FIVE_LEARN_FRAGMENT", bean);
                    fragment = FragmentLearnStoryFive.newInstance();
                }
            }
            break;
            case 6: {
                // Uses speckStory, sandyClocks and sceneGroup, which only the T6 event sets.
                fragment = FragmentSpeckStory.newInstance(userType, topicType, speckStory.name, speckStory, sandyClocks, groupIndex, storyIndex, sceneGroup, year, week, topicTitle,
                        test);
            }
            break;
            default: {
                // No fragment is built here, so the null check below also reports the failure and
                // finishes.
                CrashReport.postCatchedException(new RuntimeException("创建fragment异常"));
            }
        }
        if (fragment != null) {
            LogUtils.log("创建fragment成功");
            // Committing a transaction on a finishing or destroyed activity fails, so the step is
            // dropped and the activity finishes.
            if (isFinishing() || isDestroyed()) {
                LogUtils.log("Activity异常");
                finish();
                return;
            }
            if (fragmentManager.isDestroyed()) {
                fragmentManager = getSupportFragmentManager();
            }
            transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.content_container, fragment);
            transaction.commit();
        } else {
            LogUtils.log("创建fragment异常");
            CrashReport.postCatchedException(new RuntimeException("创建fragment异常，检查Task"));
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the whole learning screen. None of the replace transactions here are added
        // to the back stack, so there is nothing to pop.
        finish();
    }


    /**
     * Returns the data of the scene at position. The bounds check reads the storyIndex field, and
     * every caller in this class passes storyIndex as position.
     */
    private Story getStory(SceneResultsGroup sceneResultsGroup, int position) {
        if (storyIndex >= 0 && storyIndex <= sceneResultsGroup.sceneResults.size()) {
            return sceneResultsGroup.sceneResults.get(position).getData();
        }

        return null;
    }

    /**
     * 从剩余的列表中去选择图标
     */
    private ArrayList<Integer> pickShuffledIndices(SceneResultsGroup sceneResultsGroup, int position) {
        // Picks one distinct slot in 0..11 for each icon of the story, in random order. Each round
        // draws from the candidates still left and removes the one drawn, so no slot repeats. For
        // example, with 3 icons the draws range over 12, 11 and 10 candidates, giving something
        // like [7, 0, 10].
        List<Icon> result = loadIcons(getStory(sceneResultsGroup, position));
        ArrayList<Integer> list = new ArrayList<>();
        int size = result.size();
        // This bounds the slots, so the story's icon count must not exceed it for every draw to
        // find a candidate.
        int totalIconNumber = 12;

        ArrayList<Integer> fakeIndices = new ArrayList<>();
        for (int i = 0; i < totalIconNumber; i++) {
            fakeIndices.add(i);
        }
        for (int i = 0; i < size; i++) {
            int rand = randomInt(totalIconNumber - i);
            list.add(fakeIndices.get(rand));
            // rand is an int, so List.remove(int) removes by position, taking out the value just
            // added to the result.
            fakeIndices.remove(rand);
        }

        return list;
    }

    /**
     * Returns a uniform value in 0..max-1. When max is zero or negative it returns 0 rather than
     * letting nextInt throw.
     */
    public static int randomInt(int max) {
        if (max <= 0) {
            return 0;
        }
        Random random = new Random();
        return random.nextInt(max);
    }
}
