// Stand-in for the WheelView library (com.contrarywind), written from this app's calls; not the library itself.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.wheel.gesture.WheelFlingListener;
import app.wheel.scroll.FlingTask;
import app.wheel.scroll.SmoothScrollTask;
import app.wheel.scroll.WheelHandler;

/**
 * A vertical wheel of items with the chosen one in the middle row. totalScrollY is the scroll
 * distance from the item at initPosition; drags move it, flings run FlingTask, and every scroll
 * ends with SmoothScrollTask settling on a whole item, after which the listener is told.
 */
public class WheelView extends View {
    public enum ACTION {
        CLICK, FLING, DAGGLE
    }

    /**
     * Fixed at five rows in this stub, which offers no setter for it; the public WheelView draws
     * eleven rows by default and lets the count be changed.
     */
    private static final int VISIBLE_ITEMS = 5;
    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "WheelView");
        thread.setDaemon(true);
        return thread;
    });

    private final Handler mHandler;
    private final GestureDetector mGestureDetector;
    private final Paint mPaintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintLine = new Paint();
    private final int mTouchSlop;
    private ScheduledFuture<?> mFuture;
    private WheelAdapter<?> mAdapter;
    private OnItemSelectedListener mListener;
    private boolean mLoop;
    private String mLabel;
    private boolean mCenterLabel = true;
    private float mItemHeight;
    private volatile float mTotalScrollY;
    private int mInitPosition;
    private int mClickOffset;
    private float mLastY;
    private float mDownY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHandler = new WheelHandler(this);
        mGestureDetector = new GestureDetector(context, new WheelFlingListener(this));
        mGestureDetector.setIsLongpressEnabled(false);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mPaintOuter.setColor(0xffa8a8a8);
        mPaintCenter.setColor(0xff2a2a2a);
        mPaintOuter.setTextAlign(Paint.Align.CENTER);
        mPaintCenter.setTextAlign(Paint.Align.CENTER);
        mPaintLine.setColor(Color.LTGRAY);
        setTextSize(18);
    }

    public final void setAdapter(WheelAdapter<?> adapter) {
        mAdapter = adapter;
        requestLayout();
        invalidate();
    }

    public final WheelAdapter<?> getAdapter() {
        return mAdapter;
    }

    public final void setCurrentItem(int currentItem) {
        cancelFuture();
        mInitPosition = currentItem;
        mTotalScrollY = 0;
        invalidate();
    }

    public final int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0 || mItemHeight <= 0) {
            return count == 0 ? 0 : Math.max(0, Math.min(mInitPosition, count - 1));
        }
        int index = mInitPosition + Math.round(mTotalScrollY / mItemHeight);
        return mLoop ? Math.floorMod(index, count) : Math.max(0, Math.min(index, count - 1));
    }

    public final void setCyclic(boolean cyclic) {
        mLoop = cyclic;
    }

    public boolean isLoop() {
        return mLoop;
    }

    /** Text size in sp. */
    public final void setTextSize(float size) {
        // This stub scales by the sp unit, so the user's font scale applies, and it accepts any
        // size; the public WheelView multiplies by the display density instead and ignores sizes
        // that are not positive.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        mPaintOuter.setTextSize(px);
        mPaintCenter.setTextSize(px);
        Paint.FontMetrics metrics = mPaintCenter.getFontMetrics();
        mItemHeight = (metrics.descent - metrics.ascent) * 1.8f;
        requestLayout();
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    /** true: the label is drawn only beside the middle item. */
    public void isCenterLabel(boolean isCenterLabel) {
        mCenterLabel = isCenterLabel;
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public int getItemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    public float getItemHeight() {
        return mItemHeight;
    }

    public int getInitPosition() {
        return mInitPosition;
    }

    public float getTotalScrollY() {
        return mTotalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        mTotalScrollY = totalScrollY;
    }

    /** The handler the scroll tasks post their redraw / fling-end / selected messages to. */
    @Override
    public Handler getHandler() {
        return mHandler;
    }

    public void cancelFuture() {
        if (mFuture != null && !mFuture.isCancelled()) {
            mFuture.cancel(true);
            mFuture = null;
        }
    }

    /** Starts a fling with the gesture's vertical velocity. */
    public final void scrollBy(float velocityY) {
        cancelFuture();
        mFuture = EXECUTOR.scheduleWithFixedDelay(new FlingTask(this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
    }

    /** Settles on a whole item: the nearest one after a fling or drag, the tapped one after a click. */
    public void smoothScroll(ACTION action) {
        cancelFuture();
        int offset = mClickOffset;
        if (action == ACTION.FLING || action == ACTION.DAGGLE) {
            float rest = mItemHeight <= 0 ? 0 : ((mTotalScrollY % mItemHeight) + mItemHeight) % mItemHeight;
            offset = (int) (rest > mItemHeight / 2 ? mItemHeight - rest : -rest);
        }
        mFuture = EXECUTOR.scheduleWithFixedDelay(new SmoothScrollTask(this, offset), 0, 10, TimeUnit.MILLISECONDS);
    }

    public final void onItemSelected() {
        if (mListener != null) {
            postDelayed(() -> mListener.onItemSelected(getCurrentItem()), 200L);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (int i = 0; i < getItemsCount(); i++) {
            widest = Math.max(widest, mPaintCenter.measureText(text(i, true)));
        }
        int width = (int) (widest + mItemHeight) + getPaddingLeft() + getPaddingRight();
        int height = (int) (mItemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private String text(int index, boolean center) {
        Object item = mAdapter.getItem(index);
        String text = item == null ? "" : item.toString();
        return mLabel != null && (center || !mCenterLabel) ? text + mLabel : text;
    }

    /**
     * This stub draws flat, evenly spaced rows; the public WheelView draws the items on a curved,
     * drum-like surface that shrinks them toward the top and bottom.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0 || mItemHeight <= 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - mItemHeight / 2, getWidth(), centerY - mItemHeight / 2, mPaintLine);
        canvas.drawLine(0, centerY + mItemHeight / 2, getWidth(), centerY + mItemHeight / 2, mPaintLine);
        float scroll = mTotalScrollY;
        int base = (int) Math.floor(scroll / mItemHeight);
        float rest = scroll - base * mItemHeight;
        Paint.FontMetrics metrics = mPaintCenter.getFontMetrics();
        float baseline = -(metrics.ascent + metrics.descent) / 2;
        for (int k = -VISIBLE_ITEMS / 2 - 1; k <= VISIBLE_ITEMS / 2 + 1; k++) {
            int index = mInitPosition + base + k;
            if (mLoop) {
                index = Math.floorMod(index, count);
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + k * mItemHeight - rest;
            boolean center = Math.abs(y - centerY) < mItemHeight / 2;
            canvas.drawText(text(index, center), getWidth() / 2f, y + baseline, center ? mPaintCenter : mPaintOuter);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean fling = mGestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                mLastY = event.getRawY();
                mDownY = mLastY;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float scroll = mTotalScrollY + mLastY - event.getRawY();
                mLastY = event.getRawY();
                if (!mLoop) {
                    float top = -mInitPosition * mItemHeight;
                    float bottom = (getItemsCount() - 1 - mInitPosition) * mItemHeight;
                    scroll = Math.max(top, Math.min(scroll, bottom));
                }
                mTotalScrollY = scroll;
                invalidate();
                break;
            default:
                if (!fling) {
                    if (Math.abs(event.getRawY() - mDownY) < mTouchSlop && mItemHeight > 0) {
                        int rows = Math.round((event.getY() - getHeight() / 2f) / mItemHeight);
                        if (!mLoop) {
                            int current = getCurrentItem();
                            rows = Math.max(-current, Math.min(rows, getItemsCount() - 1 - current));
                        }
                        float target = (Math.round(mTotalScrollY / mItemHeight) + rows) * mItemHeight;
                        mClickOffset = (int) (target - mTotalScrollY);
                        smoothScroll(ACTION.CLICK);
                    } else {
                        smoothScroll(ACTION.DAGGLE);
                    }
                }
                break;
        }
        return true;
    }
}
