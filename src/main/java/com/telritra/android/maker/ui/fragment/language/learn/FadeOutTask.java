/*
 * Fades a view out when run. Unless the fragment's view is already destroyed, it loads the
 * alpha_out animation, sets its length and starts it on the view with an
 * IconRemovalAnimationListener built from this task.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.telritra.android.maker.R;

class FadeOutTask implements Runnable {

    final FragmentLearnStoryFive fragment;
    final View view;
    FadeOutTask(FragmentLearnStoryFive fragment,View view){
        this.fragment=fragment;
        this.view=view;
    }
    @Override
    public void run() {
        if(fragment.isViewDestroyed()){
            return;
        }
        Animation fadeOutAnimation = AnimationUtils.loadAnimation(fragment.getContext(), R.anim.alpha_out);
        // Overrides any duration in the animation resource, so the fade lasts 500 ms.
        fadeOutAnimation.setDuration(500);
        fadeOutAnimation.setAnimationListener(new IconRemovalAnimationListener(this));
        view.startAnimation(fadeOutAnimation);
    }
}
