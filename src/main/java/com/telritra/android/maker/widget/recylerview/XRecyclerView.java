package com.telritra.android.maker.widget.recylerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that also reports a single tap anywhere on it (on an item or on the empty space
 * around the items) to an OnOneClickListener; the tap still reaches the items as usual.
 */
public class XRecyclerView extends RecyclerView {

    private OnOneClickListener oneClickListener;
    private boolean enableXScroll;
    private final GestureDetector tapDetector;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (oneClickListener != null) {
                    oneClickListener.onOneClick();
                }
                return false;
            }
        });
    }

    public void setOnOneClickListener(OnOneClickListener listener) {
        this.oneClickListener = listener;
    }

    /**
     * With X scroll enabled a touch on this list keeps the parents from taking over its drags, so
     * a horizontally paged list scrolls even inside a scrolling parent.
     */
    public void setEnableXScroll(boolean enable) {
        this.enableXScroll = enable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        tapDetector.onTouchEvent(ev);
        if (enableXScroll && ev.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface OnOneClickListener {
        void onOneClick();
    }
}
