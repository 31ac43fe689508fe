/*
 * Pairs a 70 ms device vibration with a small shake of a view; the animation set is built once in
 * the constructor and reused on every playShake call, and its end listener cancels any vibration
 * still running.
 */
package com.telritra.android.maker.f;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

public class ShakeVibrator {

    private AnimationSet animationSet = new AnimationSet(true);

    private Vibrator vibrator;

    public ShakeVibrator(Context activity) {

        // The end listener reads the vibrator field only when an animation ends, so building the
        // set before the field is assigned is fine.
        this.setupShakeAnimation();

        this.vibrator = (Vibrator)activity.getSystemService(Context.VIBRATOR_SERVICE);

    }

    // 初始化抖动动画

    private void setupShakeAnimation() {

        // Offsets are in pixels: each forward pass moves the view from (-5, 5) to (0, 0).
        TranslateAnimation transAnim = new TranslateAnimation(-5, 0, 5, 0);// 横移动画

        transAnim.setDuration(50);

        // Three repeats in reverse mode give four 50 ms passes, 200 ms of shaking in all.
        transAnim.setRepeatCount(3); // 设置重复次数

        transAnim.setRepeatMode(Animation.REVERSE); // 设置重复类型

        this.animationSet.addAnimation(transAnim);

        this.animationSet.setAnimationListener(new Animation.AnimationListener() {

            @Override

            public void onAnimationStart(Animation animation) { }

            @Override

            public void onAnimationRepeat(Animation animation) { }

            @Override

            public void onAnimationEnd(Animation animation) {

                if(ShakeVibrator.this.vibrator != null) {

                    ShakeVibrator.this.vibrator.cancel();

                }

            }

        });

    }

    // 抖动动画

    public void playShake(View view) {

        if(view != null) {

            // Without vibrator hardware nothing happens, so the shake animation is skipped as
            // well.
            if(!this.vibrator.hasVibrator()) {

            } else {

                this.vibrator.vibrate(70);

                view.startAnimation(this.animationSet);

            }

        }

    }

}
