/*
 * Forwards draw child-scene events to a held DrawCallback off the calling thread. onComplete and
 * onSuccess each queue a task on TaskManager's background executor, and that task then calls the
 * held callback. The order of events depends on that executor.
 */
package com.telritra.android.executor;

import com.telritra.android.bean.DrawChildScene;
import com.telritra.android.data.ChildSceneCallbacks.DrawCallback;

class DrawChildSceneCallback implements DrawCallback {

    final DrawCallback callback;

    DrawChildSceneCallback(StoryEditor storyEditor, DrawCallback drawCallback) {
        this.callback = drawCallback;
    }

    @Override
    public void onComplete() {
        TaskManager.getInstance().getExecutors().background().execute(new DrawChildSceneCompleteTask(this));
    }

    @Override
    public void onSuccess(DrawChildScene childScene) {
        TaskManager.getInstance().getExecutors().background().execute(new DrawChildSceneSuccessTask(this, childScene));
    }

}
