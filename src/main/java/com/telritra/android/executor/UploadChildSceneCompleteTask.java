/*
 * Queued by the upload callback adapter; running it calls onComplete on the callback that adapter
 * holds.
 */
package com.telritra.android.executor;

class UploadChildSceneCompleteTask implements Runnable {

    final UploadChildSceneCallback parent;

    UploadChildSceneCompleteTask(UploadChildSceneCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.callback.onComplete();
    }

}
