/*
 * Queued by the draw callback adapter; running it calls onComplete on the callback that adapter
 * holds.
 */
package com.telritra.android.executor;

class DrawChildSceneCompleteTask implements Runnable {

    final DrawChildSceneCallback parent;

    DrawChildSceneCompleteTask(DrawChildSceneCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.callback.onComplete();
    }

}
