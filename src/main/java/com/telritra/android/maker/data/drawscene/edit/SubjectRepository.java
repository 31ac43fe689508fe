/*
 * Creates and removes SceneGroups under a parent Subject through the AppContext scene-group
 * manager, as a lazily created singleton. createSceneGroup builds a group from the arguments and
 * the parent's topic type, author and format version, saves its background and optional video into
 * the group's directory, starts the save and reports the group at once. removeSceneGroup detaches
 * the group from the parent, deletes its directory, saves the parent and passes that save's result
 * to the caller.
 */
package com.telritra.android.maker.data.drawscene.edit;

import android.text.TextUtils;

import com.telritra.android.bean.Background;
import com.telritra.android.bean.SceneGroup;
import com.telritra.android.bean.Subject;
import com.telritra.android.bean.Video;
import com.telritra.android.callback.LoadCallback;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.data.remote.scene.SceneGroupApi;

import java.util.Date;
import java.util.List;

/**
 * 端屏课程基本信息操作
 */
public class SubjectRepository implements SceneGroupApi {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static SubjectRepository instance;

    private SubjectRepository() {
    }

    public static SubjectRepository getInstance() {
        if (instance == null) {
            instance = new SubjectRepository();
        }
        return instance;
    }

    @Override
    public void createSceneGroup(Subject parentSubject, final String backgroundPath,
                                 String videoPath, List<String> language,List<String> trainType,int minAge,int maxAge,int maxResetTimes, LoadCallback<SceneGroup> callback) {
        // The id given to the new group here names its directory below and is what
        // removeSceneGroup later uses to detach it.
        SceneGroup subject = AppContext.getInstance().getSceneGroupManager().newSceneGroup(parentSubject.getId());
        subject.setLanguage(language);
        subject.setMinAge(minAge);
        subject.setMaxAge(maxAge);
        subject.setTrainType(trainType);
        subject.setMaxResetTimes(maxResetTimes);
        subject.setCreateTime(new Date());
        subject.setTopicType(parentSubject.getTopicType());
        subject.setAuthor(parentSubject.getAuthor());
        subject.setResourceFormatVersion(parentSubject.getResourceFormatVersion());
        // Background and video assets are saved under this directory, derived from the parent id
        // and the new group id.
        String assetsParent = AppContext.getInstance().getSceneGroupManager().getSceneGroupDir(parentSubject.getId(), subject.getId());
        // A Background is always attached, even for an empty backgroundPath; a Video is attached
        // only when videoPath is non-empty.
        Background background = new Background();
        subject.setBackground(background);
        background.setSrcPath(backgroundPath);
        background.save(assetsParent);

        if (!TextUtils.isEmpty(videoPath)) {
            Video video = new Video();
            subject.setVideo(video);
            video.setSrcPath(videoPath);
            video.save(assetsParent);
        }

        // The callback below fires right after this call returns, without waiting on any save
        // result.
        AppContext.getInstance().getSceneGroupManager().saveSceneGroupAsync(parentSubject.getResourceFormatVersion(),subject);

        if (callback != null)
            callback.onSuccess(subject);
    }

    @Override
    public void removeSceneGroup(final Subject parent, SceneGroup subject, final LoadCallback<Boolean> callback) {
        // The UUID list is keyed by the group's id, and both lists are updated so the saved parent
        // no longer refers to the group.
        parent.getSceneGroupUUIDs().remove(subject.getId());
        parent.getSceneGroups().remove(subject);
        // The directory is deleted before the parent is saved, so a failed save still leaves it
        // deleted.
        AppContext.getInstance().getSceneGroupManager().deleteSceneGroupDir(parent.getResourceFormatVersion(),parent.getId(), subject.getId());
        // The result of the parent update is passed on to the caller.
        AppContext.getInstance().getSceneGroupManager().saveSubject(parent, new LoadCallback<Subject>() {
            @Override
            public void onError(int errorCode, String message) {
                if (callback != null)
                    callback.onError(errorCode, message);
            }

            @Override
            public void onSuccess(Subject result) {
                if (callback != null)
                    callback.onSuccess(true);
            }
        });
    }
}
