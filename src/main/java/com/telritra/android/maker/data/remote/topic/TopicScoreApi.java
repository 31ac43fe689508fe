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
     * Total and type describe the detail being scored; isSubComment marks the update as a
     * sub-comment.
     */
    void updateScoreDetail(Score.Detail detail, int total, int type, boolean isSubComment, LoadCallback<Score.Detail> cb);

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

    void querySpeckStory(String uid, Theme theme, int topicType, int weekType, List<SceneGroup> sceneGroupList, LoadCallback<SpeckStory> cb);

    /**
     * The values are sent as positional arguments, and several share a type, so swapping two of
     * them compiles but sends the wrong data; audioUrl is an int whereas imgUrl is a String.
     */
    void submitStoryAnswer(String topicId, String topicType, int findFirst, String content, int score, final String themeId, final String answerId, final String storyId,
                           final String audioId, final int audioUrl, final int imageId, final String imgUrl, final int duration, final String content1,
                           final int zNum, final int cNum, final String themeColor, final int cid, final int sid, String title, List<String> images,
                           final List<AttachFilesForT5> attachFiles, int weight_x, int weight_y, int ratio, final LoadCallback<String> cb);

    void queryTopicResult(SchoolPavilionBean.TopicTypeBean topicTypeBean, String cid, String themeId, final Theme theme,
                          int type, int status, List<SceneGroup> sceneGroupList, LoadCallback<TopicResult> cb);

    /**
     * Score is boxed Integer, so null is allowed here while the other numbers are primitives.
     */
    void submitTopicAnswer(final int type, final String itemValue, final String answerId, final String content, final int times,
                           final int duration, final Integer score, final String stuAudio, final String stuImg, final int findFirst,
                           final int isDid, final String cid, final boolean isTag, final boolean isFr, final int cid1, final int sid,
                           final int isCorr, final LoadCallback<String> cb);

    /**
     * When isSubmit is false the result group is sent without being submitted as final.
     */
    void submitSpeckResult(final String uid, final SpeckStoryResultGroup group, final int type, final String itemValue,
                           final int times, final int duration, final boolean isSubmit, final LoadCallback<SpeckStoryResultGroup> cb);

    /**
     * The result is a Boolean describing the status of the check.
     */
    void checkScoreStatus(final String classCode, final String uid, final String cid, int themeId,
                          int status, int type, int checkId, LoadCallback<Boolean> cb);
}
