/*
 * Wraps one RotateAnimation that turns a view half a turn about its center in 750 ms, with an
 * optional callback when the turn ends.
 */
package com.telritra.android.maker.f;

import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

public class RotateAnimator {

    private RotateAnimation rotateAnimation = new RotateAnimation(
            0.0f, // 起始角度（0度）

            180.0f, // 结束角度（180度）

            Animation.RELATIVE_TO_SELF, 0.5f, // 按照自己的中心点旋转

            Animation.RELATIVE_TO_SELF, 0.5f // 按照自己的中心点旋转
    );

    public interface RotateEndListener {

        void onFinished();

    }

    public RotateAnimation getRotateAnimation() {

        return this.rotateAnimation;

    }

    /**
     * Each instance builds its own animation, so the listener attached here belongs to this
     * animator alone; a null listener is allowed and then nothing is called at the end.
     */
    public RotateAnimator(final RotateEndListener listener) {

        this.rotateAnimation.setDuration(750);

        // Repeat count 0 plays the 0 to 180 degree turn once, 750 ms in total.
        this.rotateAnimation.setRepeatCount(0);

        this.rotateAnimation.setFillAfter(true);//动画结束后保持最后的状态，不恢复至初始状态

        this.rotateAnimation.setStartOffset(0L);//执行前的等待时间

        this.rotateAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override

            public void onAnimationStart(Animation animation) {

            }

            @Override

            public void onAnimationEnd(Animation animation) {

                // The null check lets callers pass no listener.
                if(listener != null) { listener.onFinished(); }

            }

            @Override

            public void onAnimationRepeat(Animation animation) {}

        });

    }

}
