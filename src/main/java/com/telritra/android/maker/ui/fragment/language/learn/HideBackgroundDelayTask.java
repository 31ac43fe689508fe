/*
 * Runs 50 ms after HideBackgroundTask: clears and hides the background image, and finishes group
 * play when finishGroup was set.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

import android.view.View;

class HideBackgroundDelayTask implements Runnable {

    final HideBackgroundTask parent;

    HideBackgroundDelayTask(HideBackgroundTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // Once the view is destroyed, nothing here runs, including finishGroupPlay.
        if (!parent.fragment.isViewDestroyed()) {
            parent.fragment.ivBackground.setImageDrawable(null);
            parent.fragment.ivBackground.setVisibility(View.INVISIBLE);
            if (parent.finishGroup) {
                parent.fragment.finishGroupPlay(true, true, new HideBackgroundCallback(this));
            }
        }
    }
}
