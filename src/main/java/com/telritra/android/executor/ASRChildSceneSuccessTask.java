/*
 * Captures one ASRChildScene when it is queued, so the later run passes that same object to
 * onSuccess of the callback held by the parent adapter.
 */
package com.telritra.android.executor;

import com.telritra.android.bean.ASRChildScene;

class ASRChildSceneSuccessTask implements Runnable {

    final ASRChildScene childScene;
    final ASRChildSceneCallback parent;

    ASRChildSceneSuccessTask(ASRChildSceneCallback parent, ASRChildScene childScene) {
        this.parent = parent;
        this.childScene = childScene;
    }

    @Override
    public void run() {
        this.parent.callback.onSuccess(this.childScene);
    }

}
