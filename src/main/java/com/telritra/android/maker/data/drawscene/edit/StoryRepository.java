/*
 * Edits stories inside a SceneGroup through the managers held by AppContext, as a lazily created
 * singleton. bindStory takes a story out of the group's UUID list and story list, deletes its
 * files, then saves the group and passes the save result to the caller. createStory builds a new
 * story with fixed defaults and values copied from the group, sets its background from the given
 * name, saves it and reports it at once.
 */
package com.telritra.android.maker.data.drawscene.edit;

import com.telritra.android.bean.SceneGroup;
import com.telritra.android.bean.Story;
import com.telritra.android.enums.ScoreType;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.data.remote.scene.StoryApi;
import com.telritra.android.util.LogUtils;
import com.telritra.android.callback.LoadCallback;

import java.util.Date;
import java.util.List;

/**
 * 端屏章节操作
 */
public class StoryRepository implements StoryApi {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static StoryRepository instance;

    private StoryRepository() {
    }

    public static StoryRepository getInstance() {
        if (instance == null) {
            instance = new StoryRepository();
        }
        return instance;
    }

    @Override
    public void bindStory(final SceneGroup subject, Story chapter, final LoadCallback<Boolean> callback) {
        // Logs the UUID count before removal so it can be compared with the count logged after the
        // save.
        LogUtils.logObjects("删除前", "数据----" + subject.getStoryUUIDs().size() + "--UUID" + chapter.getUUID());
        // Both the UUID list and the story object list are updated so the saved group no longer
        // refers to the story either way.
        subject.getStoryUUIDs().remove(chapter.getUUID());
        subject.getStories().remove(chapter);
        // Files are deleted before the group is saved, so a failed save still leaves them deleted.
        AppContext.getInstance().getStoryManager().deleteStoryFiles(subject.getResourceFormatVersion(),subject.getSubjectId(), subject.getId(), chapter.getUUID());
        AppContext.getInstance().getSceneGroupManager().saveSceneGroupWithCallback(subject.getResourceFormatVersion(),subject, new LoadCallback<SceneGroup>() {
            @Override
            public void onError(int errorCode, String message) {
                // An update failure is logged and passed on to the caller's callback.
                LogUtils.logObjects("删除失败", "失败信息---" + message);
                if (callback != null) {
                    callback.onError(errorCode, message);
                }
            }

            @Override
            public void onSuccess(SceneGroup result) {
                // The after-save log is written only when a callback is present.
                if (callback != null) {
                    LogUtils.logObjects("删除后", "数据----" + result.getStoryUUIDs().size());
                    callback.onSuccess(true);
                }
            }
        });
    }

    @Override
    public void createStory(SceneGroup subject, int chapterType, String chapterName, String language, List<String> trainTypeList, LoadCallback<Story> callback) {
        Story chapter = AppContext.getInstance().getStoryManager().createStory(subject);
        chapter.setSubjectId(subject.getSubjectId());
        chapter.setComplete(0);
        chapter.setType(chapterType);
        chapter.setLanguage(language);
        chapter.setScoreType(ScoreType.EVALUATION);
        chapter.setCreateTime(new Date());
        chapter.setUpdateTime(chapter.getCreateTime());
        // The new story takes the current UUID count as its order, so with 3 stories in the group
        // it gets order 3 and sorts last.
        chapter.setOrder(subject.getStoryUUIDs().size());
        chapter.setMaxTryTimes(3);
        chapter.setQuestionRespond(true);
        chapter.setTopicType(subject.getTopicType());
        chapter.setTrainTypeList(trainTypeList);

        // The picture the teacher chose is the new story's background, set before it is written.
        AppContext.getInstance().getStoryManager().setStoryBackground(chapter, chapterName);
        AppContext.getInstance().getStoryManager().saveStory(subject.getResourceFormatVersion(),chapter);

        // Success is reported right after saveStory returns; this method has no error path.
        if (callback != null)
            callback.onSuccess(chapter);
    }
}
