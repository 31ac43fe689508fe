package com.telritra.android.subject;

import com.telritra.android.bean.SceneGroup;
import com.telritra.android.callback.LoadCallback;
import com.telritra.android.storage.SceneGroupSource;

/**
 * The scene group side of the editors: hands each call to the scene group source it was made with
 * (storage/subject/SceneGroupRepository).
 */
public class SceneGroupService {
    private final SceneGroupSource sceneGroupSource;

    public SceneGroupService(SceneGroupSource sceneGroupSource) {
        this.sceneGroupSource = sceneGroupSource;
    }

    public void saveSceneGroup(String formatVersion, SceneGroup sceneGroup,
                               SceneGroupSource.SaveSceneGroupCallback callback) {
        sceneGroupSource.saveSceneGroup(formatVersion, sceneGroup, callback);
    }

    /**
     * Only tells the scene group source; the caller deletes the group folder.
     */
    public void deleteSceneGroup(String formatVersion, String subjectId, String sceneGroupId) {
        sceneGroupSource.release(formatVersion, sceneGroupId);
    }

    public void loadSceneGroup(String formatVersion, String subjectId, String sceneGroupId,
                               LoadCallback<SceneGroup> callback) {
        sceneGroupSource.fetchSceneGroup(formatVersion, subjectId, sceneGroupId, callback);
    }
}
