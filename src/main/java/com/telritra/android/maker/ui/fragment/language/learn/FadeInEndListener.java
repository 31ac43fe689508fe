/*
 * Waits for the tip image's fade-in to end, then asks the fragment to run FadeInEndRunnable 300 ms
 * later, which fades the tip out and passes on the stored callback.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

import android.view.animation.Animation;

import com.telritra.android.adapter.listener.AnimationEndCallback;

class FadeInEndListener implements Animation.AnimationListener {

    final FragmentLearnThree fragment;
    final AnimationEndCallback callback;

    FadeInEndListener(FragmentLearnThree fragment, AnimationEndCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.postDelayedTask(new FadeInEndRunnable(this), 300);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
