/*
 * Runs after the wrong-answer tip has faded out. If the tapped position is not the one expected at
 * currentIndex, it restarts the round: index back to 0, icons reshuffled into new cards, and the
 * demo replayed one second later.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

import com.telritra.android.adapter.listener.AnimationEndCallback;

class WrongFadeCallback implements AnimationEndCallback {
    final WrongAnswerRunnable runnable;

    WrongFadeCallback(WrongAnswerRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onFinish() {
        if (this.runnable.iconId != this.runnable.fragment.iconOrder.get(this.runnable.fragment.currentIndex)) {
            this.runnable.fragment.currentIndex = 0;
            this.runnable.fragment.gridView.resetData(this.runnable.fragment.createCards());
            this.runnable.fragment.postDelayedTask(new RetryIconRunnable(this), 1000);
        }
    }
}
