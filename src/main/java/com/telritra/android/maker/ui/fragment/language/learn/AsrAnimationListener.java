/*
 * Reacts to the start and end of an ASR result animation on FragmentLearnStoryFive. At start it
 * turns off star sound and raises the result mask, handing it an AsrCommitCallback that carries
 * this listener's index and star count. At end it stops and hides the animation view and fades in
 * the play-record button.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

import android.animation.Animator;
import android.view.View;

import com.telritra.android.enums.FourCornersType;

class AsrAnimationListener implements Animator.AnimatorListener {
    /**
     * AsrCommitCallback keeps a reference to this listener and reads index and stars from it when
     * the mask completes.
     */
    FragmentLearnStoryFive fragment;
    int index;
    int stars;

    AsrAnimationListener(FragmentLearnStoryFive fragment, int index, int stars) {
        this.fragment = fragment;
        this.index = index;
        this.stars = stars;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        fragment.allowStarSound = false;
        fragment.showResultMask(new AsrCommitCallback(this));
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Calling resume and then pause leaves the animation paused before its view is made
        // invisible.
        fragment.lavAsrAnimation.resumeAnimation();
        fragment.lavAsrAnimation.pauseAnimation();
        fragment.lavAsrAnimation.setVisibility(View.INVISIBLE);
        if (fragment.isChildScene) {
            // The ternary gives true only when the child scene's corner type is POSITION_DEFAULT.
            // Outside a child scene the same argument is always true.
            fragment.fadeInView(fragment.btnPlayRecord, false, fragment
                    .childScene.getFourCornersType() != FourCornersType.POSITION_DEFAULT ? false : true);
        } else {
            fragment.fadeInView(fragment.btnPlayRecord, false, true);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
