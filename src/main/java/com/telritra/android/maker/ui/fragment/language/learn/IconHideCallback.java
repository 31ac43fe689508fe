/*
 * Runs when an icon finishes hiding during the demo. If more icons follow, it schedules the next
 * one 500 ms later; after the last, it resets currentIndex to 0, switches the grid to answering
 * and enables taps.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

import com.telritra.android.adapter.listener.AnimationEndCallback;

class IconHideCallback implements AnimationEndCallback {
    final IconShowRunnable runnable;

    IconHideCallback(IconShowRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onFinish() {
        if (!runnable.callback.isLast) {
            int delayMillis = 500;
            runnable.callback.fragment.postDelayedTask(new NextIconRunnable(this), delayMillis);
        } else {
            runnable.callback.fragment.currentIndex = 0;
            runnable.callback.fragment.gridView.setAnswerMode();
            runnable.callback.fragment.gridView.setEnable(true);
        }
    }
}
