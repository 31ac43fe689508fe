/*
 * Lets a ViewPager be pulled past its edge and spring back. A drag past the first or last page, or
 * either way when there is only one page, shifts the whole pager sideways by 30% of the finger's
 * movement. On release it slides back with a 300 ms translate animation. onInterceptTouchEvent
 * records the touch-down X and page, onTouchEvent computes the move since the previous event and
 * calls stretch, and resetIfStretched calls animateBack. originalBounds and isReset are shared
 * between these methods: empty bounds mean the pager is not stretched.
 */
package com.telritra.android.maker.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.animation.TranslateAnimation;

import androidx.viewpager.widget.ViewPager;

public class BounceBackViewPager extends ViewPager {

    /**
     * Page that was showing when the finger went down. The stretch rules choose the first-page or
     * last-page branch from this value, not from the live current item.
     */
    private int pageOnDown = 0;
    /**
     * Layout bounds from before the first stretch of a gesture. When this is empty the pager is
     * not stretched, which is what resetIfStretched tests and what animateBack restores.
     */
    private Rect originalBounds = new Rect();
    private boolean isReset = true;//默认是复位状态，拖动才会设置为非复位状态
    /**
     * X of the previous touch event, so each move computes only the delta since the last event,
     * not since touch-down.
     */
    private float lastTouchX = 0;

    /**
     * 试图复位。
     * 如果已经变形，则将视图区域重置为变形以前，然后动画显示。
     */
    private void resetIfStretched() {
        // When nothing was stretched the bounds are empty, so a plain tap or a swipe between pages
        // starts no animation.
        if (!originalBounds.isEmpty()) {
            animateBack();
        }
    }

    private void animateBack() {

        // The start offset must be read before layout() below moves the view back. For example, a
        // current left of 40 and an original left of 0 give a slide from 40 px to 0, which begins
        // where the stretched view was drawn.
        TranslateAnimation anim = new TranslateAnimation(getLeft() - originalBounds.left, 0, 0, 0);
        anim.setDuration(300);
        this.startAnimation(anim);
        layout(originalBounds.left, originalBounds.top,
                originalBounds.right, originalBounds.bottom);
        // Clearing the bounds lets the next gesture's first stretch record fresh bounds.
        originalBounds.setEmpty();
        isReset = true;
    }

    /**
     * 根据手势移动量，变形视图
     */
    private void stretch(float dx) {
        // 如果是第一次变形
        // 记录原始原始范围信息
        if (originalBounds.isEmpty()) {
            // Only the first call of a gesture records the bounds, so later calls keep the
            // pre-stretch position. The shift then adds 30% of dx: a dx of 25 moves both edges by
            // (int) 7.5 = 7 px.
            originalBounds.set(getLeft(), getTop(), getRight(), getBottom());
        }
        //标记需要复位
        isReset = false;
        //按比例变形
        layout(getLeft() + (int) (dx * 0.3F), getTop(),
                getRight() + (int) (dx * 0.3F), getBottom());
    }

    public BounceBackViewPager(Context context) {
        super(context);
    }

    public BounceBackViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Recording here sets the reference X and the starting page that every following move of
        // this gesture is measured against.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastTouchX = ev.getX();
            pageOnDown = getCurrentItem();//记录按下的页码
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // With a single page, either direction stretches once a single event moves more
                // than 10 px. Smaller moves only shift a view that is already stretched.
                if (getAdapter().getCount() == 1) {//单个子页的情况
                    float currentTouchX = event.getX();
                    float dx = currentTouchX - lastTouchX;
                    lastTouchX = currentTouchX;
                    if (dx > 10) {//向右滑动
                        stretch(dx);
                    } else if (dx < -10) {//向左滑动
                        stretch(dx);
                    } else {//拖动距离不够长
                        if (!isReset) {//只要是变形状态，则拖动边缘地带内容
                            // The cast truncates toward zero: a dx of -8 gives (int) -2.4 = -2,
                            // and moves of 3 px or less give 0.
                            final int factor = (int) (dx * 0.3F);
                            if (getLeft() + factor != originalBounds.left)
                                layout(getLeft() + factor, getTop(),
                                        getRight() + factor, getBottom());
                        }
                    }
                } else if (pageOnDown == 0
                        || pageOnDown == getAdapter().getCount() - 1) {
                    float currentTouchX = event.getX();
                    float dx = currentTouchX - lastTouchX;
                    lastTouchX = currentTouchX;
                    // On the first page, a leftward move of more than 10 px also falls into the
                    // small-move branch. There it can pull a stretched view back, e.g. a dx of -20
                    // gives a factor of -6, but the view's left edge never goes past the original
                    // left.
                    if (pageOnDown == 0) {
                        // 开始在第一页
                        if (dx > 10) {//向右滑动
                            stretch(dx);
                        } else {//拖动距离不够长
                            if (!isReset) {//只要是变形状态，则拖动边缘地带内容
                                final int factor = (int) (dx * 0.3F);
                                //不越过原始左边界
                                if (getLeft() + factor >= originalBounds.left) {
                                    layout(getLeft() + factor, getTop(),
                                            getRight() + factor, getBottom());
                                }
                            }
                        }
                    } else {
                        // 开始在最后一页
                        if (dx < -10) {//向左滑动
                            // Mirror of the first page: a stretch moves the view left, and
                            // rightward moves bring it back only while the right edge stays at or
                            // inside the original right edge.
                            stretch(dx);
                        } else {//拖动距离不够长
                            if (!isReset) {//只要是变形状态，则拖动边缘地带内容
                                final int factor = (int) (dx * 0.3F);
                                //不越过原始右边界
                                if (getRight() + factor <= originalBounds.right) {
                                    layout(getLeft() + factor, getTop(),
                                            getRight() + factor, getBottom());
                                }
                            }
                        }
                    }
                } else {
                    //按下时不在首页或末页，不变形
                    isReset = true;
                }

                //变形状态下消耗该事件
                if (!isReset)
                    return true;
                // Reached only when not stretched. A stretched move returned true above, so
                // ViewPager's own paging does not also run on it.
                break;
            // Up and cancel both reset first, then still reach super so ViewPager can settle its
            // own scroll.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                //只要抬手，就试图弹性滚动复位。
                resetIfStretched();
                break;
        }
        return super.onTouchEvent(event);
    }
}
