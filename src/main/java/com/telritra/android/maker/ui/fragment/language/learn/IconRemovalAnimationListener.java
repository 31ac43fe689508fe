/*
 * When the watched animation ends, posts IconRemovalTask, which removes the FadeOutTask's view
 * from iconShower.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

import android.view.animation.Animation;

class IconRemovalAnimationListener implements Animation.AnimationListener {

    final FadeOutTask parent;

    IconRemovalAnimationListener(FadeOutTask parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // No removal is posted once the fragment's view is destroyed, so the view then stays in
        // iconShower.
        if (!parent.fragment.isViewDestroyed()) {
            parent.fragment.postTask(new IconRemovalTask(this));
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
