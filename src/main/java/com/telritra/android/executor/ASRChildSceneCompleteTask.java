/*
 * Queued by the ASR callback adapter; running it calls onComplete on the callback that adapter
 * holds.
 */
package com.telritra.android.executor;

class ASRChildSceneCompleteTask implements Runnable {

    final ASRChildSceneCallback parent;

    ASRChildSceneCompleteTask(ASRChildSceneCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.callback.onComplete();
    }

}
