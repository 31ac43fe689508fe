/*
 * Captures one DrawChildScene when it is queued, so the later run passes that same object to
 * onSuccess of the callback held by the parent adapter.
 */
package com.telritra.android.executor;

import com.telritra.android.bean.DrawChildScene;

class DrawChildSceneSuccessTask implements Runnable {

    final DrawChildScene childScene;
    final DrawChildSceneCallback parent;

    DrawChildSceneSuccessTask(DrawChildSceneCallback parent, DrawChildScene childScene) {
        this.parent = parent;
        this.childScene = childScene;
    }

    @Override
    public void run() {
        this.parent.callback.onSuccess(this.childScene);
    }

}
