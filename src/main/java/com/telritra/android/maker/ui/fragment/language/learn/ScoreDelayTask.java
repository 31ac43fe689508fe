/*
 * Holds the computed stars and score. On a final attempt it opens the result mask, which then
 * shows the score result; otherwise it plays commit feedback with the same numbers.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

class ScoreDelayTask implements Runnable {

    final ScoreCalculationCallback parent;
    final int stars;
    final int score;

    ScoreDelayTask(ScoreCalculationCallback parent, int stars, int score) {
        this.parent = parent;
        this.stars = stars;
        this.score = score;
    }

    @Override
    public void run() {
        // Nothing happens if the view was destroyed during the 500 ms delay.
        if (!parent.fragment.isViewDestroyed()) {
            if (parent.finalAttempt) {
                parent.fragment.showResultMask(new ScoreDelayCompletionCallback(this));
            } else {
                parent.fragment.playCommitFeedback(stars, score, null);
            }
        }
    }
}
