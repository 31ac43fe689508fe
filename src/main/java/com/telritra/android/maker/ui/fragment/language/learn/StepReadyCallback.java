/*
 * When its audio finishes, enables clicks and opens the result mask if the ASR animation has
 * already set isAnimating.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

import com.telritra.android.util.AudioPlayer;

class StepReadyCallback implements AudioPlayer.PlayCompleteListener {


    final FragmentLearnStoryFive fragment;
    final int position;
    final int attempt;

    StepReadyCallback(FragmentLearnStoryFive fragment, int position, int attempt) {
        this.fragment = fragment;
        this.position = position;
        this.attempt = attempt;
    }

    @Override
    public void onComplete(long forkNumberIndex) {
        // Setting this lets AsrAnimationEndListener's own check open the mask later, if its
        // animation ends after this audio.
        fragment.isClickEnabled = true;
        if (fragment.isClickEnabled && fragment.isAnimating) {
            fragment.showResultMask(new StepReadyCompletionCallback(this));
        }
    }
}
