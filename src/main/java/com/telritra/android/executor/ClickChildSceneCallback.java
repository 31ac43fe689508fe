/*
 * Forwards click child-scene events to a held ClickCallback off the calling thread. onComplete and
 * onSuccess each queue a task on TaskManager's background executor, and that task then calls the
 * held callback. The order of events depends on that executor.
 */
package com.telritra.android.executor;

import com.telritra.android.bean.ClickChildScene;
import com.telritra.android.data.ChildSceneCallbacks.ClickCallback;

class ClickChildSceneCallback implements ClickCallback {

    final ClickCallback callback;
    ClickChildSceneCallback(StoryEditor storyEditor, ClickCallback clickCallback) {
        this.callback = clickCallback;
    }

    @Override
    public void onComplete() {
        TaskManager.getInstance().getExecutors().background().execute(
                new ClickChildSceneCompleteTask(this)
        );
    }

    @Override
    public void onSuccess(ClickChildScene childScene) {
        TaskManager.getInstance().getExecutors().background().execute(
                new ClickChildSceneSuccessTask(this, childScene)
        );
    }

}
