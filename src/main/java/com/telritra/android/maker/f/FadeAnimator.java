/*
 * Wraps one AlphaAnimation that fades a view in over 750 ms and reports the end of the fade
 * through an optional callback.
 */
package com.telritra.android.maker.f;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class FadeAnimator {

    /**
     * Alpha runs from 0.0 to 0.6, so the view stays partly transparent even at the end of the
     * fade.
     */
    private AlphaAnimation fadeAnimation = new AlphaAnimation(0.0f, 0.6f);

    public interface FadeEndListener {

        void onFinished();

    }

    public AlphaAnimation getFadeAnimation() {

        return this.fadeAnimation;

    }

    public FadeAnimator() {

        // Passing null means the fade ends without any callback.
        this(null);

    }

    public FadeAnimator(final FadeEndListener listener) {

        this.fadeAnimation.setDuration(750);

        this.fadeAnimation.setRepeatCount(0);

        // With fillAfter false the view drops back to its own alpha once the 750 ms pass.
        this.fadeAnimation.setFillAfter(false);

        this.fadeAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override

            public void onAnimationStart(Animation animation) {

            }

            @Override

            public void onAnimationEnd(Animation animation) {

                if(listener != null) { listener.onFinished(); }

            }

            @Override

            public void onAnimationRepeat(Animation animation) {}

        });

    }

}
