/*
 * Horizontally scrolling strip of tab views held in one IcsLinearLayout. setCurrentItem restyles
 * the previously selected tab and the newly selected one, then scrolls the new tab to the centre.
 * The children of tabContainer must be RelativeLayouts containing a TextView with id tv_name,
 * because setCurrentItem casts to that type and looks the text up. Scrolling goes through
 * scrollRunnable, which is posted again on attach and removed on detach, so a pending scroll
 * survives a detach/attach cycle.
 */
package com.telritra.android.maker.widget.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.telritra.android.maker.R;

public class DotIndicator extends HorizontalScrollView implements PageIndicator {


    private Runnable scrollRunnable;

    public interface DotTabReselectedListener {
        /**
         * 选中的tab改变时，回调该方法
         */
        void onTabReselected(int position);
    }

    private DotTabReselectedListener listener;
    private final LinearLayout tabContainer;

    /**
     * -1 means nothing is selected yet, so the first setCurrentItem has no old tab to restyle.
     */
    private int selectedIndex = -1;

    public DotIndicator(Context context) {
        this(context, null);
    }

    public DotIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);

        // All tabs live in this one child, which is the only direct child the scroll view holds.
        tabContainer = new IcsLinearLayout(context, R.attr.vpiTabPageIndicatorStyle);
        addView(tabContainer);
    }

    public void setViewPager(ViewPager view) {

    }

    public void setTabViewAverage(boolean TabViewAverage) {
    }


    /**
     * At most one scroll is pending, because a new request cancels the previous runnable. The
     * position is computed when the runnable runs, after layout, so tab widths are real. Example:
     * a 100 px tab at left 500 in a 300 px strip scrolls to 500 - (300-100)/2 = 400, which centres
     * it.
     */
    private void scrollToTab(final int tabIndex) {
        final View tabView = tabContainer.getChildAt(tabIndex);
        if (scrollRunnable != null) {
            removeCallbacks(scrollRunnable);
        }
        scrollRunnable = new Runnable() {
            @Override
            public void run() {
                final int scrollPos = tabView.getLeft() - (getWidth() - tabView.getWidth()) / 2;
                smoothScrollTo(scrollPos, 0);
                scrollRunnable = null;
            }
        };
        post(scrollRunnable);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posts again a scroll that a detach cancelled before it could run.
        if (scrollRunnable != null) {
            post(scrollRunnable);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (scrollRunnable != null) {
            removeCallbacks(scrollRunnable);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an exact width the tab row is stretched to fill the viewport when it is narrower.
        final boolean lockedExpanded = widthMode == MeasureSpec.EXACTLY;
        setFillViewport(lockedExpanded);

        final int childCount = tabContainer.getChildCount();
        if (childCount > 1 && (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST)) {
            int size;
			if (childCount > 2) {
				size = MeasureSpec.getSize(widthMeasureSpec);
			} else {
				size = MeasureSpec.getSize(widthMeasureSpec)/2;
			}
        }

        final int oldWidth = getMeasuredWidth();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int newWidth = getMeasuredWidth();

        // After a real width change in exact mode, the current selection is applied again to
        // re-centre it. With selectedIndex -1 this does nothing, and the listener stays silent
        // because the index is unchanged.
        if (lockedExpanded && oldWidth != newWidth) {
            // Recenter the tab display if we're at a new (scrollable) size.
            setCurrentItem(selectedIndex);
        }
    }

    public void setCurrentItem(int item) {
		int oldIndex = selectedIndex;
		// Gives the old tab back its unselected text size, colour and background before the new
		// tab is styled.
		if (oldIndex >= 0) {
			RelativeLayout oldView = (RelativeLayout) tabContainer.getChildAt(oldIndex);
			if (oldView != null) {
                TextView titleView = oldView.findViewById(R.id.tv_name);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.F24));
                titleView.setTextColor(getContext().getResources().getColor(R.color.C3));
                titleView.setBackgroundResource(R.drawable.circular_box_tran_c3_8);
			}
		}

		// A negative item changes no selection. An index past the last child is still stored in
		// selectedIndex, but no view is styled or scrolled.
		if (item >= 0) {
			RelativeLayout newView = (RelativeLayout) tabContainer.getChildAt(item);
			if (newView != null) {
                TextView titleView = newView.findViewById(R.id.tv_name);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.F28));
                titleView.setTextColor(getContext().getResources().getColor(R.color.C5));
                titleView.setBackgroundResource(R.drawable.circular_box_yellor_8);
			}
			selectedIndex = item;

			final int tabCount = tabContainer.getChildCount();
			for (int i = 0; i < tabCount; i++) {
				final View child = tabContainer.getChildAt(i);
				final boolean isSelected = (i == item);
				child.setSelected(isSelected);
				if (isSelected) {
					scrollToTab(item);
				}
			}
		}

		// The listener fires only when the selection changes to a non-negative index, so selecting
		// the same tab again makes no call.
		if (oldIndex != item && item >= 0 && listener != null) {
			listener.onTabReselected(item);
		}
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
    }

    public void setOnTabReselectedListener(DotTabReselectedListener listener) {
        this.listener = listener;
    }

}
