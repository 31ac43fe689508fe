/*
 * Tab strip bound to a ViewPager: one fixed-size TextView per adapter page, titled from
 * getPageTitle, with selection kept in step with the pager. setViewPager must come first; it
 * registers this view as the pager's page-change listener and calls populate, which rebuilds the
 * tabs and selects currentPage. Pager events reach onPageSelected, which restyles the tabs and
 * passes the event on to an optional outer listener. Taps move the pager and report a tap on the
 * page already shown as a reselection. setCurrentItem throws while no pager is bound.
 */
package com.telritra.android.maker.widget.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telritra.android.maker.R;

public class TabPageIndicator extends HorizontalScrollView implements PageIndicator {
	private Runnable pendingScroll;
	private final LinearLayout container;
	/**
	 * Child index of the tab currently styled as selected, starting at 0; the next setCurrentItem
	 * restores it to the unselected style.
	 */
	private int selectedIndex;
	/**
	 * Last selected page; populate clamps it to the new page count and onMeasure reuses it to
	 * re-center.
	 */
	private int currentPage;
	private ViewPager viewPager;
	private ViewPager.OnPageChangeListener pageChangeListener;
	private OnTabReselectedListener reselectedListener;
	/**
	 * Title used when the adapter returns null for a page.
	 */
	private static final CharSequence EMPTY_TITLE = "";

	private final View.OnClickListener tabClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
            int index = container.indexOfChild(view);
            // Read before the pager moves so the check below can tell a tap on the page already
            // shown.
            int oldSelected = viewPager.getCurrentItem();
            // When the page changes, the pager reports it through onPageSelected, which restyles
            // the tabs.
            viewPager.setCurrentItem(index, true);
            if (oldSelected == index && null != reselectedListener) {
                reselectedListener.onTabReselected(index);
            }
        }
	};

	public TabPageIndicator(Context context) {
		this(context, null);
	}

	public TabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);

		setHorizontalScrollBarEnabled(false);

		container = new IcsLinearLayout(context, R.attr.vpiTabPageIndicatorStyle);
		addView(container);
	}

	public void setTabViewAverage(boolean isAverage) {

	}

	/**
	 * Every tab gets the same size from M120 and M50, with left and right margins each half the
	 * height; if M50 were 50 px, each margin would be 25 px.
	 */
	private void addTab(CharSequence text, int index) {
		TextView tab = new TextView(getContext());
		tab.setText(text);
		tab.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				getContext().getResources().getDimensionPixelSize(R.dimen.F24));
		tab.setTextColor(getContext().getResources().getColor(R.color.C3));
		tab.setGravity(Gravity.CENTER);

		tab.setFocusable(true);
		tab.setOnClickListener(tabClickListener);
		int width = getContext().getResources().getDimensionPixelSize(R.dimen.M120);
		int height = getContext().getResources().getDimensionPixelSize(R.dimen.M50);
		tab.setBackgroundResource(R.drawable.circular_box_tran_c3_8);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		lp.setMargins(height / 2, 0, height / 2, 0);
		container.addView(tab, lp);
	}

	private void scrollToTab(final int tabIndex) {
		final View tab = container.getChildAt(tabIndex);
		if (pendingScroll != null) {
			removeCallbacks(pendingScroll);
		}
		// Posted so the tab's position is read after layout; it centers the tab, e.g. left 400 px,
		// width 100, view width 600 gives 150.
		pendingScroll = new Runnable() {
			@Override
			public void run() {
				final int scrollPos = tab.getLeft() - (getWidth() - tab.getWidth()) / 2;
				smoothScrollTo(scrollPos, 0);
				// Cleared once done so onAttachedToWindow does not post it again.
				pendingScroll = null;
			}
		};
		post(pendingScroll);
	}

	public void populate() {
		container.removeAllViews();
		// Needs a bound pager with an adapter, which setViewPager checks before calling this.
		PagerAdapter adapter = viewPager.getAdapter();
		final int count = adapter.getCount();
		for (int i = 0; i < count; i++) {
			CharSequence title = adapter.getPageTitle(i);
			if (title == null) {
				title = EMPTY_TITLE;
			}
			// Tabs are appended in adapter order, so child index equals page index.
			addTab(title, 0);
		}
		// Clamps a stale page to the new count. Example: currentPage 5 with 3 pages becomes 2;
		// with 0 pages it becomes -1 and stays there, so no tab gets styled.
		if (currentPage >= count) {
			currentPage = count - 1;
		}
		if (-1 == currentPage && count > 0) {
			currentPage = 0;
		}
		// Also moves the pager to that page.
		setCurrentItem(currentPage);
		requestLayout();
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Re-posts a scroll that onDetachedFromWindow cancelled before it could run.
		if (pendingScroll != null) {
			post(pendingScroll);
		}
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (pendingScroll != null) {
			removeCallbacks(pendingScroll);
		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		// With an exact width the inner layout is stretched to fill the viewport.
		final boolean lockedExpanded = widthMode == MeasureSpec.EXACTLY;
		setFillViewport(lockedExpanded);

		final int childCount = container.getChildCount();
		if (childCount > 1 && (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST)) {
			final int maxWidth;
			if (childCount > 2) {
				maxWidth = MeasureSpec.getSize(widthMeasureSpec);
			} else {
				maxWidth = MeasureSpec.getSize(widthMeasureSpec) / 2;
			}
		}

		final int oldWidth = getMeasuredWidth();
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		final int newWidth = getMeasuredWidth();

		if (lockedExpanded && oldWidth != newWidth) {
			// Recenter the tab display if we're at a new (scrollable) size.
			setCurrentItem(currentPage);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// Only passes the event on; tab styling changes only in onPageSelected.
		if (pageChangeListener != null) {
			pageChangeListener.onPageScrollStateChanged(state);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (pageChangeListener != null) {
			pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		// Restyles the tabs first, then forwards the event.
		setCurrentItem(position);
		if (pageChangeListener != null) {
			pageChangeListener.onPageSelected(position);
		}
	}

	public void setCurrentItem(int item) {
		// selectedIndex starts at 0, so the first call also restores tab 0 before styling the
		// target.
		TextView oldTv = (TextView) container.getChildAt(selectedIndex);

		if (null != oldTv) {
			oldTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					getContext().getResources().getDimensionPixelSize(R.dimen.F24));
			oldTv.setTextColor(getContext().getResources().getColor(R.color.C3));
			oldTv.setBackgroundResource(R.drawable.circular_box_tran_c3_8);
		}

		TextView selectedTv = (TextView) container.getChildAt(item);

		if (null != selectedTv) {
			selectedTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					getContext().getResources().getDimensionPixelSize(R.dimen.F28));
			selectedTv.setTextColor(getContext().getResources().getColor(R.color.C5));
			selectedTv.setBackgroundResource(R.drawable.circular_box_yellor_8);
		}

		// Throws while no ViewPager is bound.
		if(viewPager == null) {
			throw new IllegalStateException("ViewPager has not been bound.");
		}
		// Both fields take the same value: currentPage for populate and onMeasure, selectedIndex
		// for the next restore.
		currentPage = item;
		selectedIndex = item;
		viewPager.setCurrentItem(item, true);

		final int tabCount = container.getChildCount();
		// Only the chosen child ends with the selected state, and the scroll is requested once for
		// it.
		for (int i = 0; i < tabCount; i++) {
			final View child = container.getChildAt(i);
			final boolean isSelected = (i == item);
			child.setSelected(isSelected);
			if (isSelected) {
				scrollToTab(item);
			}
		}
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		pageChangeListener = listener;
	}

	public void setOnTabReselectedListener(OnTabReselectedListener listener) {
		reselectedListener = listener;
	}

	public void setViewPager(ViewPager view) {
		// Binding the same pager again does nothing, so the tabs are not rebuilt.
		if (viewPager == view) {
			return;
		}
		if (viewPager != null) {
			// Clears this view as the listener of the previous pager so its events stop arriving
			// here.
			viewPager.setOnPageChangeListener(null);
		}
		if (view.getAdapter() == null) {
			throw new IllegalStateException("ViewPager does not have adapter instance.");
		}

		// Stored before populate runs, because populate reads the adapter through this field.
		viewPager = view;
		view.setOnPageChangeListener(this);
		populate();
	}

	public interface OnTabReselectedListener {
		void onTabReselected(int position);
	}
}
