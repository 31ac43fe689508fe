/*
 * Image view that starts its background frame animation as soon as it is constructed.
 */
package com.telritra.android.maker.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ImageLoading extends AppCompatImageView {

    public ImageLoading(Context context) {
        this(context, null);
    }

    public ImageLoading(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The background, usually set through android:background, must be an AnimationDrawable;
        // otherwise the cast fails, and with no background start throws NullPointerException.
        AnimationDrawable animationDrawable = (AnimationDrawable) getBackground();
        animationDrawable.start();

    }

}
