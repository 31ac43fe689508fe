/*
 * Second star step. It repeats the score update from StarScoreCallback and either submits the
 * result or starts the last star animation with StarScoreFinalCallback.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

class StarScoreNextCallback implements FragmentLearnStoryFive.CompleteCallback {

    final StarScoreCallback parent;

    StarScoreNextCallback(StarScoreCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete() {
        // With baseScore 10, currentScore 30, starCount 3 and continuousCorrect 1, the shown score
        // is 10 + 30 / 2 = 25.
        int score = parent.baseScore + parent.fragment.currentScore
                / (parent.starCount - parent.fragment.continuousCorrect);
        parent.fragment.continuousCorrect++;
        parent.fragment.tvStarNumber.setText(String.valueOf(score));
        // With starCount 2, the count reaches 2 here, so the result is submitted.
        if (parent.starCount == parent.fragment.continuousCorrect) {
            parent.fragment.submitSceneResult(parent.starCount);
        } else {
            parent.fragment.playStarAnimation(parent.starCount, new StarScoreFinalCallback(this));
        }
    }
}
