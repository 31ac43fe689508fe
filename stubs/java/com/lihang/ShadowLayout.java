// Stand-in for com.lihang.ShadowLayout, written from this app's calls; not the library itself.
package com.lihang;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A frame that keeps mShadowLimit px free on each side for its shadow (none here, so 0). */
public class ShadowLayout extends FrameLayout {
    private float mShadowLimit;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getmShadowLimit() {
        return mShadowLimit;
    }
}
