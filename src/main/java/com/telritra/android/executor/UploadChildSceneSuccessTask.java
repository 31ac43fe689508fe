/*
 * Captures one UploadChildScene when it is queued, so the later run passes that same object to
 * onSuccess of the callback held by the parent adapter.
 */
package com.telritra.android.executor;

import com.telritra.android.bean.UploadChildScene;

class UploadChildSceneSuccessTask implements Runnable {

    final UploadChildScene childScene;
    final UploadChildSceneCallback parent;

    UploadChildSceneSuccessTask(UploadChildSceneCallback parent, UploadChildScene childScene) {
        this.parent = parent;
        this.childScene = childScene;
    }

    @Override
    public void run() {
        this.parent.callback.onSuccess(this.childScene);
    }

}
