/*
 * A ViewPager that, while isCanScroll is true, neither intercepts nor handles touch events, so
 * swipes never change the page; when false it acts as a normal ViewPager.
 */
package com.telritra.android.maker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {

    private boolean isCanScroll = true;//为true时禁止滑动

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {

            return isCanScroll ? false : super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {

            return isCanScroll ? false : super.onTouchEvent(ev);
        }
}
