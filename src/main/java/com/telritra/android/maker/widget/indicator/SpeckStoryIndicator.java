/*
 * Shows a horizontally scrolling row of numbered tabs, one per SpeckProspect item, and keeps one
 * of them highlighted. setData rebuilds every tab through addItem and then selects a position.
 * setCurrentItem returns the previous tab to its unselected look, highlights the new one, records
 * currentIndex and posts a scroll that centers it. Taps go through one shared click listener,
 * which selects the tapped tab and then notifies the reselect listener. updateVoice writes new
 * audio fields into the selected item and refreshes only that tab's aux icon, while the
 * ViewPager-related methods do nothing.
 */
package com.telritra.android.maker.widget.indicator;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.telritra.android.enums.SentenceEnum;
import com.telritra.android.maker.R;
import com.telritra.android.maker.data.bean.SpeckProspect;

import java.util.List;

public class SpeckStoryIndicator extends HorizontalScrollView implements PageIndicator {
	/**
	 * Scroll job posted by scrollToTab; kept so a newer request or detaching can cancel it, and
	 * re-posted on attach if it has not run yet.
	 */
	private Runnable pendingScroll;
	private final LinearLayout container;
	private OnTabReselectedListener reselectedListener;
	/**
	 * Index of the highlighted tab, -1 until setCurrentItem first receives a non-negative index;
	 * setCurrentItem reads it to restore the previous tab's look.
	 */
	private int currentIndex = -1;
	/**
	 * The list passed to setData, held by reference: updateVoice changes its elements in place and
	 * getData returns it.
	 */
	private List<SpeckProspect> data;
	/**
	 * Assigned in setData before the tabs are built, so addItem sees the value for the list being
	 * loaded.
	 */
	private boolean showPathAudio;

	private final View.OnClickListener tabClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// The child index equals the list index because addItem appends tabs in list order.
			int index = container.indexOfChild(view);
			setCurrentItem(index);
			if (null != reselectedListener) {
				// Called on every tap, including a tap on the tab that is already selected.
				reselectedListener.onTabReselected(index);
			}
		}
	};

	public SpeckStoryIndicator(Context context) {
		this(context, null);
	}

	public SpeckStoryIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);

		setHorizontalScrollBarEnabled(false);

		container = new IcsLinearLayout(context, R.attr.vpiTabPageIndicatorStyle);
		addView(container);
	}

	public void setTabViewAverage(boolean isAverage) {

	}

	/**
	 * Builds one tab and appends it to the container, so calls must come in index order. Example:
	 * index 0 gets topView visible and the label "1"; index 3 gets topView gone and the label "4".
	 */
	private void addItem(int index, SpeckProspect s) {
		View root =
				LayoutInflater.from(getContext()).inflate(R.layout.item_speck_story, null);
		root.findViewById(R.id.topView).setVisibility(index == 0 ? View.VISIBLE : View.GONE);
		root.setOnClickListener(tabClickListener);
		root.findViewById(R.id.view_unselected).setVisibility(View.VISIBLE);

		// Voice items hide both the un_enable overlay and the aux icon; other types show the
		// overlay and show the aux icon only when voiceUrl is non-empty.
		if (s.story.getType() == SentenceEnum.VOICE.value()) {
			root.findViewById(R.id.view_un_enable).setVisibility(View.GONE);
			root.findViewById(R.id.iv_aux).setVisibility(View.GONE);
		} else {
			root.findViewById(R.id.view_un_enable).setVisibility(View.VISIBLE);
			if (showPathAudio) {
				root.findViewById(R.id.iv_aux).setVisibility(
						TextUtils.isEmpty(s.voiceUrl) ? View.GONE : View.VISIBLE);
			} else {
				root.findViewById(R.id.iv_aux).setVisibility(TextUtils.isEmpty(s.voiceUrl)
						? View.GONE : View.VISIBLE);
			}
		}

		((TextView) root.findViewById(R.id.tv_name)).setText(String.valueOf(index+1));
		((TextView) root.findViewById(R.id.tv_name)).setTextColor(getContext().getResources().getColor(R.color.C5));
		container.addView(root);
	}

	private void scrollToTab(final int tabIndex) {
		final View tab = container.getChildAt(tabIndex);
		if (pendingScroll != null) {
			removeCallbacks(pendingScroll);
		}
		// Posted rather than run at once so it runs after layout has given the tab its position.
		pendingScroll = new Runnable() {
			@Override
			public void run() {
				// Puts the tab's center at the view's center. Example: tab left 400 px, tab width
				// 100, view width 600 gives 400 - (600 - 100) / 2 = 150.
				final int scrollPos = tab.getLeft() - (getWidth() - tab.getWidth()) / 2;
				smoothScrollTo(scrollPos, 0);
				// Cleared once done so onAttachedToWindow does not post it again.
				pendingScroll = null;
			}
		};
		post(pendingScroll);
	}

	/**
	 * 重新加载数据
	 * @param showAudio		是否展示续写语音
	 * @param s				数据
	 * @param position		当前选中位置
	 */
	public void setData(boolean showAudio, List<SpeckProspect> s, int position) {
		data = s;
		this.showPathAudio = showAudio;
		// Old tabs go even when the new list is null or empty; then no tab is selected and
		// currentIndex keeps its old value.
		container.removeAllViews();
		if (s != null && s.size() > 0) {
			for (int i = 0; i < s.size(); i++) {
				addItem(i, s.get(i));
			}
			// A position past the last tab highlights nothing but is still stored as currentIndex.
			setCurrentItem(position);
			requestLayout();
		}
	}

	public void updateVoice(SpeckProspect item) {
		// Does nothing while no tab is selected or when currentIndex lies outside the list.
		if (currentIndex >= 0 && data != null && currentIndex < data.size()) {
			data.get(currentIndex).voiceUrl = item.voiceUrl;
			data.get(currentIndex).path = item.path;
			data.get(currentIndex).voiceUrlTeacher = item.voiceUrlTeacher;
			View selectView = container.getChildAt(currentIndex);
			if (null != selectView) {
				// The icon choice uses the passed item's story type, not the stored element's.
				// Words items show the icon when showPathAudio is on and either voiceUrl or path
				// is non-empty, otherwise only when voiceUrl is non-empty; every other type hides
				// it.
				if (item.story.getType() == SentenceEnum.WORDS.value()) {
					if (showPathAudio) {
						selectView.findViewById(R.id.iv_aux).setVisibility((!TextUtils.isEmpty(item.voiceUrl)
								|| !TextUtils.isEmpty(item.path)) ? View.VISIBLE : View.GONE);
					} else {
						selectView.findViewById(R.id.iv_aux).setVisibility(TextUtils.isEmpty(item.voiceUrl)
								? View.GONE : View.VISIBLE);
					}
				} else {
					selectView.findViewById(R.id.iv_aux).setVisibility(View.GONE);
				}
			}
		}
	}

	public List<SpeckProspect> getData() {
		return data;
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

		// Width before measuring, compared afterwards to detect a size change that calls for
		// re-centering.
		final int oldWidth = getMeasuredWidth();
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		final int newWidth = getMeasuredWidth();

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
			View v = container.getChildAt(currentIndex);
			if (null != v) {
				v.findViewById(R.id.view_unselected).setVisibility(View.VISIBLE);
				// Restoring a voice item hides its overlay and aux icon; for other types the
				// overlay returns and the aux icon is left as it was.
				if (data.get(currentIndex).story.getType() == SentenceEnum.VOICE.value()) {
					v.findViewById(R.id.view_un_enable).setVisibility(View.GONE);
					v.findViewById(R.id.iv_aux).setVisibility(View.GONE);
				} else {
					v.findViewById(R.id.view_un_enable).setVisibility(View.VISIBLE);
				}
				((TextView) v.findViewById(R.id.tv_name)).setTextColor(getContext().getResources().getColor(R.color.C5));
			}
		}

		// A negative item only restores the previous tab and leaves currentIndex unchanged.
		if (item >= 0) {
			View v = container.getChildAt(item);
			if (null != v) {
				v.findViewById(R.id.view_unselected).setVisibility(View.GONE);
				((TextView) v.findViewById(R.id.tv_name))
						.setTextColor(getContext().getResources().getColor(R.color.white));
			}

			// Stored even when no child exists at item.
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
