/*
 * Computes stars and a score for an answer, then hands both to ScoreDelayTask after a 500 ms
 * delay.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

class ScoreCalculationCallback implements FragmentLearnStoryFive.CompleteCallback {

    final FragmentLearnStoryFive fragment;
    final int position;
    final int attempt;
    final boolean finalAttempt;

    ScoreCalculationCallback(FragmentLearnStoryFive fragment, int position, int attempt, boolean finalAttempt) {
        this.fragment = fragment;
        this.position = position;
        this.attempt = attempt;
        this.finalAttempt = finalAttempt;
    }

    @Override
    public void onComplete() {
        // calcStarLevel gets position minus one and the child scene's max try count. The score is
        // attempt times stars, so attempt 2 with 3 stars gives 6.
        int stars = fragment.calcStarLevel(position - 1, fragment.clickChildScene.getMaxTryTimes());
        int score = attempt * stars;
        fragment.postDelayedTask(new ScoreDelayTask(this, stars, score), 500);
    }
}
