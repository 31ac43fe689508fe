/*
 * Adapts the storage interface that shares the simple name, held as childScenes, to the callback
 * types of com.telritra.android.data.ChildSceneCallbacks. Each method rearranges its arguments
 * into the storage call. It wraps the editor callback in an anonymous storage callback that
 * forwards the result. Saves report only onSuccess or onError, never onComplete. The service keeps
 * no state beyond the storage reference.
 */
package com.telritra.android.subject;

import com.telritra.android.bean.ASRChildScene;
import com.telritra.android.bean.ClickChildScene;
import com.telritra.android.bean.DrawChildScene;
import com.telritra.android.bean.UploadChildScene;
import com.telritra.android.data.ChildSceneCallbacks;
import com.telritra.android.storage.ChildSceneCallbacks.LoadAsrSceneCallback;
import com.telritra.android.storage.ChildSceneCallbacks.LoadClickSceneCallback;
import com.telritra.android.storage.ChildSceneCallbacks.LoadDrawSceneCallback;
import com.telritra.android.storage.ChildSceneCallbacks.LoadUploadSceneCallback;
import com.telritra.android.storage.ChildSceneCallbacks.SaveAsrSceneCallback;
import com.telritra.android.storage.ChildSceneCallbacks.SaveClickSceneCallback;
import com.telritra.android.storage.ChildSceneCallbacks.SaveDrawSceneCallback;
import com.telritra.android.storage.ChildSceneCallbacks.SaveUploadSceneCallback;

/**
 * The child scene side of executor/StoryEditor: hands each load and save to the child scene
 * source it was made with (storage/subject/ChildSceneRepository) and passes the outcome on to the
 * editor's callbacks. A load reports onSuccess when the scene was found, then onComplete.
 */
public class ChildSceneService {
    /**
     * Written fully qualified because the simple name ChildSceneCallbacks is taken by the imported
     * com.telritra.android.data type.
     */
    private final com.telritra.android.storage.ChildSceneCallbacks childScenes;

    public ChildSceneService(com.telritra.android.storage.ChildSceneCallbacks childScenes) {
        this.childScenes = childScenes;
    }

    /**
     * Takes formatVersion after storyId, while the storage fetch takes it first; the call below
     * moves it.
     */
    public void loadAsrResource(String subjectId, String groupId, String storyId, String formatVersion,
                                String sceneId, ChildSceneCallbacks.ASRCallback callback) {
        childScenes.fetchAsrScene(formatVersion, subjectId, groupId, storyId, sceneId, new LoadAsrSceneCallback() {
            @Override
            public void onLoaded(ASRChildScene scene) {
                // onSuccess runs before onComplete, so the editor already holds the scene when
                // onComplete fires.
                callback.onSuccess(scene);
                callback.onComplete();
            }

            @Override
            public void onDataNotAvailable() {
                // A missing scene still completes the load, with neither onSuccess nor an error. A
                // caller has to read completion without a scene as not found.
                callback.onComplete();
            }
        });
    }

    /**
     * Click scenes use the same forwarding: onSuccess then onComplete when found, onComplete alone
     * otherwise.
     */
    public void loadClickResource(String subjectId, String groupId, String storyId, String formatVersion,
                                  String sceneId, ChildSceneCallbacks.ClickCallback callback) {
        childScenes.fetchClickScene(formatVersion, subjectId, groupId, storyId, sceneId, new LoadClickSceneCallback() {
            @Override
            public void onLoaded(ClickChildScene scene) {
                callback.onSuccess(scene);
                callback.onComplete();
            }

            @Override
            public void onDataNotAvailable() {
                callback.onComplete();
            }
        });
    }

    /**
     * Upload scenes use the same forwarding as the other loads.
     */
    public void loadUploadResource(String subjectId, String groupId, String storyId, String formatVersion,
                                   String sceneId, ChildSceneCallbacks.UploadCallback callback) {
        childScenes.fetchUploadScene(formatVersion, subjectId, groupId, storyId, sceneId, new LoadUploadSceneCallback() {
            @Override
            public void onLoaded(UploadChildScene scene) {
                callback.onSuccess(scene);
                callback.onComplete();
            }

            @Override
            public void onDataNotAvailable() {
                callback.onComplete();
            }
        });
    }

    /**
     * Draw scenes use the same forwarding as the other loads.
     */
    public void loadDrawResource(String subjectId, String groupId, String storyId, String formatVersion,
                                 String sceneId, ChildSceneCallbacks.DrawCallback callback) {
        childScenes.fetchDrawScene(formatVersion, subjectId, groupId, storyId, sceneId, new LoadDrawSceneCallback() {
            @Override
            public void onLoaded(DrawChildScene scene) {
                callback.onSuccess(scene);
                callback.onComplete();
            }

            @Override
            public void onDataNotAvailable() {
                callback.onComplete();
            }
        });
    }

    /**
     * Saves take formatVersion first, in storage order, unlike the load methods. onSuccess
     * receives whatever scene the storage reports as saved.
     */
    public void uploadAsrChildScene(String formatVersion, String subjectId, String groupId, String storyId,
                                    ASRChildScene scene, ChildSceneCallbacks.ASRSaveCallback callback) {
        childScenes.saveAsrScene(formatVersion, subjectId, groupId, storyId, scene, new SaveAsrSceneCallback() {
            @Override
            public void onSaved(ASRChildScene saved) {
                callback.onSuccess(saved);
            }

            @Override
            public void onError(Exception e) {
                // Errors reach the editor unchanged, and no onComplete follows.
                callback.onError(e);
            }
        });
    }

    /**
     * Click scenes use the same save forwarding: onSaved becomes onSuccess, onError stays onError.
     */
    public void uploadClickChildScene(String formatVersion, String subjectId, String groupId, String storyId,
                                      ClickChildScene scene, ChildSceneCallbacks.ClickSaveCallback callback) {
        childScenes.saveClickScene(formatVersion, subjectId, groupId, storyId, scene, new SaveClickSceneCallback() {
            @Override
            public void onSaved(ClickChildScene saved) {
                callback.onSuccess(saved);
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        });
    }

    /**
     * Draw scenes use the same save forwarding as the other save methods.
     */
    public void uploadDrawChildScene(String formatVersion, String subjectId, String groupId, String storyId,
                                     DrawChildScene scene, ChildSceneCallbacks.DrawSaveCallback callback) {
        childScenes.saveDrawScene(formatVersion, subjectId, groupId, storyId, scene, new SaveDrawSceneCallback() {
            @Override
            public void onSaved(DrawChildScene saved) {
                callback.onSuccess(saved);
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        });
    }

    /**
     * Upload scenes use the same save forwarding, with no extra work before or after the storage
     * save.
     */
    public void uploadUploadScene(String formatVersion, String subjectId, String groupId, String storyId,
                                  UploadChildScene scene, ChildSceneCallbacks.UploadSaveCallback callback) {
        childScenes.saveUploadScene(formatVersion, subjectId, groupId, storyId, scene, new SaveUploadSceneCallback() {
            @Override
            public void onSaved(UploadChildScene saved) {
                callback.onSuccess(saved);
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        });
    }

    /**
     * Only tells the child scene source; the caller deletes the scene folder.
     */
    public void clearSceneDirectory(String formatVersion, String sceneId) {
        // Passes the scene id as release's id argument; no subject, group or story id is involved.
        childScenes.release(formatVersion, sceneId);
    }
}
