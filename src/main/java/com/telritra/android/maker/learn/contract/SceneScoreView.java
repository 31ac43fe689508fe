package com.telritra.android.maker.learn.contract;

import android.graphics.Rect;

import com.telritra.android.bean.SceneGroup;
import com.telritra.android.lifecycle.LifecycleListener;
import com.telritra.android.maker.data.bean.SceneResult;
import com.telritra.android.maker.data.bean.Score;
import com.telritra.android.maker.data.bean.SpeckProspect;
import com.telritra.android.maker.data.bean.local.CommitScoreBean;
import com.telritra.android.maker.data.bean.local.SceneGroupOption;
import com.telritra.android.maker.data.bean.network.SchoolPavilionBean;
import com.telritra.android.maker.data.bean.network.Theme;
import com.telritra.android.maker.data.bean.network.TopicSelectedStatus;

import java.util.List;
import java.util.Map;

/**
 * Score screen callbacks; many int parameters sit next to each other, so argument order matters.
 */
public interface SceneScoreView extends LifecycleListener {

    void showSceneResult(SceneResult sceneResult, CommitScoreBean scoreBean);

    void showTopicStatus(TopicSelectedStatus status);

    /**
     * detailList is a single Score.Detail despite its name.
     */
    void showDetailList(Score.Detail detailList, List<String> exprList, String group, int index, int score, boolean isEvaluate);

    /**
     * The trailing year, week and score share the int type, so swapping them compiles without
     * error.
     */
    void showProspect(String userId, String topicId, int stepIndex, SpeckProspect prospect, int year, int week, int score);

    void showSceneCommit(SceneResult sceneResult, CommitScoreBean scoreBean);

    void showDetailScore(Score.Detail detailScore, String resultDetailGroup, int currentSpeakGroupScore, int groupCount, boolean isEvaluate);

    /**
     * The same year and week as showProspect, given here per user.
     */
    void showScoreRange(String userId, int year, int week);

    void showGroupOption(SceneGroupOption options);

    void showOptionDetail(SceneGroupOption options);

    void showTopicScenes(SchoolPavilionBean.TopicTypeBean topicType, String loginUserId, String studentUserId, Theme theme, int year, int week, List<SceneGroup> sceneGroups, boolean loadSpeckStory);

    /**
     * Sends the scores; the group and sub-index and the star counts go back to the view's
     * showStatisticsDetail (showSceneRects: showStatistics) with rect.
     */
    void showSceneRectList(List<Map<String, String>> requests, int groupIndex, int subIndex, int machine, int teacher, int group, int independent_study, Rect rect);

    /**
     * Same parameters as showSceneRectList.
     */
    void showSceneRects(List<Map<String, String>> requests, int groupIndex, int subIndex, int machine, int teacher, int group, int independent_study, Rect rect);

    void hideGroupOption(SceneGroupOption options);

    void resetGroupOption(SceneGroupOption options);

}
