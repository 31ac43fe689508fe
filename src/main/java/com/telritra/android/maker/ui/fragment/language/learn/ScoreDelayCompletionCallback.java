/*
 * Shows the score result with ScoreCalculationCallback's stars and score once the mask from
 * ScoreDelayTask has finished.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

class ScoreDelayCompletionCallback implements FragmentLearnStoryFive.CompleteCallback {

    final ScoreDelayTask parent;

    ScoreDelayCompletionCallback(ScoreDelayTask parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete() {
        parent.parent.fragment.showScoreResult(parent.stars, parent.score, null, true);
    }
}
