package com.telritra.android.maker.data.remote.topic;

import com.telritra.android.bean.SceneGroup;
import com.telritra.android.callback.LoadCallback;
import com.telritra.android.maker.data.bean.Score;
import com.telritra.android.maker.data.bean.SpeckStory;
import com.telritra.android.maker.data.bean.SpeckStoryResultGroup;
import com.telritra.android.maker.data.bean.local.CommitScoreBean;
import com.telritra.android.maker.data.bean.network.AttachFilesForT5;
import com.telritra.android.maker.data.bean.network.MFile;
import com.telritra.android.maker.data.bean.network.SchoolPavilionBean;
import com.telritra.android.maker.data.bean.network.Theme;
import com.telritra.android.maker.data.bean.theme.TopicResult;
import com.telritra.android.maker.data.remote.BaseApi;

import java.io.File;
import java.util.List;

/**
 * Scoring and answer submission for topics, including uploads of file attachments.
 */
public interface TopicScoreApi extends BaseApi {

    /**
     * Group and child are the scene group and child scene progress the teacher score is sent
     * with; isRecord is not read.
     */
    void updateScoreDetail(Score.Detail detail, int group, int child, boolean isRecord, LoadCallback<Score.Detail> cb);

    void commitScore(CommitScoreBean bean, LoadCallback<Score> cb);

    /**
     * The upload methods return an MFile that describes the stored file.
     */
    void uploadAudio(File file, LoadCallback<MFile> cb);

    void uploadImage(File file, LoadCallback<MFile> cb);

    void uploadAttachment(File file, LoadCallback<MFile> cb);

    /**
     * Unlike the other uploads, this one returns a plain string result.
     */
    void uploadFileForText(File file, LoadCallback<String> cb);

    void querySpeckStory(String userId, Theme themeDetail, int currentYear, int currentWeek, List<SceneGroup> speckSceneGroups, LoadCallback<SpeckStory> cb);

    /**
     * The values are sent as positional arguments, and several share a type, so swapping two of
     * them compiles but sends the wrong data.
     */
    void submitStoryAnswer(String topicId, String userId, int sceneGroupIndex, String sceneKey, int iconIndex, final String iconKey, final String isLocked, final String isGivenUp,
                           final String isFinish, final int score, final int manualScore, final String isInputTimeout, final int inputDuration, final String isOutputTimeout,
                           final int outputDuration, final int asrScoreType, final String scoreMultiple, final int week, final int year, String audioFileId, List<String> clickedIconList,
                           final List<AttachFilesForT5> attachFiles, int sceneGroupProgress, int sceneProgress, int nextIconIsLocked, final LoadCallback<String> cb);

    void queryTopicResult(SchoolPavilionBean.TopicTypeBean topicTypeBean, String topicId, String userId, final Theme topic,
                          int year, int week, List<SceneGroup> sceneGroups, LoadCallback<TopicResult> cb);

    /**
     * IsLocked is a boxed Integer, so null is allowed here while the other numbers are primitives.
     */
    void submitTopicAnswer(final int freeReportType, final String id, final String userId, final String topicId, final int year,
                           final int currentWeek, final Integer isLocked, final String sceneKey, final String stage2Result, final int stage3Score,
                           final int stage5Score, final String audioFileId, final boolean isFinish, final boolean isTopicFinish, final int sceneGroupIndex, final int sceneGroupProgress,
                           final int sceneProgress, final LoadCallback<String> cb);

    /**
     * When isTeacher is true each entry is sent with type "1", otherwise with type "2".
     */
    void submitSpeckResult(final String topicId, final SpeckStoryResultGroup result, final int sceneGroupIndex, final String userId,
                           final int year, final int week, final boolean isTeacher, final LoadCallback<SpeckStoryResultGroup> cb);

    /**
     * The result is a Boolean describing the status of the check.
     */
    void checkScoreStatus(final String userId, final String topicId, final String sceneKey, int stepNumber,
                          int year, int week, int score, LoadCallback<Boolean> cb);
}
