/*
 * Topic statistics screen contract, tied to SceneScoreView: it shows a topic result with its speck
 * story, statistics in full, detail and summary forms, theme scene groups and a detail index, and
 * sets per-item flags.
 */
package com.telritra.android.maker.learn.contract;

import android.graphics.Rect;

import com.telritra.android.common.view.PresenterView;
import com.telritra.android.maker.data.bean.Score;
import com.telritra.android.maker.data.bean.SpeckStory;
import com.telritra.android.maker.data.bean.network.TopicStatistics;
import com.telritra.android.maker.data.bean.theme.ThemeSceneGroup;
import com.telritra.android.maker.data.bean.theme.TopicResult;

import java.util.List;
import java.util.Map;

public interface TopicStatisticsView extends PresenterView<SceneScoreView> {

    void showTopicResult(TopicResult topicResult, SpeckStory speckStory);

    /**
     * The scores sent, the scored group and sub-index, and the stars to fly from rect: machine,
     * teacher, group and independent-study stars.
     */
    void showStatistics(TopicStatistics statistics, List<Map<String, String>> requests, int groupIndex, int subIndex, int machine, int teacher, int group, int independent_study, Rect rect);

    /**
     * Same parameters as showStatistics.
     */
    void showStatisticsDetail(TopicStatistics statistics, List<Map<String, String>> requests, int groupIndex, int subIndex, int machine, int teacher, int group, int independent_study, Rect rect);

    /**
     * Takes only the statistics, without the requests, indices, star counts and rect that
     * showStatistics receives.
     */
    void showStatisticsSummary(TopicStatistics statisticsDetail);

    void hideStatistics();

    void showThemeGroups(List<ThemeSceneGroup> groupList);

    /**
     * Pairs one score detail with an int index.
     */
    void showDetailIndex(Score.Detail detailIndex, int index);

    void clearStatistics();

    /**
     * The four setStatistics methods address one item by a String point plus an int position, and
     * each sets a single boolean state on it.
     */
    void setStatisticsSelected(String point, int position, boolean isSelected);

    void setStatisticsEnabled(String point, int position, boolean isEnabled);

    void setStatisticsLocked(String point, int position, boolean isLocked);

    void setStatisticsFlag(String point, int position, boolean flagVisible);

}
