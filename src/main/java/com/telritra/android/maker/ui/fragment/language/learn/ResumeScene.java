/*
 * Animation listener for an icon view. At start it marks voice playing and posts a ResumeRunnable;
 * at end it posts RemoveIconAndResetVoiceTask, which clears the view and then runs the optional
 * callback.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

import android.view.View;
import android.view.animation.Animation;

class ResumeScene implements Animation.AnimationListener {

    final FragmentLearnStoryFive fragment;
    final View view;
    final FragmentLearnStoryFive.CompleteCallback callback;

    ResumeScene(FragmentLearnStoryFive fragment, View view, FragmentLearnStoryFive.CompleteCallback callback) {
        this.fragment = fragment;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // If the view is already destroyed when the animation ends, nothing is posted, so the
        // callback is not run on this path.
        if (!fragment.isViewDestroyed()) {
            fragment.postTask(new RemoveIconAndResetVoiceTask(this, animation));
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        fragment.clickBoard.setPlayingVoice(true);
        fragment.postTask(new ResumeRunnable(this));
    }
}
