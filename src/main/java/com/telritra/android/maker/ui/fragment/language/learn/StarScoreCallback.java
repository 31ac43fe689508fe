/*
 * First of three chained star steps. Each step adds part of currentScore to the shown score and
 * counts continuousCorrect up toward starCount, and the chain ends with submitSceneResult.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

class StarScoreCallback implements FragmentLearnStoryFive.CompleteCallback {

    final FragmentLearnStoryFive fragment;
    final int baseScore;
    final int starCount;

    StarScoreCallback(FragmentLearnStoryFive fragment, int baseScore, int starCount) {
        this.fragment = fragment;
        this.baseScore = baseScore;
        this.starCount = starCount;
    }

    @Override
    public void onComplete() {
        // The amount added is currentScore divided by the stars left to count. With baseScore 10,
        // currentScore 30, starCount 3 and continuousCorrect 0, the text shows 20.
        // continuousCorrect must be below starCount, since equality would divide by zero.
        int score = baseScore + fragment.currentScore / (starCount - fragment.continuousCorrect);
        fragment.continuousCorrect++;
        fragment.tvStarNumber.setText(String.valueOf(score));
        // When the new count reaches starCount the result is submitted; otherwise another star
        // animation runs with StarScoreNextCallback.
        if (starCount == fragment.continuousCorrect) {
            fragment.submitSceneResult(starCount);
        } else {
            fragment.playStarAnimation(starCount, new StarScoreNextCallback(this));
        }
    }
}
