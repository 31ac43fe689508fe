/*
 * Moves the view by the finger's travel between successive touch events. Each step is added to its
 * translation, so its layout position never changes.
 */
package com.telritra.android.maker.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A panel of the scene editors that the user can drag around the screen by touch.
 */
public class DragView extends FrameLayout {

    /**
     * Screen position of the previous touch event; each move adds only the change since then.
     */
    private float lastX;
    private float lastY;

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Uses screen (raw) coordinates, because view-relative ones would shift as the
                // view itself moves.
                lastX = event.getRawX();
                lastY = event.getRawY();
                // Claiming the down event is what makes the later move events arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                setTranslationX(getTranslationX() + event.getRawX() - lastX);
                setTranslationY(getTranslationY() + event.getRawY() - lastY);
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
