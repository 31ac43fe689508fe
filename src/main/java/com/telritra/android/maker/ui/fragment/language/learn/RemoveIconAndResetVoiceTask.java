/*
 * Posted when a ResumeScene animation ends. It cancels the animation, removes the view from
 * iconShower, turns voice playing off, and then runs the ResumeScene callback.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

import android.view.animation.Animation;

class RemoveIconAndResetVoiceTask implements Runnable {

    final ResumeScene parent;
    final Animation animation;

    RemoveIconAndResetVoiceTask(ResumeScene parent, Animation animation) {
        this.parent = parent;
        this.animation = animation;
    }

    @Override
    public void run() {
        // The view cleanup is skipped once the fragment's view is destroyed, but the callback
        // below still runs whenever one was given.
        if (!parent.fragment.isViewDestroyed()) {
            animation.cancel();
            parent.view.clearAnimation();
            parent.fragment.iconShower.removeView(parent.view);
            parent.fragment.clickBoard.setPlayingVoice(false);
        }
        if (parent.callback != null) {
            parent.callback.onComplete();
        }
    }
}
