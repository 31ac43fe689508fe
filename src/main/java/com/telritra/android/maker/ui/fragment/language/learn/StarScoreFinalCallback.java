/*
 * Third star step, reached from StarScoreNextCallback. It adds currentScore divided by the stars
 * still left to baseScore, shows the sum, counts one more correct answer and submits the scene
 * result with starCount.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

class StarScoreFinalCallback implements FragmentLearnStoryFive.CompleteCallback {

    final StarScoreNextCallback parent;

    StarScoreFinalCallback(StarScoreNextCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete() {
        // Continuing the example with baseScore 10, currentScore 30 and starCount 3,
        // continuousCorrect is now 2, so the divisor is 1 and the text shows 40.
        int score = parent.parent.baseScore + parent.parent.fragment.currentScore
                / (parent.parent.starCount - parent.parent.fragment.continuousCorrect);
        parent.parent.fragment.continuousCorrect++;
        parent.parent.fragment.tvStarNumber.setText(String.valueOf(score));
        if (parent.parent.starCount == parent.parent.fragment.continuousCorrect) {
            parent.parent.fragment.submitSceneResult(parent.parent.starCount);
        } else {
            parent.parent.fragment.submitSceneResult(parent.parent.starCount);
        }
    }
}
