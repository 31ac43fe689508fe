/*
 * Queued by the click callback adapter; running it calls onComplete on the callback that adapter
 * holds.
 */
package com.telritra.android.executor;

class ClickChildSceneCompleteTask implements Runnable {

    final ClickChildSceneCallback parent;

    ClickChildSceneCompleteTask(ClickChildSceneCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.callback.onComplete();
    }

}
