/*
 * A SeekBar whose thumb offset is set to zero in every constructor, with helpers that convert dp
 * to pixels and that set the padding, track drawable and thumb from resources.
 */
package com.telritra.android.maker.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

@SuppressLint("AppCompatCustomView")
public class SnailBar extends SeekBar {
    private void applyThumbOffset() {
        this.setThumbOffset(dipToPx(getContext(), 0));
    }

    public int dipToPx(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating so the result rounds: 3 dp at density 1.5 is 4.5 + 0.5 = 5.
        return (int) (dipValue * scale + 0.5f);
    }

    public void setCusPadding(int padding) {
        // The padding is given in dp and is applied equally to all four sides.
        int px = dipToPx(getContext(), padding);
        setPadding(px, px, px, px);
    }

    public void setCustomerBackground(int id) {
        setProgressDrawable(getResources().getDrawable(id));
    }

    public void setCustomerThumb(int id) {
        setThumb(getResources().getDrawable(id));
    }


    public SnailBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyThumbOffset();
    }

    public SnailBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyThumbOffset();
    }

    public SnailBar(Context context) {
        super(context);
        applyThumbOffset();
    }
}
