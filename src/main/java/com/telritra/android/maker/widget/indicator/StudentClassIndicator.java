/*
 * Shows a horizontally scrolling row of class-name tabs built from a StudentClass list and keeps
 * one of them highlighted. setData rebuilds every tab through addItem and then selects a position.
 * setCurrentItem returns the previous tab to the smaller C3 style, gives the new one the larger C5
 * style and the other background, records currentIndex and posts a scroll that centers it. Taps
 * select the tapped tab and then notify the reselect listener, while the ViewPager-related methods
 * do nothing.
 */
package com.telritra.android.maker.widget.indicator;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.telritra.android.maker.R;
import com.telritra.android.maker.data.bean.network.StudentClass;

import java.util.List;

public class StudentClassIndicator extends HorizontalScrollView implements PageIndicator {
	private Runnable pendingScroll;
	private final LinearLayout container;
	private OnTabReselectedListener reselectedListener;
	/**
	 * Index of the highlighted tab, -1 until setCurrentItem first receives a non-negative index.
	 */
	private int currentIndex = -1;
	private List<StudentClass> data;

	private final View.OnClickListener tabClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// The child index equals the list index because setData adds tabs in list order.
			int index = container.indexOfChild(view);
			setCurrentItem(index);
			if (null != reselectedListener) {
				reselectedListener.onTabReselected(index);
			}
		}
	};

	public StudentClassIndicator(Context context) {
		this(context, null);
	}

	public StudentClassIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);

		setHorizontalScrollBarEnabled(false);

		container = new IcsLinearLayout(context, R.attr.vpiTabPageIndicatorStyle);
		addView(container);
	}

	public void setTabViewAverage(boolean isAverage) {

	}

	/**
	 * Builds one tab and appends it, showing an edge view on the outer tabs. Example with count 3:
	 * index 0 shows leftView, index 2 shows rightView, index 1 shows neither. With count 1 only
	 * leftView shows, because the first branch wins.
	 */
	private void addItem(CharSequence text, int index, int count) {
		RelativeLayout root =
				(RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_horizon_student_class, null);
		View leftView = root.findViewById(R.id.leftView);
		View rightView = root.findViewById(R.id.rightView);
		leftView.setVisibility(View.GONE);
		rightView.setVisibility(View.GONE);

		if (index == 0) {
			leftView.setVisibility(View.VISIBLE);
		} else if (index == count-1) {
			rightView.setVisibility(View.VISIBLE);
		}

		TextView tv = (TextView) root.findViewById(R.id.tv_name);
		// A null or empty name gives a blank label.
		if (TextUtils.isEmpty(text)) {
			tv.setText("");
		} else {
			tv.setText(text);
		}
		// Every tab starts with the unselected background; setCurrentItem swaps it for the
		// selected one.
		tv.setBackgroundResource(R.drawable.circular_box_tran_c3_8);
		root.setOnClickListener(tabClickListener);
		container.addView(root);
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

	public void setData(List<StudentClass> s, int position) {
		data = s;
		// Old tabs go even when the new list is null or empty; then no tab is selected and
		// currentIndex keeps its old value.
		container.removeAllViews();
		if (s != null && s.size() > 0) {
			int index = 0;
			for (StudentClass sc : s) {
				// Passes the current index, then increments it, so the tabs get 0, 1, 2 and so on.
				addItem(sc.name, index++, s.size());
			}
			setCurrentItem(position);
			requestLayout();
		}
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

		// Re-centers the selected tab once the measured width changes.
		if (lockedExpanded && oldWidth != newWidth) {
			// Recenter the tab display if we're at a new (scrollable) size.
			setCurrentItem(currentIndex);
		}
	}

	public void setViewPager(ViewPager view) {}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {}

	@Override
	public void onPageScrollStateChanged(int state) {}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

	@Override
	public void onPageSelected(int position) {}

	public void setCurrentItem(int item) {
		// Does nothing while there is no data.
		if (null == data || data.size() == 0) { return; }
		if (currentIndex >= 0) {
			// Each child comes from addItem's inflated RelativeLayout, so the cast holds.
			RelativeLayout root = (RelativeLayout) container.getChildAt(currentIndex);

			if (null != root) {
				TextView tv = (TextView) root.findViewById(R.id.tv_name);
				tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getContext().getResources().getDimensionPixelSize(R.dimen.F24));
				tv.setTextColor(getContext().getResources().getColor(R.color.C3));
				tv.setBackgroundResource(R.drawable.circular_box_tran_c3_8);
			}
		}

		// A negative item only restores the previous tab and leaves currentIndex unchanged.
		if (item >= 0) {
			RelativeLayout root = (RelativeLayout) container.getChildAt(item);

			if (null != root) {
				TextView tv = (TextView) root.findViewById(R.id.tv_name);
				tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						getContext().getResources().getDimensionPixelSize(R.dimen.F28));
				tv.setTextColor(getContext().getResources().getColor(R.color.C5));
				tv.setBackgroundResource(R.drawable.circular_box_yellor_8);
			}


			// Stored even when no child exists at item, such as a position past the last tab.
			currentIndex = item;

			final int tabCount = container.getChildCount();
			// Only the chosen child ends with the selected state, and the scroll is requested once
			// for it.
			for (int i = 0; i < tabCount; i++) {
				final View child = container.getChildAt(i);
				final boolean isSelected = (i == item);
				child.setSelected(isSelected);
				if (isSelected) {
					scrollToTab(item);
				}
			}
		}
	}

	public void setOnTabReselectedListener(OnTabReselectedListener listener) {
		reselectedListener = listener;
	}

	public interface OnTabReselectedListener {
		void onTabReselected(int position);
	}
}
