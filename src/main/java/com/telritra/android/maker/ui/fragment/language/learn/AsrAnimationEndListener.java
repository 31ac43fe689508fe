/*
 * When the ASR animation ends, hides its view, marks the fragment as animating and opens the
 * result mask if clicks are already enabled. StepReadyCallback does the mirror check when its
 * audio ends, so the mask opens on whichever of the two events comes second.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

import android.animation.Animator;
import android.view.View;

class AsrAnimationEndListener implements Animator.AnimatorListener {

    final FragmentLearnStoryFive fragment;
    final int position;
    final int attempt;

    AsrAnimationEndListener(FragmentLearnStoryFive fragment, int position, int attempt) {
        this.fragment = fragment;
        this.position = position;
        this.attempt = attempt;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The animation is resumed, then paused, before its view is made invisible.
        fragment.lavAsrAnimation.resumeAnimation();
        fragment.lavAsrAnimation.pauseAnimation();
        fragment.lavAsrAnimation.setVisibility(View.INVISIBLE);
        // This flag pairs with isClickEnabled, which StepReadyCallback sets. Only when both are
        // true does the mask open, carrying this listener's position and attempt.
        fragment.isAnimating = true;
        if (fragment.isClickEnabled && fragment.isAnimating) {
            fragment.showResultMask(new AsrAnimationCompletionCallback(this));
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }
}
