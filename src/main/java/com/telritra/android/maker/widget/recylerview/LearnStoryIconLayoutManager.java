/*
 * A linear layout manager whose scrolling can be switched off at run time. While the flag is
 * false, both scroll-axis checks report false whatever the orientation; while it is true, they
 * defer to the normal orientation-based answer.
 */
package com.telritra.android.maker.widget.recylerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class LearnStoryIconLayoutManager extends LinearLayoutManager {

    /**
     * Starts true, so scrolling works as usual until it is disabled.
     */
    private boolean isscrollEnabled = true;

    public LearnStoryIconLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public boolean getScrollEnabled() {
        return isscrollEnabled;
    }

    public void setScrollEnabled(boolean flag) {
        this.isscrollEnabled = flag;
    }

    @Override
    public boolean canScrollHorizontally() {
        return getScrollEnabled() && super.canScrollHorizontally();
    }

    @Override
    public boolean canScrollVertically() {
        return getScrollEnabled() && super.canScrollVertically();
    }

    public LearnStoryIconLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
