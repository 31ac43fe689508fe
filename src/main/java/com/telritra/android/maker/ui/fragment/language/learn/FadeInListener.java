/*
 * Listens to the tip's fade-in animation. When it ends, it schedules a FadeInDoneRunnable on the
 * fragment 300 ms later, so the tip stays fully visible for that pause before fading out. Start
 * and repeat events are ignored.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

import android.view.animation.Animation;

import com.telritra.android.adapter.listener.AnimationEndCallback;

class FadeInListener implements Animation.AnimationListener {
    final AnimationEndCallback callback;
    final FragmentLearnTwo fragment;

    FadeInListener(FragmentLearnTwo fragment, AnimationEndCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        int delayMillis = 300;
        fragment.postDelayedTask(new FadeInDoneRunnable(this), delayMillis);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
