/*
 * Forwards upload child-scene events to a held UploadCallback off the calling thread. onComplete
 * and onSuccess each queue a task on TaskManager's background executor, and that task then calls
 * the held callback. The order of events depends on that executor.
 */
package com.telritra.android.executor;

import com.telritra.android.bean.UploadChildScene;
import com.telritra.android.data.ChildSceneCallbacks.UploadCallback;

class UploadChildSceneCallback implements UploadCallback {

    final UploadCallback callback;

    UploadChildSceneCallback(StoryEditor storyEditor, UploadCallback uploadChildSceneCallback) {
        this.callback = uploadChildSceneCallback;
    }

    @Override
    public void onComplete() {
        TaskManager.getInstance().getExecutors().background().execute(
                new UploadChildSceneCompleteTask(this)
        );
    }

    @Override
    public void onSuccess(UploadChildScene childScene) {
        TaskManager.getInstance().getExecutors().background().execute(
                new UploadChildSceneSuccessTask(this, childScene)
        );
    }
}
