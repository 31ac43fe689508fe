package com.telritra.android.storage;

import com.telritra.android.bean.SceneGroup;
import com.telritra.android.callback.LoadCallback;

/**
 * Saves and loads scene groups; implemented by storage/subject/SceneGroupRepository. The first
 * argument of each method is the resource format version.
 */
public interface SceneGroupSource {

    void saveSceneGroup(String formatVersion, SceneGroup sceneGroup, SaveSceneGroupCallback callback);

    void fetchSceneGroup(String formatVersion, String subjectId, String groupId, LoadCallback<SceneGroup> callback);

    void release(String formatVersion, String id);

    interface SaveSceneGroupCallback {
        void onSaved(SceneGroup sceneGroup);

        void onError(Exception e);
    }

    interface ResourceCallback {
        void onSuccess(SceneGroup sceneGroup);

        void onFailure();
    }
}
