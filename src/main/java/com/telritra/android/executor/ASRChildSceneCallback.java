/*
 * Forwards ASR child-scene events to a held ASRCallback off the calling thread. onComplete and
 * onSuccess each queue a task on TaskManager's background executor, and that task then calls the
 * held callback. The order of events depends on that executor.
 */
package com.telritra.android.executor;

import com.telritra.android.bean.ASRChildScene;
import com.telritra.android.data.ChildSceneCallbacks.ASRCallback;

class ASRChildSceneCallback implements ASRCallback {

    final ASRCallback callback;

    ASRChildSceneCallback(StoryEditor storyEditor, ASRCallback asrCallback) {
        this.callback = asrCallback;
    }

    @Override
    public void onComplete() {
        TaskManager.getInstance().getExecutors().background().execute(
                new ASRChildSceneCompleteTask(this)
        );
    }

    @Override
    public void onSuccess(ASRChildScene childScene) {
        TaskManager.getInstance().getExecutors().background().execute(
                new ASRChildSceneSuccessTask(this, childScene)
        );
    }
}
