/*
 * Declares one asynchronous save and one load per child scene kind, each answering through its own
 * callback type. A save reports the saved scene or an exception. A load reports the scene or that
 * no data is available.
 */
package com.telritra.android.storage;

import com.telritra.android.bean.ASRChildScene;
import com.telritra.android.bean.ClickChildScene;
import com.telritra.android.bean.DrawChildScene;
import com.telritra.android.bean.UploadChildScene;

/**
 * Saves and loads the four kinds of child scene; implemented by
 * storage/subject/ChildSceneRepository. The first argument is the resource format version; the
 * others address the scene: subject, scene group, story and scene id.
 */
public interface ChildSceneCallbacks {

    /**
     * Save calls address only the story; unlike the fetch calls, they take no scene id.
     */
    void saveAsrScene(String formatVersion, String subjectId, String groupId, String storyId,
                      ASRChildScene scene, SaveAsrSceneCallback callback);

    void saveClickScene(String formatVersion, String subjectId, String groupId, String storyId,
                        ClickChildScene scene, SaveClickSceneCallback callback);

    void saveUploadScene(String formatVersion, String subjectId, String groupId, String storyId,
                         UploadChildScene scene, SaveUploadSceneCallback callback);

    void saveDrawScene(String formatVersion, String subjectId, String groupId, String storyId,
                       DrawChildScene scene, SaveDrawSceneCallback callback);

    /**
     * Fetch calls name the scene by sceneId within the story addressed by the other ids.
     */
    void fetchAsrScene(String formatVersion, String subjectId, String groupId, String storyId,
                       String sceneId, LoadAsrSceneCallback callback);

    void fetchClickScene(String formatVersion, String subjectId, String groupId, String storyId,
                         String sceneId, LoadClickSceneCallback callback);

    void fetchUploadScene(String formatVersion, String subjectId, String groupId, String storyId,
                          String sceneId, LoadUploadSceneCallback callback);

    void fetchDrawScene(String formatVersion, String subjectId, String groupId, String storyId,
                        String sceneId, LoadDrawSceneCallback callback);

    /**
     * Takes only the format version and one id; subject/ChildSceneService passes a scene id here.
     */
    void release(String formatVersion, String id);

    /**
     * subject/ChildSceneService forwards onLoaded as onSuccess followed by onComplete. It forwards
     * onDataNotAvailable as onComplete alone.
     */
    interface LoadAsrSceneCallback {
        void onLoaded(ASRChildScene scene);

        void onDataNotAvailable();
    }

    interface LoadClickSceneCallback {
        void onLoaded(ClickChildScene scene);

        void onDataNotAvailable();
    }

    interface LoadUploadSceneCallback {
        void onLoaded(UploadChildScene scene);

        void onDataNotAvailable();
    }

    interface LoadDrawSceneCallback {
        void onLoaded(DrawChildScene scene);

        void onDataNotAvailable();
    }

    /**
     * Save callbacks have no not-found case: the outcome is the saved scene or an exception.
     * ChildSceneService forwards these to onSuccess or onError.
     */
    interface SaveAsrSceneCallback {
        void onSaved(ASRChildScene scene);

        void onError(Exception e);
    }

    interface SaveClickSceneCallback {
        void onSaved(ClickChildScene scene);

        void onError(Exception e);
    }

    interface SaveUploadSceneCallback {
        void onSaved(UploadChildScene scene);

        void onError(Exception e);
    }

    interface SaveDrawSceneCallback {
        void onSaved(DrawChildScene scene);

        void onError(Exception e);
    }
}
