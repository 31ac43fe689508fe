/*
 * Captures one ClickChildScene when it is queued, so the later run passes that same object to
 * onSuccess of the callback held by the parent adapter.
 */
package com.telritra.android.executor;

import com.telritra.android.bean.ClickChildScene;

class ClickChildSceneSuccessTask implements Runnable {

    final ClickChildScene childScene;
    final ClickChildSceneCallback parent;

    ClickChildSceneSuccessTask(ClickChildSceneCallback parent, ClickChildScene childScene) {
        this.parent = parent;
        this.childScene = childScene;
    }

    @Override
    public void run() {
        this.parent.callback.onSuccess(this.childScene);
    }

}
