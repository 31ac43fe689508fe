/*
 * Shows a student's scene groups for one theme as a paged list where the student can play scene
 * voices, open learning screens and submit scores, and earned stars fly into four colour counters.
 * Setup values arrive through AppPrefs and are read in initFooter. loadPage then loads the subject
 * once and asks the presenter for the scenes and the score range. Results come back through view
 * callbacks such as showTopicResult, showThemeGroups and the statistics methods, which update the
 * shared topicResult and speckStory and rebind visible rows. Score clicks from the adapter go
 * through the submit methods to the presenter, and the statistics callbacks then run
 * flyStatisticsStars and mark the submitted results as counted.
 */
package com.telritra.android.maker.ui.fragment.language;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.gcssloop.widget.PagerConfig;
import com.gcssloop.widget.PagerGridLayoutManager;
import com.gcssloop.widget.PagerGridSnapHelper;
import com.google.gson.Gson;
import com.telritra.android.adapter.BaseAdapter;
import com.telritra.android.bean.BaseEvent;
import com.telritra.android.bean.Story;
import com.telritra.android.bean.Subject;
import com.telritra.android.callback.LoadCallback;
import com.telritra.android.enums.SentenceEnum;
import com.telritra.android.enums.TopicType;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.MyApplication;
import com.telritra.android.maker.R;
import com.telritra.android.maker.adpater.ThemeDataAdapter;
import com.telritra.android.maker.adpater.language.AsrListForStudentAdapter;
import com.telritra.android.maker.adpater.language.AsrSpeckStoryListForStudentAdapter;
import com.telritra.android.maker.data.bean.SceneResult;
import com.telritra.android.maker.data.bean.SceneResultsGroup;
import com.telritra.android.maker.data.bean.Score;
import com.telritra.android.maker.data.bean.SpeckProspect;
import com.telritra.android.maker.data.bean.SpeckStory;
import com.telritra.android.maker.data.bean.SpeckStoryResultGroup;
import com.telritra.android.maker.data.bean.local.IntentLearnBean;
import com.telritra.android.maker.data.bean.local.SandyClockBean;
import com.telritra.android.maker.data.bean.local.ToSceneListBean;
import com.telritra.android.maker.data.bean.network.SchoolPavilionBean;
import com.telritra.android.maker.data.bean.network.Theme;
import com.telritra.android.maker.data.bean.network.TopicSelectedStatus;
import com.telritra.android.maker.data.bean.network.TopicStatistics;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.maker.data.bean.theme.ThemeSceneGroup;
import com.telritra.android.maker.data.bean.theme.TopicResult;
import com.telritra.android.maker.learn.LearnFragmentFactory;
import com.telritra.android.maker.learn.contract.SceneScoreView;
import com.telritra.android.maker.learn.contract.TopicStatisticsView;
import com.telritra.android.maker.ui.activity.StudentReportActivity;
import com.telritra.android.maker.ui.activity.language.ChildSceneScoreActivity;
import com.telritra.android.maker.ui.activity.language.LearnActivity;
import com.telritra.android.maker.ui.fragment.base.BasePresenterListFragment;
import com.telritra.android.maker.utils.AppPrefs;
import com.telritra.android.maker.widget.ChildScoreDialog;
import com.telritra.android.maker.widget.ChildScoreView;
import com.telritra.android.maker.widget.StudentInfoWidget;
import com.telritra.android.util.AudioPlayer;
import com.telritra.android.util.AudioPlayer2;
import com.telritra.android.util.EventCodes;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;
import com.telritra.android.util.FileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

public class FragmentSceneList extends BasePresenterListFragment<SceneResult<Story>, SceneScoreView> implements TopicStatisticsView {
    /**
     * Student whose results are listed; initFooter falls back to loginUser when no student is
     * selected, and loadPage sends its id with every scene and score-range request.
     */
    private User studentUser;

    /**
     * Wraps one scene's id and scoreValue in a single-entry map list and sends it through
     * showSceneRectList. groupPos and scenePos index topicResult, while groupIndex and subIndex
     * only travel on with the request together with the star counts. The scoring flag is set
     * before the request goes out.
     */
    private void submitSceneScore(int groupIndex, int subIndex, int groupPos, int scenePos, String scoreValue, int machine, int teacher, int direct, int purpleDirect, Rect rect) {
        SceneResult<Story> sceneResult = this.topicResult.sceneResultsGroups.get(groupPos).sceneResults.get(scenePos);
        List<Map<String, String>> scores = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        map.put(sceneResult.getId(), scoreValue);
        scores.add(map);
        this.scoring = true;
        this.presenter.showSceneRectList(scores, groupIndex, subIndex, machine, teacher, direct, purpleDirect, rect);
    }

    /**
     * Scores the group-wide T1 to T3 result with the value "1". Index groupPos picks the group,
     * while the star counts only carry through to the presenter.
     */
    private void submitGlobalScore(int groupIndex, int subIndex, int groupPos, int machine, int teacher, int direct, int purpleDirect, Rect rect) {
        SceneResult<List<Story>> globalResult = this.topicResult.sceneResultsGroups.get(groupPos).globalT1ToT3Result;
        List<Map<String, String>> scores = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        map.put(globalResult.getId(), "1");
        scores.add(map);
        this.scoring = true;
        this.presenter.showSceneRectList(scores, groupIndex, subIndex, machine, teacher, direct, purpleDirect, rect);
    }

    /**
     * Scores one speck prospect with the value "3", which showStatisticsDetail later maps back to
     * that prospect's statistics flag. Only the direct star count is passed and machine, teacher
     * and purple go as zero, so only red stars fly for a prospect.
     */
    private void submitProspectScore(int groupIndex, int subIndex, int groupPos, int prospectPos, int direct, Rect rect) {
        SpeckProspect prospect = this.speckStory.groups.get(groupPos).prospects.get(prospectPos);
        List<Map<String, String>> scores = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        map.put(prospect.id, "3");
        scores.add(map);
        this.scoring = true;
        this.presenter.showSceneRectList(scores, groupIndex, subIndex, 0, 0, direct, 0, rect);
    }

    /**
     * Ignores scoreValue and always sends "2", using showSceneRects instead of showSceneRectList.
     */
    private void submitManualScore(int groupIndex, int subIndex, int groupPos, int scenePos, String scoreValue, int machine, int teacher, int direct, int purpleDirect, Rect rect) {
        SceneResult<Story> sceneResult = this.topicResult.sceneResultsGroups.get(groupPos).sceneResults.get(scenePos);
        List<Map<String, String>> scores = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        map.put(sceneResult.getId(), "2");
        scores.add(map);
        this.scoring = true;
        this.presenter.showSceneRects(scores, groupIndex, subIndex, machine, teacher, direct, purpleDirect, rect);
    }

    /**
     * Looked up by pavilion id at the end of initFooter; initContent reads it to find the theme
     * background picture.
     */
    private SchoolPavilionBean pavilionBean;
    /**
     * Copied from the setup bean and forwarded in every IntentLearnBean built for global and scene
     * learning.
     */
    private int userType;
    /**
     * Its type decides whether year and week are forced to 0 for tools topics, and its pavilion id
     * selects the adapter options in createAdapter.
     */
    private SchoolPavilionBean.TopicTypeBean topicType;
    private Theme theme;
    private User loginUser;
    private Subject subject;
    private StudentInfoWidget studentInfoWidget;
    private GifImageView autoStarView;
    private GifImageView manualStarView;
    private GifImageView speckStoryStarView;
    /**
     * Created in initFooter; plays scene and prospect voices and the sound effects, and is stopped
     * before each adapter action and in onDestroyView.
     */
    AudioPlayer audioPlayer;
    private TextView autoStarCount;
    private TextView manualStarCount;
    private TextView speckStoryStarCount;
    private TextView allStarCount;
    /**
     * Set by showTopicResult; every index and id lookup for scenes and global results reads it, so
     * the submit and open methods need it loaded first.
     */
    private TopicResult topicResult;
    /**
     * Prospect data from showTopicResult; it may be null, in which case the adapter is given no
     * speck groups.
     */
    private SpeckStory speckStory;
    private GifImageView violetStarView;
    private TextView violetStarCount;
    /**
     * Set true by each submit method and back to false at the end of flyStatisticsStars, which
     * happens as soon as the flights are scheduled, before any star has landed.
     */
    private boolean scoring;
    /**
     * Score widget of the last score click; flyStatisticsStars reads the start position of each
     * star colour from it, so it must be set before a statistics callback arrives.
     */
    private ChildScoreView scoreView;
    /**
     * Same object as the base class adapter, kept with its concrete type so its group and
     * start-time methods can be called without casting.
     */
    private AsrListForStudentAdapter sceneAdapter;
    private View allStarsView;
    /**
     * Year and week of the topic; loadPage and onSpeckLockerClicked reset both fields to 0 for
     * tools topics, and initFooter derives the week label from week.
     */
    private int year;
    private int week;
    /**
     * Set by showThemeGroups to the finish state of the last matched group and consumed once by
     * playNarrateAfterDelay to play the unlock tip.
     */
    private boolean needUnlockTips = false;

    /**
     * Returns false as soon as one scene in group groupIndex has not been counted into the
     * statistics. An empty group counts as done.
     */
    private boolean isGroupStatisticsDone(int groupIndex) {
        // Reads the adapter's data rather than topicResult, so the check reflects the groups last
        // handed to the adapter; groupIndex here is the group position, not the list row.
        List<SceneResult<Story>> results = this.sceneAdapter.getData().get(groupIndex).sceneResults;
        for (SceneResult<Story> result : results) {
            if (!result.isStatistics()) {
                return result.isStatistics();
            }
        }
        return true;
    }

    /**
     * Builds the path of one star from rect to toRect, both in the same coordinate space.
     * AnimationSet(false) keeps each child's own interpolator, so x moves linearly while y
     * decelerates, which bends the flight. Example: rect at (100,400) and toRect at (20,40)
     * translate by (-80,-360) over 1000 ms after offset ms.
     */
    private Animation createFlyAnimation(Rect rect, Rect toRect, int offset) {
        AnimationSet animationSet = new AnimationSet(false);
        TranslateAnimation horizontalAnimation = new TranslateAnimation(0.0f, toRect.left - rect.left, 0.0f, 0.0f);
        horizontalAnimation.setInterpolator(new LinearInterpolator());
        TranslateAnimation verticalAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, toRect.top - rect.top);
        verticalAnimation.setInterpolator(new DecelerateInterpolator());
        animationSet.addAnimation(horizontalAnimation);
        animationSet.addAnimation(verticalAnimation);
        animationSet.setStartOffset(offset);
        animationSet.setDuration(1000L);
        return animationSet;
    }

    /**
     * Linear search over every scene of every group that returns the first id match, or null when
     * none matches, which includes a null id. Global T1 to T3 results are not searched here.
     */
    private SceneResult<Story> findSceneResult(String id) {
        for (SceneResultsGroup group : this.topicResult.sceneResultsGroups) {
            for (SceneResult<Story> result : group.sceneResults) {
                if (result.getId() != null && result.getId().equals(id)) {
                    return result;
                }
            }
        }
        return null;
    }

    /**
     * Like findSceneResult, but after each group's scenes it also checks that group's global T1 to
     * T3 result, so a scene id in a group wins over that group's global id. Returns a raw
     * SceneResult because the two kinds hold different data types.
     */
    private SceneResult findSceneOrGlobalResult(String id) {
        for (SceneResultsGroup group : this.topicResult.sceneResultsGroups) {
            for (SceneResult<Story> result : group.sceneResults) {
                if (result.getId() != null && result.getId().equals(id)) {
                    return result;
                }
            }
            if (group.globalT1ToT3Result.getId() != null && group.globalT1ToT3Result.getId().equals(id)) {
                return group.globalT1ToT3Result;
            }
        }
        return null;
    }

    /**
     * Searches every prospect of every speck group by id and returns null when none matches;
     * speckStory must be non-null.
     */
    private SpeckProspect findProspect(String id) {
        for (SpeckStoryResultGroup speckStoryResultGroup : this.speckStory.groups) {
            for (SpeckProspect prospect : speckStoryResultGroup.prospects) {
                String prospectId = prospect.id;
                if (prospectId != null && prospectId.equals(id)) {
                    return prospect;
                }
            }
        }
        return null;
    }

    /**
     * Maps a group index and a scene index inside it to the result; indexes out of range throw
     * from List.get.
     */
    private SceneResult<Story> getSceneResult(int groupIndex, int subIndex) {
        SceneResultsGroup group = this.topicResult.sceneResultsGroups.get(groupIndex);
        return group.sceneResults.get(subIndex);
    }

    /**
     * True when subIndex is the last position of the group. Example: a group of 4 scenes gives
     * true only for subIndex 3.
     */
    private boolean isLastSceneInGroup(int groupIndex, int subIndex) {
        SceneResultsGroup group = this.topicResult.sceneResultsGroups.get(groupIndex);
        return subIndex + 1 == group.sceneResults.size();
    }

    /**
     * Does anything only for themes with narration. It records a start time for the scene through
     * recordStartTime with 15000, copies the stored start times for the whole group into the inner
     * speck adapter of the visible row, then rebinds the scene. The row is looked up at position +
     * 1, the same offset showStatistics applies to groupIndex.
     */
    private void refreshNarrateItem(int groupIndex, int sceneIndex, int position) {
        if (isViewDestroyed()) {
            return;
        }
        if (this.theme.hasNarrate()) {
            this.sceneAdapter.recordStartTime(groupIndex, sceneIndex, 15000);
            // Only attached child views are searched; when the row is scrolled off, no times are
            // copied and the rebind below finds nothing either.
            for (int i = 0; i < mRecycleView.getChildCount(); i++) {
                View childAt = mRecycleView.getChildAt(i);
                AsrListForStudentAdapter.ViewHolder viewHolder = (AsrListForStudentAdapter.ViewHolder)
                        mRecycleView.getChildViewHolder(childAt);
                if (viewHolder.getAdapterPosition() == position + 1) {
                    if (viewHolder.sceneList.getAdapter() instanceof AsrSpeckStoryListForStudentAdapter) {
                        AsrSpeckStoryListForStudentAdapter asrSpeckStoryListForStudentAdapter =
                                (AsrSpeckStoryListForStudentAdapter) viewHolder.sceneList.getAdapter();
                        // Each inner item j gets the start time stored for groupIndex and j, so
                        // every item of the row is brought in line, not only sceneIndex.
                        for (int j = 0; j < asrSpeckStoryListForStudentAdapter.getItemCount(); j++) {
                            asrSpeckStoryListForStudentAdapter.setClickTime(j, this.sceneAdapter.getStartTime(groupIndex,
                                    j));
                        }
                    }
                    break;
                }
            }
            rebindSceneItem(position + 1, sceneIndex);
        }
    }

    /**
     * Hands the refresh to postTask instead of running it inside the player's completion callback;
     * refreshNarrateItem checks for a destroyed view again because the view can go away before the
     * task runs.
     */
    private void scheduleNarrateRefresh(int groupIndex, int sceneIndex, int position, long delayAfterComplete) {
        if (isViewDestroyed()) {
            return;
        }
        postTask(()-> {refreshNarrateItem(groupIndex, sceneIndex, position);});
    }

    /**
     * Completion handler for prospect voices: resumes the AudioPlayer2 playback that
     * playProspectVoice paused before starting.
     */
    private void onSpeckAudioDone(long delayAfterComplete) {
        AudioPlayer2.getInstance(getContext()).resume();
    }

    /**
     * Same steps as refreshNarrateItem, reached from the SANDY_CLOCK event through
     * scheduleSandClockRefresh instead of from a finished scene voice.
     */
    private void refreshSandClockItem(int groupIndex, int sceneIndex, int position) {
        if (isViewDestroyed()) {
            return;
        }
        if (this.theme.hasNarrate()) {
            this.sceneAdapter.recordStartTime(groupIndex, sceneIndex, 15000);
            for (int i = 0; i < mRecycleView.getChildCount(); i++) {
                View childAt = mRecycleView.getChildAt(i);
                AsrListForStudentAdapter.ViewHolder viewHolder = (AsrListForStudentAdapter.ViewHolder)
                        mRecycleView.getChildViewHolder(childAt);
                if (viewHolder.getAdapterPosition() == position + 1) {
                    if (viewHolder.sceneList.getAdapter() instanceof AsrSpeckStoryListForStudentAdapter) {
                        AsrSpeckStoryListForStudentAdapter asrSpeckStoryListForStudentAdapter =
                                (AsrSpeckStoryListForStudentAdapter) viewHolder.sceneList.getAdapter();
                        for (int j = 0; j < asrSpeckStoryListForStudentAdapter.getItemCount(); j++) {
                            asrSpeckStoryListForStudentAdapter.setClickTime(j, this.sceneAdapter.getStartTime(groupIndex,
                                    j));
                        }
                    }
                    break;
                }
            }
            rebindSceneItem(position + 1, sceneIndex);
        }
    }

    /**
     * Arguments go through AppPrefs under a key that initView reads, keeps in the Bundle and then
     * removes, so a second instance created before initView runs overwrites the first one's data.
     */
    public static FragmentSceneList newInstance(int userType, SchoolPavilionBean.TopicTypeBean topicTypeBean, Theme theme, int year, int week, ArrayList<Story> stories) {
        FragmentSceneList fragmentSceneList = new FragmentSceneList();
        ToSceneListBean toSceneListBean = new ToSceneListBean(userType, topicTypeBean, theme, year, week, stories);
        AppPrefs.getInstance().saveObject("KEY_SCENE_LIST_STUDENT_FRAGMENT", toSceneListBean);
        // An empty Bundle is still set so getArguments() is non-null when initFooter hands it to
        // takeStringValue.
        fragmentSceneList.setArguments(new Bundle());
        return fragmentSceneList;
    }

    /**
     * Finds the visible outer row at listPosition and, inside its scene list, the attached holder
     * at itemPosition, then binds it directly and also calls notifyItemChanged. It stops after the
     * first matching row and does nothing when the row or the item is not attached.
     */
    private void rebindSceneItem(int listPosition, int itemPosition) {
        for (int i = 0; i < mRecycleView.getChildCount(); i++) {
            View childAt = mRecycleView.getChildAt(i);
            AsrListForStudentAdapter.ViewHolder viewHolder = (AsrListForStudentAdapter.ViewHolder)
                    mRecycleView.getChildViewHolder(childAt);
            if (viewHolder.getAdapterPosition() == listPosition) {
                for (int j = 0; j < viewHolder.sceneList.getChildCount(); j++) {
                    View sceneView = viewHolder.sceneList.getChildAt(j);
                    RecyclerView.ViewHolder sceneHolder = viewHolder.sceneList.getChildViewHolder(sceneView);
                    if (sceneHolder.getAdapterPosition() == itemPosition) {
                        viewHolder.sceneList.getAdapter().onBindViewHolder(sceneHolder, itemPosition);
                        viewHolder.sceneList.getAdapter().notifyItemChanged(itemPosition);
                        return;
                    }
                }
                return;
            }
        }
    }

    /**
     * Rebinds every attached inner item of the row at adapterPosition in place, each at its own
     * adapter position, without notifying the adapter; unlike rebindSceneItem it keeps scanning
     * after a match.
     */
    private void rebindGroupItems(int adapterPosition) {
        for (int i = 0; i < mRecycleView.getChildCount(); i++) {
            View childAt = mRecycleView.getChildAt(i);
            AsrListForStudentAdapter.ViewHolder viewHolder = (AsrListForStudentAdapter.ViewHolder)
                    mRecycleView.getChildViewHolder(childAt);
            if (viewHolder.getAdapterPosition() == adapterPosition) {
                for (int j = 0; j < viewHolder.sceneList.getChildCount(); j++) {
                    View sceneView = viewHolder.sceneList.getChildAt(j);
                    RecyclerView.ViewHolder sceneHolder = viewHolder.sceneList.getChildViewHolder(sceneView);
                    viewHolder.sceneList.getAdapter().onBindViewHolder(sceneHolder,
                            sceneHolder.getAdapterPosition());
                }
            }
        }
    }

    /**
     * Adds rawAddCount temporary star views at the start rect and flies each to targetView, which
     * first switches to its animated image. index is the overall order of the first star, and star
     * i starts i*450 ms late, so colours queued after earlier ones continue the sequence. Example:
     * index 2 and rawAddCount 2 give delays 900 and 1350 ms and landings at 1900 and 2350 ms.
     */
    private void flyStarsToCounter(int startValue, int rawAddCount, int total, GifImageView targetView, TextView valueView,
                                   TextView totalView, Rect startGlobalRect, int index, int starAnimRes, int finalStarRes,
                                   int scoreIndicatorRes, Runnable onComplete) {

        RelativeLayout layout = getListLayout();
        Rect parentRect = new Rect();
        layout.getGlobalVisibleRect(parentRect);
        Rect targetGlobalRect = new Rect();
        targetView.getGlobalVisibleRect(targetGlobalRect);
        targetView.setImageResource(starAnimRes);
        // Both rects move from screen coordinates into the layout's own, because the star views
        // are placed by margins inside that layout; startGlobalRect is changed in place.
        targetGlobalRect.offset(-parentRect.left, -parentRect.top);
        startGlobalRect.offset(-parentRect.left, -parentRect.top);
        for (int i = index; i < index + rawAddCount; i++) {
            View starView = new View(layout.getContext());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(startGlobalRect.width(),
                    startGlobalRect.height());
            params.leftMargin = startGlobalRect.left;
            params.topMargin = startGlobalRect.top;
            layout.addView(starView, params);
            starView.setBackgroundResource(scoreIndicatorRes);
            // The landing sound is scheduled at delay + 950, which is 50 ms before the star ends
            // its 1000 ms flight.
            int animDelay = i * 450;
            Animation anim = createFlyAnimation(startGlobalRect, targetGlobalRect, animDelay);
            anim.setAnimationListener(new StarAnimListener(this, startValue, i, index, total, valueView, totalView,
                    rawAddCount, targetView, finalStarRes, onComplete, starView, layout));
            starView.startAnimation(anim);
            delayStatisticsCommit(animDelay + 950);
        }
    }


    /**
     * Starts one flight per colour with a positive count: machine stars are blue, teacher yellow,
     * group red and independent_study purple, each leaving the matching view of scoreView for its
     * counter. statistics already includes the new stars, so start and total are lowered by the
     * added count and the listeners count back up. Example: starBlue 5 with machine 2 starts the
     * blue counter at 3, then shows 4 and 5. onComplete runs once for each colour that flies.
     */
    private void flyStatisticsStars(TopicStatistics statistics, int machine, int teacher, int group, int independent_study, Rect rect, Runnable onComplete) {
        RelativeLayout rootLayout = getListLayout();
        Rect rootRect = new Rect();
        rootLayout.getGlobalVisibleRect(rootRect);
        if (machine > 0) {
            int start = statistics.starBlue;
            int total = statistics.starBlue + statistics.starYellow + statistics.starRed + statistics.starPurple - machine;
            Rect startRect = new Rect();
            this.scoreView.getMachineScoreView().getGlobalVisibleRect(startRect);
            flyStarsToCounter(start - machine, machine, total, this.autoStarView, this.autoStarCount, this.allStarCount, startRect, 0, R.drawable.icon_star_blue_anim, R.drawable.icon_scene_list_statistics_blue, R.drawable.icon_star_blue_for_asr, onComplete);
        }
        if (teacher > 0) {
            int start = statistics.starYellow;
            int total = statistics.starBlue + statistics.starYellow + statistics.starRed + statistics.starPurple - teacher;
            Rect startRect = new Rect();
            this.scoreView.getTeacherScoreView().getGlobalVisibleRect(startRect);
            // Yellow stars are numbered after the machine stars, so their flights follow the blue
            // ones in the same 450 ms rhythm.
            flyStarsToCounter(start - teacher, teacher, total, this.manualStarView, this.manualStarCount, this.allStarCount, startRect, machine + 0, R.drawable.icon_star_yellow_anim, R.drawable.icon_scene_list_statistics_yellow, R.drawable.icon_star_yellow_for_asr, onComplete);
        }
        if (group > 0) {
            int start = statistics.starRed;
            int total = statistics.starBlue + statistics.starYellow + statistics.starRed + statistics.starPurple - group;
            Rect startRect = new Rect();
            this.scoreView.getManualScoreView().getGlobalVisibleRect(startRect);
            flyStarsToCounter(start - group, group, total, this.speckStoryStarView, this.speckStoryStarCount, this.allStarCount, startRect, machine + 0 + teacher, R.drawable.icon_star_red_anim, R.drawable.icon_scene_list_statistics_red, R.drawable.icon_star_red_for_asr, onComplete);
        }
        if (independent_study > 0) {
            int start = statistics.starPurple;
            int total = statistics.starBlue + statistics.starYellow + statistics.starRed + statistics.starPurple - independent_study;
            Rect startRect = new Rect();
            this.scoreView.getPurpleManualScoreView().getGlobalVisibleRect(startRect);
            flyStarsToCounter(start - independent_study, independent_study, total, this.violetStarView, this.violetStarCount, this.allStarCount, startRect, machine + 0 + teacher, R.drawable.icon_star_purple_anim, R.drawable.icon_scene_list_statistics_purple, R.drawable.icon_star_purple_for_asr, onComplete);
        }
        TopicSelectedStatus status = new TopicSelectedStatus();
        status.setId(this.theme.id);
        if (this.topicType.getType() == TopicType.TOOLS.getValue()) {
            status.setYear(0);
            status.setWeek(0);
        } else {
            status.setYear(this.year);
            status.setWeek(this.week);
        }
        this.scoring = false;
    }

    private void playSceneVoice(int position, int playPosition, int subIndex, int sceneIndex) {
        // subIndex picks the group and sceneIndex the scene within it. position is the outer list
        // position passed on to the refresh.
        SceneResult<Story> sceneResult = this.topicResult.sceneResultsGroups.get(subIndex).sceneResults.get(sceneIndex);
        AudioPlayer.PlayCompleteListener playCompleteListener = new AudioPlayer.PlayCompleteListener() {
            @Override
            public void onComplete(long duration) {
                scheduleNarrateRefresh(subIndex, sceneIndex, position, duration);
            }
        };
        AudioPlayer2.getInstance(getContext()).pause();
        // Voice-type sentences play a local recording, and an empty or missing srcPath shows a
        // toast and plays nothing. Any other type streams the scene's voice URI. When playback
        // completes, the narration refresh for this scene is scheduled.
        if (sceneResult.getData().getType().intValue() == SentenceEnum.VOICE.value()) {
            String srcPath = sceneResult.getData().getSentence().getSrcPath();
            if (TextUtils.isEmpty(srcPath) || !FileUtils.fileExists(srcPath)) {
                ToastUtils.showShortToast(getContext(), "无语音播放");
                return;
            } else {
                this.audioPlayer.playFile(srcPath, playCompleteListener, false);
                return;
            }
        }
        this.audioPlayer.playUri(Uri.parse(sceneResult.getVoiceUri()), playCompleteListener, false);
    }

    /**
     * Plays prospect playPosition of speck group subIndex with the same local-file or URI choice
     * as playSceneVoice; on completion onSpeckAudioDone resumes the AudioPlayer2 playback paused
     * here.
     */
    private void playProspectVoice(int subIndex, int playPosition) {
        SpeckProspect speckProspect = this.speckStory.groups.get(subIndex).prospects.get(playPosition);
        AudioPlayer.PlayCompleteListener playCompleteListener = new AudioPlayer.PlayCompleteListener() {
            @Override
            public void onComplete(long duration) {
                onSpeckAudioDone(duration);
            }
        };
        AudioPlayer2.getInstance(getContext()).pause();
        if (speckProspect.story.getType().intValue() == SentenceEnum.VOICE.value()) {
            String srcPath = speckProspect.story.getSentence().getSrcPath();
            if (TextUtils.isEmpty(srcPath) || !FileUtils.fileExists(srcPath)) {
                ToastUtils.showShortToast(getContext(), "无语音播放");
                return;
            } else {
                this.audioPlayer.playFile(srcPath, playCompleteListener, false);
                return;
            }
        }
        this.audioPlayer.playUri(Uri.parse(speckProspect.voiceUrl), playCompleteListener, false);
    }

    /**
     * Plays the add-to-statistics sound after duration ms unless the view is gone by then;
     * flyStarsToCounter calls it once per star.
     */
    private void delayStatisticsCommit(int duration) {
        postDelayedTask(new Runnable() {
            @Override
            public void run() {
                if(isViewDestroyed()){
                    return;
                }
                audioPlayer.playResource(R.raw.audio_add_to_stastatics, -1f, null, true);
            }
        }, duration);
    }

    /**
     * Arguments are reordered for refreshSandClockItem: subIndex becomes its group index,
     * playPosition its scene index and itemPosition its list position.
     */
    private void scheduleSandClockRefresh(int itemPosition, int subIndex, int playPosition) {
        if (isViewDestroyed()) {
            return;
        }
        postTask(()-> {refreshSandClockItem(subIndex, playPosition, itemPosition);});
    }

    /**
     * Opens learning for the global T1 to T3 result of group subIndex. The level comes from
     * resolveLevelWithoutT5, with -1 mapped to 1, the scene key joins the formatted group number
     * with "0", and the scene position is -1. The bean goes out as a sticky event before
     * LearnActivity is launched, so it stays held for the activity to read after it starts.
     */
    private void openGlobalLearn(int subIndex) {
        SceneResultsGroup sceneResultsGroup = this.topicResult.sceneResultsGroups.get(subIndex);
        SceneResult<List<Story>> sceneResult = sceneResultsGroup.globalT1ToT3Result;
        sceneResult.getSceneProgress();
        int progress = LearnFragmentFactory.getInstance().resolveLevelWithoutT5(sceneResult);
        String resultId = null;
        if (sceneResult != null) {
            resultId = sceneResult.getId();
        }
        ArrayList<Integer> stories = null;
        if ((sceneResult != null) && (sceneResult.getResultForT2() != null)) {
            stories = sceneResult.getResultForT2();
        }
        String sceneKey = LearnFragmentFactory.getInstance().combineKey(LearnFragmentFactory.getInstance().formatStepNumber(subIndex), String.valueOf(0));
        int level = progress;
        if (progress == -1) {
            level = 1;
        }
        IntentLearnBean intentLearnBean = new IntentLearnBean(this.userType, this.theme.type, level, this.theme.id, this.theme.title, sceneResultsGroup, subIndex, -1, sceneKey, this.year, this.week, resultId, stories, 0, false, 0, 0, false, this.theme.pavilionId);
        EventBus.getDefault().postSticky(new BaseEvent(EventCodes.LEARN_SCENE, intentLearnBean));
        LearnActivity.launchAgain(getContext());
    }

    /**
     * Opens learning for one scene at the level resolveLevel gives. The scene key joins the
     * formatted group number with the scene's order, and the bean carries the scene's T2 result,
     * its T3 auto score and whether it is the last scene of the group.
     */
    private void openSceneLearn(int subIndex, int position, int playPosition) {
        SceneResult<Story> sceneResult = getSceneResult(subIndex, position);
        SceneResultsGroup sceneResultsGroup = this.topicResult.sceneResultsGroups.get(subIndex);
        boolean isLastSceneInGroup = isLastSceneInGroup(subIndex, position);
        int progress = LearnFragmentFactory.getInstance().resolveLevel(sceneResult);
        String sceneKey = LearnFragmentFactory.getInstance().combineKey(LearnFragmentFactory.getInstance().formatStepNumber(subIndex), String.valueOf(sceneResult.getData().getOrder()));
        IntentLearnBean intentLearnBean = new IntentLearnBean(this.userType, this.theme.type, progress, this.theme.id, this.theme.title, sceneResultsGroup, subIndex, position, sceneKey, this.year, this.week, sceneResult.getId(), sceneResult.getResultForT2(), sceneResult.getAutoScoreForT3(), isLastSceneInGroup, 0, 0, false, this.theme.pavilionId);
        EventBus.getDefault().postSticky(new BaseEvent(EventCodes.LEARN_SCENE, intentLearnBean));
        LearnActivity.launchAgain(getActivity());
    }

    /**
     * Builds the same bean as openSceneLearn but with the level fixed at 5, the caller's
     * playPosition and the scene's current progress; onSceneScoreChanged passes its score argument
     * as playPosition.
     */
    private void openSceneLearnFromProgress(int subIndex, int position, int playPosition) {
        SceneResult<Story> sceneResult = getSceneResult(subIndex, position);
        SceneResultsGroup sceneResultsGroup = this.topicResult.sceneResultsGroups.get(subIndex);
        sceneResult.getSceneGroupProgress();
        int sceneProgress = sceneResult.getSceneProgress();
        boolean isLastSceneInGroup = isLastSceneInGroup(subIndex, position);
        String sceneKey = LearnFragmentFactory.getInstance().combineKey(LearnFragmentFactory.getInstance().formatStepNumber(subIndex), String.valueOf(sceneResult.getData().getOrder()));
        IntentLearnBean intentLearnBean = new IntentLearnBean(this.userType, this.theme.type, 5, this.theme.id, this.theme.title, sceneResultsGroup, subIndex, position, sceneKey, this.year, this.week, sceneResult.getId(), sceneResult.getResultForT2(), sceneResult.getAutoScoreForT3(), isLastSceneInGroup, playPosition, sceneProgress, false, this.theme.pavilionId);
        EventBus.getDefault().postSticky(new BaseEvent(EventCodes.LEARN_SCENE, intentLearnBean));
        LearnActivity.launchAgain(getContext());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.asr_scene_fragment_list;
    }

    /**
     * After each colour's flights end, marks every submitted id that findSceneResult finds as
     * counted for T5, rebinds the scene, plays the narration follow-up when the subject has
     * narration, and marks the group finished once all its scenes are counted. Ids that only match
     * a global result are skipped here.
     */
    @Override
    public void showStatistics(TopicStatistics statistics, final List<Map<String, String>> list, final int groupIndex, final int subIndex, int machine, int teacher, int group, int independent_study, Rect rect) {
        flyStatisticsStars(statistics, machine, teacher, group, independent_study, rect, new Runnable() {
            @Override
            public void run() {
                for (Map<String, String> map : list) {
                    for (String id : map.keySet()) {
                        SceneResult<Story> sceneResult = findSceneResult(id);
                        if (sceneResult != null) {
                            sceneResult.setStatisticsScoreForT5(true);
                        }
                    }
                }
                rebindSceneItem(groupIndex + 1, subIndex);
                if (subject.getHasNarration()) {
                    playNarrateAfterDelay(groupIndex + 1);
                }
                // 判定分组是否全完成
                if (isGroupStatisticsDone(groupIndex)) {
                    sceneAdapter.markFinished(groupIndex);
                }
            }
        });
    }

    /**
     * After 700 ms rebinds all attached items of the row. The unlock tip plays only if
     * showThemeGroups set needUnlockTips, and the flag is cleared first so the tip plays once.
     */
    private void playNarrateAfterDelay(final int adapterPosition) {
        postDelayedTask(new Runnable() {
            @Override
            public void run() {
                if(isViewDestroyed()){
                    return;
                }
                rebindGroupItems(adapterPosition);
                if (needUnlockTips) {
                    needUnlockTips = false;
                    audioPlayer.playResource(R.raw.audio_doing_tips_for_unlock_t6_, -1f, new AudioPlayer.PlayCompleteListener() {
                        @Override
                        public void onComplete(long duration) {
                        }
                    }, false);
                }
            }
        }, 700);
    }

    @Override
    public void hideStatistics() {
        ToastUtils.showShortToast(getContext(), "提交成功!");
        refresh(true);
    }

    /**
     * Builds the row adapter with options looked up by the topic's pavilion id and the theme
     * cover, keeps it in sceneAdapter, and routes its item actions to the play, open and submit
     * methods. It reads topicType and theme, which initFooter sets.
     */
    @Override
    protected BaseAdapter createAdapter() {
        boolean hasTaskT1ToT3 = LearnFragmentFactory.getInstance().hasTaskT1ToT3(this.topicType.getPavilionId());
        boolean isGlobalIcons = LearnFragmentFactory.getInstance().isGlobalIcons(this.topicType.getPavilionId());
        AsrListForStudentAdapter sceneAdapter = new AsrListForStudentAdapter(getContext(), this.theme.cover, hasTaskT1ToT3, isGlobalIcons);
        this.sceneAdapter = sceneAdapter;
        sceneAdapter.setItemListener(new AsrListForStudentAdapter.ItemActionListener() {
            // Stores the widget for the star start positions, then submits by scoreType: 0 sends
            // the group's global result, 1 sends the scene with "1", and 2 sends the scene through
            // the manual path. Other types submit nothing. pos indexes the group and sceneIndex
            // the scene in topicResult.
            @Override
            public void onSceneScoreClicked(ChildScoreView childScoreView, int groupIndex, int subIndex, int pos, int sceneIndex, int scoreType) {
                audioPlayer.stop();
                if (scoring) {
                    LogUtils.log("重复飞星星拦截，防止多次点击异常");
                }
                // The star counts are read from the widget now and passed to the presenter along
                // with the ids, so the statistics callback receives how many stars of each colour
                // to fly.
                final int machine = childScoreView.getMachine();
                final int teacher = childScoreView.getTeacher();
                final int direct = childScoreView.getDirect();
                final int purpleDirect = childScoreView.getPurpleDirect();
                scoreView = childScoreView;

                if (scoreType == 0) {
                    submitGlobalScore(groupIndex, subIndex, pos, machine, teacher, direct, purpleDirect, null);
                } else if ((1 == scoreType)) {
                    submitSceneScore(groupIndex, subIndex, pos, sceneIndex, "1", machine, teacher,  direct, purpleDirect,null);
                } else if ((2 == scoreType)) {
                    submitManualScore(groupIndex, subIndex, pos, sceneIndex, "2", machine, teacher, direct, purpleDirect,null);
                }
            }

            @Override
            public void onSceneResultClicked(SceneResult<Story> story, int groupIndex, int subIndex, int pos, int sceneIndex) {
                ChildSceneScoreActivity.launchWithProgress(getContext(), story, false, -1, -1, groupIndex, pos, sceneIndex);
            }

            // Opens speck-story learning for group subIndex with the adapter's prospect start
            // times and the matching subject scene group. For tools topics year and week are
            // zeroed in the fields themselves. It uses LearnActivity.launch, while the scene paths
            // use launchAgain.
            @Override
            public void onSpeckLockerClicked(int groupIndex, int subIndex, int pos) {
                AudioPlayer2.getInstance(getContext()).pause();
                audioPlayer.stop();
                ThemeDataAdapter.getProspectStories(speckStory.groups.get(subIndex));
                SparseArray<Long> prospectStartTimes = sceneAdapter.getProspectStartTimes(subIndex);
                if(topicType.getType() == TopicType.TOOLS.getValue()){
                    year = 0;
                    week = 0;
                }
                IntentLearnBean intentLearnBean = new IntentLearnBean(AppContext.getInstance().getDataManager().getUser().type, topicType.getId(), speckStory, prospectStartTimes, subIndex, pos, subject.getSceneGroups().get(subIndex), year, week, (subject.getName()), 6, false);
                EventBus.getDefault().postSticky(new BaseEvent(EventCodes.LEARN_SPECK_STORY, intentLearnBean));
                LearnActivity.launch(getContext());
            }

            @Override
            public void onSpeckScoreClicked(ChildScoreView childScoreView, int groupIndex, int subIndex, int prospectIndex) {
                audioPlayer.stop();
                scoreView = childScoreView;
                if (scoring) {
                    LogUtils.log("重复飞星星拦截，防止多次点击异常");
                }
                // prospectIndex is passed both as subIndex and as the prospect index. The adapter's
                // subIndex selects the speck group.
                submitProspectScore(groupIndex, prospectIndex, subIndex, prospectIndex, childScoreView.getDirect(), null);
            }

            // Stops both players; only scoreType 2 plays a voice, with groupIndex as the list
            // position, pos as the group and sceneIndex as the scene.
            @Override
            public void onSceneItemClicked(int groupIndex, int subIndex, int pos, int sceneIndex, int scoreType) {
                AudioPlayer2.getInstance(getContext()).pause();
                audioPlayer.stop();
                if (scoreType == 0) {

                } else if ((1 == scoreType)) {

                } else if ((2 == scoreType)) {
                    playSceneVoice(groupIndex, subIndex, pos, sceneIndex);
                }
            }

            // Routes by scoreType to the learning screens: 0 opens the group's global learning, 1
            // opens the scene at playPosition in group subIndex, and 2 opens the same scene at
            // level 5 with score as its play position.
            @Override
            public void onSceneScoreChanged(int position, int scenePosition, int subIndex, int playPosition, int scoreType, int score) {
                AudioPlayer2.getInstance(getContext()).pause();
                audioPlayer.stop();
                if (scoreType == 0) {
                    openGlobalLearn(subIndex);
                }
                else if ((1 == scoreType)) {
                    openSceneLearn(subIndex, playPosition, scenePosition);
                }
                else if ((2 == scoreType)) {
                    openSceneLearnFromProgress(subIndex, playPosition, score);
                }
            }

            // Plays prospect pos of speck group subIndex.
            @Override
            public void onSpeckStoryClicked(int groupIndex, int subIndex, int pos) {
                audioPlayer.stop();
                playProspectVoice(subIndex, pos);
            }
        });
        return sceneAdapter;
    }

    /**
     * Tools topics request year and week 0. The subject is loaded once and cached, and later loads
     * go straight to showTopicScenes with its scene groups. The score-range request goes out at
     * once, without waiting for the subject load.
     */
    @Override
    protected void loadPage(int page) {
        LogUtils.log("请求做题数据-----");
        if(topicType.getType() == TopicType.TOOLS.getValue()){
            week = 0;
            year = 0;
        }
        if(subject == null) {
             AppContext.getInstance().getResourceManager().loadSubject(theme.getResFormatVersion(), theme.id, new LoadCallback<Subject>() {
                @Override
                public void onError(int code, String msg) {
                    if(!isViewDestroyed()) {
                        // A failed subject load only shows a toast; no scene request is made.
                        ToastUtils.showShortToast(getContext(), "获取图景失败");
                    }
                }

                @Override
                public void onSuccess(Subject subject) {
                    FragmentSceneList.this.subject = subject ;
                    presenter.showTopicScenes(topicType, loginUser.id, studentUser.id, theme, year, week, FragmentSceneList.this.subject.getSceneGroups(), theme.hasNarrate());
                }
            });
        } else {
            presenter.showTopicScenes(topicType, loginUser.id, studentUser.id, theme, this.year, week, subject.getSceneGroups(), theme.hasNarrate());
        }
        this.presenter.showScoreRange(studentUser.id, this.year, this.week);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Pages of two rows and one column, with continuous scrolling across pages turned off; the
        // snap helper attached in initFooter settles flings on those pages.
        PagerGridLayoutManager gridLayoutManager = new PagerGridLayoutManager(2, 1, 0);
        gridLayoutManager.setAllowContinuousScroll(false);

        return gridLayoutManager;
    }

    @Override
    public void showDetailIndex(Score.Detail detail, int adapterPosition) {
        ToastUtils.showShortToast(getContext(), "提交成功!");
        refresh(true);
    }

    /**
     * Merges the per-group control flags into the adapter's data. Entries with control_type 1
     * update scene groups and entries with control_type 2 update speck groups, matched by scene
     * group index. With null groups nothing is merged, but the adapter is still notified.
     */
    @Override
    public void showThemeGroups(List<ThemeSceneGroup> groups) {
        if (null != groups) {

            List<SceneResultsGroup> sceneResultsGroups = ((AsrListForStudentAdapter) (adapter)).getData();
            for(int i = 0; i < sceneResultsGroups.size(); i++) {
                for (int j = 0; j < groups.size(); j++) {
                    if(groups.get(j).control_type == 1) {
                        if (sceneResultsGroups.get(i).sceneGroupIndex == groups.get(j).scene_group_index) {
                            sceneResultsGroups.get(i).isLock = groups.get(j).is_locked == 1;
                            sceneResultsGroups.get(i).isConfirm = groups.get(j).is_confirm == 1;
                            // resetCount is the local reset count minus the reported one. Example:
                            // localResetCount 3 and reset_count 1 give 2.
                            sceneResultsGroups.get(i).resetCount = sceneResultsGroups.get(i).localResetCount - groups.get(j).reset_count;
                            //按重置次数清空做题数据
                            for(SceneResult<Story> sceneResult : sceneResultsGroups.get(i).sceneResults){
                                Story story = sceneResult.getData();
                                LogUtils.log("清除做题缓存-----开始" + sceneResultsGroups.get(i).resetCount + "--保存在图景中的重置次数--" + story.getResetTimes());
                                // A story is cleared when its saved reset count is above the
                                // group's or whenever the group is confirmed; it then takes the
                                // group's count and a STORY_RESET event is posted. Example:
                                // resetCount 2 and story reset times 3 clear the story and set it
                                // to 2.
                                if(sceneResultsGroups.get(i).resetCount < story.getResetTimes()  || sceneResultsGroups.get(i).isConfirm) {
                                    Story.resetStory(story);
                                    story.setResetTimes(sceneResultsGroups.get(i).resetCount);
                                    EventBus.getDefault().post(new BaseEvent(EventCodes.STORY_RESET,
                                            story));
                                }
                            }
                            //判断是否轮完成
                            boolean isFinish = true;
                            for (SceneResult<Story> sceneResult : sceneResultsGroups.get(i).sceneResults) {
                                if (sceneResult.isFinished() == false) {
                                    isFinish = false;
                                    break;
                                }
                            }
                            // A group counts as finished only when the reported flag says so and
                            // every scene is finished locally; needUnlockTips keeps the value from
                            // the last matched group.
                            sceneResultsGroups.get(i).isFinish = groups.get(j).is_finish == 1 && isFinish;
                            this.needUnlockTips = sceneResultsGroups.get(i).isFinish;
                        }
                    }
                }
            }

            List<SpeckStoryResultGroup> speckStoryResultGroups = ((AsrListForStudentAdapter) (adapter)).getSpeckData();
            for(int i = 0; i < speckStoryResultGroups.size(); i++) {
                for (int j = 0; j < groups.size(); j++) {
                    if(groups.get(j).control_type == 2) {
                        if (speckStoryResultGroups.get(i).sceneGroupIndex == groups.get(j).scene_group_index) {
                            speckStoryResultGroups.get(i).isLock = groups.get(j).is_locked == 1;
                            speckStoryResultGroups.get(i).isConfirm = groups.get(j).is_confirm == 1;
                            speckStoryResultGroups.get(i).resetCount = speckStoryResultGroups.get(i).localResetCount - groups.get(j).reset_count;
                            // Speck groups take the reported finish flag directly, with no local
                            // check and no story reset.
                            speckStoryResultGroups.get(i).isFinish = groups.get(j).is_finish == 1;
                        }
                    }
                }
            }
        }
        sceneAdapter.notifyDataSetChanged();
    }

    /**
     * Stores both results before any check, so later lookups see them even when the list is not
     * ready. With no groups the empty view shows. Otherwise the adapter gets the scene groups, the
     * speck groups when present and the narration mode, and the topic status is requested with
     * year and week 0 for tools topics.
     */
    @Override
    public void showTopicResult(TopicResult topicResult, SpeckStory speckStory) {
        this.topicResult = topicResult;
        this.speckStory = speckStory;
        if(isDetached()){
            return;
        }
        if(adapter == null || mRecycleView == null){
            return;
        }
        if ((topicResult == null) || (topicResult.sceneResultsGroups == null) || (topicResult.sceneResultsGroups.size() == 0)) {
            showEmptyView();
            adapter.setData(null);
        } else {
            showContentView();
            ((AsrListForStudentAdapter) (adapter)).setSceneGroups(topicResult.sceneResultsGroups);
            if(speckStory != null) {
                ((AsrListForStudentAdapter) (adapter)).setSpeckGroups(speckStory.groups);
            }
            ((AsrListForStudentAdapter) (adapter)).setSpeckMode(theme.hasNarrate());
            adapter.notifyDataSetChanged();

            TopicSelectedStatus status = new TopicSelectedStatus();
            status.setId(this.theme.id);
            if(topicType.getType() == TopicType.TOOLS.getValue()) {
                status.setWeek(0);
                status.setYear(0);
            }else {
                status.setYear(this.year);
                status.setWeek(this.week);
            }

            presenter.showTopicStatus(status);
        }
    }

    /**
     * After the flights, maps each submitted value back to its target through
     * findSceneOrGlobalResult: "1" marks T3 counted, "2" marks T5 and "4" marks both; "3" marks
     * the prospect with that id. Null and other values are ignored. "1", "2" and "3" are the
     * values the submit methods send.
     */
    @Override
    public void showStatisticsDetail(final TopicStatistics statistics, final List<Map<String, String>> selections, final int groupIndex, final int subIndex, int machine, int teacher, int group, int independent_study, Rect rect) {
        flyStatisticsStars(statistics, machine, teacher, group, independent_study, rect, new Runnable() {
            @Override
            public void run() {
                // 标记完成
                for (Map<String, String> map : selections) {
                    for (String selectionKey : map.keySet()) {
                        String selectionValue = map.get(selectionKey);
                        if(null != selectionValue) {
                            if (selectionValue.equals("1") || selectionValue.equals("4") || selectionValue.equals("2")) {
                                SceneResult sceneResult = findSceneOrGlobalResult(selectionKey);
                                if (sceneResult != null) {
                                    if(selectionValue.equals("1")){
                                        sceneResult.setStatisticsScoreForT3(true);
                                    } else if(selectionValue.equals("2")){
                                        sceneResult.setStatisticsScoreForT5(true);
                                    }else {
                                        sceneResult.setStatisticsScoreForT3(true);
                                        sceneResult.setStatisticsScoreForT5(true);
                                    }
                                }
                            } else if (selectionValue.equals("3")) {
                                SpeckProspect prospect = findProspect(selectionKey);
                                if (prospect != null) {
                                    prospect.statistics = true;
                                }
                            }
                        }
                    }
                }
                rebindSceneItem(groupIndex + 1, subIndex);
            }
        });

    }

    /**
     * Sets the four colour counters and their sum; null statistics set all five to 0. Example: 2
     * blue, 1 yellow, 0 red and 3 purple show a total of 6.
     */
    @Override
    public void showStatisticsSummary(TopicStatistics statistics) {
        if (null == statistics) {
            this.autoStarCount.setText("0");
            this.manualStarCount.setText("0");
            this.speckStoryStarCount.setText("0");
            this.violetStarCount.setText("0");
            this.allStarCount.setText("0");
        } else {
            this.autoStarCount.setText(String.valueOf(statistics.starBlue));
            this.manualStarCount.setText(String.valueOf(statistics.starYellow));
            this.speckStoryStarCount.setText(String.valueOf(statistics.starRed));
            this.violetStarCount.setText(String.valueOf(statistics.starPurple));
            this.allStarCount.setText(String.valueOf(statistics.starBlue + statistics.starYellow + statistics.starRed + statistics.starPurple));
        }
    }

    @Override
    public void clearStatistics() {
        ToastUtils.showShortToast(getContext(), "提交成功");
        refresh(true);
    }

    @Override
    protected void initHeader() {

    }

    /**
     * Does the setup that other methods rely on: it reads the setup bean for user type, topic
     * type, theme, year and week, resolves the users, prepares the list and finds the counter
     * views. createAdapter, loadPage and the statistics callbacks read these fields, and
     * initContent reads pavilionBean.
     */
    @Override
    protected void initFooter(View view) {
        // The guard keeps a repeated call from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // PagerConfig values are static, so they apply to every pager list in the process, not
        // only this one.
        PagerConfig.setFlingThreshold(2000);
        PagerConfig.setMillisecondsPreInch(80);
        this.audioPlayer = new AudioPlayer(getContext());
        // Reads the bean that newInstance stored and removes the key, so it is consumed once; the
        // JSON stays in the arguments Bundle, which a recreated fragment reads back.
        String stringValue = AppPrefs.getInstance().takeStringValue(getArguments(), "KEY_SCENE_LIST_STUDENT_FRAGMENT");
        Gson gson = new Gson();
        ToSceneListBean toSceneListBean = gson.fromJson(stringValue, ToSceneListBean.class);
        this.userType = toSceneListBean.userType;
        this.topicType = toSceneListBean.type;
        this.theme = toSceneListBean.theme;
        ArrayList<Story> themeCase = toSceneListBean.stories;
        this.year = toSceneListBean.year;
        this.week = toSceneListBean.week;
        this.loginUser = AppContext.getInstance().getDataManager().getUser();
        this.studentUser = AppContext.getInstance().getDataManager().getStudent();
        // A student signed in without a class user has no selected student; the list is then the
        // signed-in student's own.
        if (this.studentUser == null) {
            this.studentUser = this.loginUser;
        }
        setListBackgroundColor(getResources().getColor(R.color.C0));
        // The snap helper settles flings on the page boundaries of the pager layout created in
        // createLayoutManager.
        new PagerGridSnapHelper().attachToRecyclerView(this.mRecycleView);
        this.mRecycleView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        this.mRecycleView.setEnableXScroll(true);

        int paddingTop = getResources().getDimensionPixelSize(R.dimen.M22);
        mRecycleView.setPadding(0, paddingTop, 0, 0);
        this.studentInfoWidget = view.findViewById(R.id.studentInfoView);
        this.autoStarView = view.findViewById(R.id.v_star_auto);
        this.manualStarView = view.findViewById(R.id.v_star_manual);
        this.speckStoryStarView = view.findViewById(R.id.v_star_speck_story);
        this.violetStarView = view.findViewById(R.id.v_star_speck_story_violet);
        this.allStarsView = view.findViewById(R.id.v_star_all);
        this.autoStarCount = view.findViewById(R.id.tv_star_auto);
        this.manualStarCount = view.findViewById(R.id.tv_star_manual);
        this.speckStoryStarCount = view.findViewById(R.id.tv_star_speck_story);
        this.violetStarCount = view.findViewById(R.id.tv_star_speck_violet);
        this.allStarCount = view.findViewById(R.id.tv_star_all);
        this.studentInfoWidget.setBtnChangeStudentVisible(false);
        this.studentInfoWidget.setInfoTextVisible(false);
        this.studentInfoWidget.setBtnExitVisible(false);
        this.studentInfoWidget.setServiceViewVisible(false);
        this.studentInfoWidget.setSettingsViewVisible(false);
        // User types 1 and 3 show the signed-in user's VIP state; any other type shows the
        // student's.
        if (this.loginUser.type == 1 || this.loginUser.type == 3) {
            this.studentInfoWidget.updateStudentView(true, this.loginUser.isVipUser());
        } else if (this.studentUser != null) {
            this.studentInfoWidget.updateStudentView(true, this.studentUser.isVipUser());
        }
        this.studentInfoWidget.setStudentName(this.studentUser.name);
        this.studentInfoWidget.setStudentAvatar(this.studentUser.sex);
        View weekView = LayoutInflater.from(getContext()).inflate(R.layout.guide_bar_content_view_week, null);
        TextView textView = weekView.findViewById(R.id.tv_week);
        // Weeks are shown in blocks of four. Week 6 gives block=2 and weekInBlock=6+4-8=2, shown as
        // "第2-2周".
        int block = (this.week + 3) / 4;
        int weekInBlock = (this.week - (block * 4)) + 4;
        textView.setText("第" + block + "-" + weekInBlock + "周");
        this.studentInfoWidget.getContentView().addView(weekView);
        this.studentInfoWidget.setOnClickStudentReportListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), StudentReportActivity.class));
            }
        });
        pavilionBean = AppContext.getInstance().getDataManager().getPavilion(topicType.getPavilionId());
    }

    /**
     * Loads the pavilion's theme background picture into the background icon with Glide, and falls
     * back to the local language background when that load fails.
     */
    @Override
    protected void initContent() {
        new ChildScoreDialog(getContext());
        final String backgroundUrl = AppContext.getInstance().getDataManager().getFilePath(SchoolPavilionBean.FILE_TYPE_THEME_BACKGROUND_PICTURE, this.pavilionBean);
        int localRes = R.mipmap.icon_item_story_bg_language;
        RequestBuilder glideRequest = Glide.with(getContext()).load(backgroundUrl).error(localRes);
        glideRequest.into(getBackgroundIcon());
    }

    /**
     * Handles three events on the main thread: THEME_UPDATED reloads when its data equals this
     * theme's id, SANDY_CLOCK schedules the sand clock refresh of the given row and story, and
     * LEARN_RETURN is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent baseEvent) {
        LogUtils.log("收到信息----" + baseEvent.eId + "--沙漏ID----" + EventCodes.SANDY_CLOCK);
        if (EventCodes.THEME_UPDATED == baseEvent.eId && !isDetached()) {
            // Any exception from the cast or the comparison, such as a payload that is not a
            // String or is null, is swallowed and the event is ignored.
            try {
                if (((String) baseEvent.data).equals(this.theme.id)) {
                    refresh(true);
                }
            } catch (Exception e) {
            }
        } else if (EventCodes.SANDY_CLOCK == baseEvent.eId) {
            SandyClockBean sandyClockBean = (SandyClockBean)baseEvent.data;
            scheduleSandClockRefresh(sandyClockBean.getGroupListItemIndex(), sandyClockBean.getGroupDataIndex(), sandyClockBean.getStoryDataIndex());
            LogUtils.log("接受到沙漏信息-----" + new Gson().toJson(sandyClockBean));
        } else if(EventCodes.LEARN_RETURN == baseEvent.eId){
            LogUtils.log("收到返回通知-----" + getUserVisibleHint());
        }

    }


    /**
     * Unregisters before the view goes so no event reaches a destroyed view, then stops the audio
     * player; posted tasks check isViewDestroyed themselves.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        this.audioPlayer.stop();
    }

    @Override
    protected void onRootClick() {

    }

    /**
     * These status callbacks are left empty, so the fragment does not react to them.
     */
    @Override
    public void setStatisticsEnabled(String point, int position, boolean isEnabled) {

    }

    @Override
    public void setStatisticsSelected(String point, int position, boolean isSelected) {

    }

    @Override
    public void setStatisticsLocked(String point, int position, boolean isLocked) {

    }

    @Override
    public void setStatisticsFlag(String point, int position, boolean flagVisible) {

    }

    /**
     * No loading indicator is shown for presenter requests.
     */
    @Override
    public void showLoading(String msg, DialogInterface.OnCancelListener cancelListener) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * MyApplication.enabled works as a one-shot skip: when it is false, this pause leaves
     * AudioPlayer2 playing and sets the flag back to true, so the next pause pauses it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        if(MyApplication.enabled){
            AudioPlayer2.getInstance(getActivity()).pause();
        }else {
            MyApplication.enabled = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
