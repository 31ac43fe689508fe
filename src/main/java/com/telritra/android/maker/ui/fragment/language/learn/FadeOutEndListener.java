/*
 * Reacts to the end of a view's animation by posting a task through the fragment that takes that
 * view out of the fragment's iconShower container. Start and repeat events are ignored.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

import android.view.View;
import android.view.animation.Animation;

class FadeOutEndListener implements Animation.AnimationListener {
    final FragmentLearnStoryFive fragment;
    final View view;
    FadeOutEndListener(FragmentLearnStoryFive fragment,View view){
        this.fragment=fragment;
        this.view=view;

    }
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        // remove the faded icon later, unless the fragment's view is gone by then
        fragment.postTask(new Runnable() {
            @Override
            public void run() {
                if(fragment.isViewDestroyed()){
                    return;
                }
                // Removes only the view given at construction, whichever view the animation itself
                // ran on.
                fragment.iconShower.removeView(view);
            }
        });

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
