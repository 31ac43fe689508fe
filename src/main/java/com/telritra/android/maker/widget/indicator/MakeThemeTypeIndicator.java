/*
 * Horizontally scrolling row of topic tabs built from a list of SchoolPavilionBean.TopicTypeBean.
 * setTabs rebuilds one inflated item per topic, selects one and requests layout. Clicking a tab
 * selects it through tabClickListener and then passes its index to the TopicTabReselectedListener.
 * setCurrentItem switches the text between the selected and unselected colours and centres the tab
 * with a posted smooth scroll. scrollRunnable is shared by scrollToTab and the attach/detach
 * hooks, so at most one scroll is pending.
 */
package com.telritra.android.maker.widget.indicator;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.telritra.android.maker.R;
import com.telritra.android.maker.data.bean.network.SchoolPavilionBean;

import java.util.List;

public class MakeThemeTypeIndicator extends HorizontalScrollView implements PageIndicator {


    private Runnable scrollRunnable;

    public interface TopicTabReselectedListener {
        /**
         * 当该状态的tab被点击，回调该方法
         */
        void onTabReselected(int position);
    }

    private TopicTabReselectedListener listener;
    private final LinearLayout tabContainer;
    /**
     * This is the last list given to setTabs; while it is null or empty, setCurrentItem does
     * nothing.
     */
    private List<SchoolPavilionBean.TopicTypeBean> topicTypes;
    private int selectedIndex = -1;

    public MakeThemeTypeIndicator(Context context) {
        this(context, null);
    }

    public MakeThemeTypeIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);

        tabContainer = new IcsLinearLayout(context, R.attr.vpiTabPageIndicatorStyle);
        addView(tabContainer);
    }

    public void setViewPager(ViewPager view) {

    }

    /**
     * 设置指示器的标题
     *
     * @param topicTypes  指示器数据
     * @param selectTitle 默认选中的item
     */
    public void setTabs(List<SchoolPavilionBean.TopicTypeBean> topicTypes, int selectTitle) {
        this.topicTypes = topicTypes;

        // Old tabs are removed before the emptiness check, so a null or empty list clears the row.
        // selectedIndex keeps its old value, so the next setCurrentItem restyles the new tab at
        // that index as unselected, the style addTab already gave it.
        tabContainer.removeAllViews();
        if (topicTypes != null && topicTypes.size() > 0) {
            // 添加Tab标题
            for (SchoolPavilionBean.TopicTypeBean t : topicTypes) {
                addTab(t);
            }
            // 设置被选择的tab
            setCurrentItem(selectTitle);
            // 重新布局
            requestLayout();
        }

    }

    /**
     * Each tab starts with the unselected colour and a normal typeface. The shared click listener
     * finds a tab's index by its position in tabContainer, so tabs must be added in list order.
     */
    private void addTab(SchoolPavilionBean.TopicTypeBean t) {
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_make_theme_type, null);
        TextView titleView = relativeLayout.findViewById(R.id.tv_name);
        titleView.setTextColor(getResources().getColor(R.color.tab_unselected));
        titleView.setText(t.getName());
        titleView.setTypeface(null, Typeface.NORMAL);
        relativeLayout.setOnClickListener(tabClickListener);
        tabContainer.addView(relativeLayout);
    }


    /**
     * Cancels any pending scroll, then posts one whose position is computed at run time, after
     * layout. Example: a 120 px tab at left 600 in a 400 px row scrolls to 600 - (400-120)/2 =
     * 460, which centres it.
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
        // Posts again a scroll that a detach cancelled before it ran.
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
        final boolean lockedExpanded = widthMode == MeasureSpec.EXACTLY;
        // With an exact width the tab row is stretched to fill the viewport when it is narrower.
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

        // After a width change in exact mode, the stored selection is applied again so the tab is
        // re-centred for the new width.
        if (lockedExpanded && oldWidth != newWidth) {
            // Recenter the tab display if we're at a new (scrollable) size.
            setCurrentItem(selectedIndex);
        }
    }

    public void setCurrentItem(int item) {
        // Guards calls made before setTabs, including the one from onMeasure.
        if (topicTypes == null || topicTypes.size() == 0) {
            return;
        }

		int oldIndex = selectedIndex;
		// Only the colour is switched back; the typeface stays normal in both states.
		if (oldIndex >= 0) {
			RelativeLayout oldView = (RelativeLayout) tabContainer.getChildAt(oldIndex);
			if (oldView != null) {
                TextView titleView = oldView.findViewById(R.id.tv_name);
                titleView.setTypeface(null, Typeface.NORMAL);
				titleView.setTextColor(getResources().getColor(R.color.tab_unselected));
			}
		}

		// A negative item leaves the selection unchanged; an index past the last child is stored
		// without styling or scrolling anything.
		if (item >= 0) {
			RelativeLayout newView = (RelativeLayout) tabContainer.getChildAt(item);
			if (newView != null) {
                TextView titleView = newView.findViewById(R.id.tv_name);
                titleView.setTypeface(null, Typeface.NORMAL);
				titleView.setTextColor(getResources().getColor(R.color.tab_selected));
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

    public void setOnTabReselectedListener(TopicTabReselectedListener listener) {
        this.listener = listener;
    }

    private final View.OnClickListener tabClickListener = new View.OnClickListener() {
		public void onClick(View view) {
            // The index is the view's position among tabContainer's children, which matches its
            // position in topicTypes. Unlike DotIndicator, the listener is called on every click,
            // including a click on the tab that is already selected.
            int index = tabContainer.indexOfChild(view);
            setCurrentItem(index);
            if (listener != null) {
                listener.onTabReselected(index);
            }
		}
	};
}
