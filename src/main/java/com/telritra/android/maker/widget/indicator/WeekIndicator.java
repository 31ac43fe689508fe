/*
 * Shows a horizontally scrolling strip of week tabs and keeps one selected. setWeeks first records
 * which positions hold a week number divisible by 4, then inflates one tab per week, coloring
 * those positions with the highlight color. It then applies the starting selection. setCurrentItem
 * returns the old tab to the small text size and its normal or highlight color with its underline
 * hidden. It gives the new tab a larger size, the normal color and a visible underline, then
 * queues a Runnable in pendingScroll that centers it. Tab clicks reach the listener only when the
 * selection actually changes.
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
import com.telritra.android.maker.data.bean.network.Week;

import java.util.ArrayList;
import java.util.List;

public class WeekIndicator extends HorizontalScrollView implements PageIndicator {

    /**
     * The one queued centering scroll. It is cancelled on detach, reposted on attach, and cleared
     * by the Runnable itself once it has run.
     */
    private Runnable pendingScroll;
    /**
     * 选中的下标
     */
    private int currentIndex = -1;
    /**
     * 标题布局容器
     */
    private final LinearLayout tabContainer;
    /**
     * 监听事件
     */
    private OnTabReselectedListener tabReselectedListener;

    /**
     * setCurrentItem checks only this list for null or empty. The tab views are the children of
     * tabContainer, in the same order.
     */
    private List<Week> weeks;

    /**
     * Holds positions in weeks, not week numbers. It is rebuilt by setWeeks before any tab is
     * added, because addTab and the deselect step both read it.
     */
    private List<Integer> highlightedIndices = new ArrayList<>();

    public WeekIndicator(Context context) {
        this(context, null);
    }

    private final OnClickListener tabClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // The old index is captured before setCurrentItem overwrites currentIndex. The
            // listener then fires only when a different tab was chosen, and never for -1, which
            // indexOfChild returns for a view that is not a child.
            int oldIndex = currentIndex;
            int index = tabContainer.indexOfChild(view);
            setCurrentItem(index);
            if (oldIndex != index && index >= 0 && tabReselectedListener != null) {
                tabReselectedListener.onTabReselected(index);
            }
        }
    };

    public WeekIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabContainer = new IcsLinearLayout(context, R.attr.vpiTabPageIndicatorStyle);
        addView(tabContainer);
    }

    public void setTabViewAverage(boolean tabViewAverage) {

    }

    /**
     * 设置标题内容
     *
     * @param weeks        每个标题内容项
     * @param currentIndex 选中的标题下标
     */
    public void setWeeks(List<Week> weeks, int currentIndex) {
        this.weeks = weeks;
        // This must run before the tabs are built, since addTab colors each tab from this list. It
        // also clears stale positions when weeks is null.
        updateHighlights(weeks);
        // Old tabs are removed even when the new list is null or empty, which leaves the strip
        // blank while currentIndex keeps its earlier value.
        tabContainer.removeAllViews();
        if (weeks != null && weeks.size() > 0) {
            int i = 0;
            for (Week tab : weeks) {
                // i follows each tab's position, so addTab can look that position up in
                // highlightedIndices.
                addTab(tab.name, i++);
            }
            setCurrentItem(currentIndex);
            requestLayout();
        }
    }

    /**
     * 把需要高亮的索引放入集合中
     *
     * @param weeks 周列表
     */
    private void updateHighlights(List<Week> weeks) {
        highlightedIndices.clear();
        if (weeks == null) {
            return;
        }
        for (int i = 0; i < weeks.size(); i++) {
            // This tests the week number stored in each entry. For example, week numbers 3, 4, 5
            // and 8 at positions 0 to 3 give highlighted positions 1 and 3. A week number of 0
            // also matches.
            if (weeks.get(i).week % 4 == 0) {
                highlightedIndices.add(i);
            }
        }
    }

    private void addTab(CharSequence text, int index) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        RelativeLayout layout = (RelativeLayout) layoutInflater.inflate(R.layout.item_week, null);
        TextView titleView = (TextView) layout.findViewById(R.id.tv_name);
        titleView.setText(TextUtils.isEmpty(text) ? "" : text);

        // contains boxes the int and compares by value, so this matches the positions recorded by
        // updateHighlights.
        if (highlightedIndices.contains(index)) {
            titleView.setTextColor(getContext().getResources().getColor(R.color.color_week_indicator_selected));
        } else {
            titleView.setTextColor(getContext().getResources().getColor(R.color.color_indicator_normal));
        }

        layout.setOnClickListener(tabClickListener);
        View view = layout.findViewById(R.id.v_line);
        // Each tab starts with its underline hidden. Only the selected tab shows it.
        view.setVisibility(View.GONE);
        tabContainer.addView(layout);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (pendingScroll != null) {
            // A scroll that was removed on detach is posted again here, so a centering asked for
            // while detached still happens.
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
        final boolean lockedExpanded = widthMode == MeasureSpec.EXACTLY;
        // The viewport is filled only under an exact width, so a few tabs stretch across it. Under
        // other modes the row keeps its natural width and scrolls.
        setFillViewport(lockedExpanded);

        final int childCount = tabContainer.getChildCount();
        if (childCount > 1 && (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST)) {
            if (childCount > 2) {
                final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            } else {
                final int widthSize = MeasureSpec.getSize(widthMeasureSpec) / 2;
            }
        }

        // Widths before and after measuring are compared so the selection is reapplied, and the
        // tab recentered, only when the size changed.
        final int oldWidth = getMeasuredWidth();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int newWidth = getMeasuredWidth();

        if (lockedExpanded && oldWidth != newWidth) {
            // Recenter the tab display if we're at a new (scrollable) size.
            setCurrentItem(currentIndex);
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    public void setViewPager(ViewPager view) {

    }


    public void setCurrentItem(int item) {
        if (weeks == null || weeks.size() == 0
                ) {
            //如果标题不存在或者为0，直接返回不往后执行
            return;
        }
        if (currentIndex >= 0) {
            //之前选中的下标有效，恢复为未选中样式
            RelativeLayout tabView = (RelativeLayout) tabContainer.getChildAt(currentIndex);
            if (tabView != null) {
                TextView titleView = (TextView) tabView.findViewById(R.id.tv_name);
                // A deselected tab goes back to the F24 size in pixels. Its color is the highlight
                // color only if its position was recorded in highlightedIndices, so a highlighted
                // week keeps its mark after losing selection.
                int textSize = getContext().getResources().getDimensionPixelSize(R.dimen.F24);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

                if (highlightedIndices.contains(currentIndex)) {
                    titleView.setTextColor(getContext().getResources().getColor(R.color.color_week_indicator_selected));
                } else {
                    titleView.setTextColor(getContext().getResources().getColor(R.color.color_indicator_normal));
                }
                View view = tabView.findViewById(R.id.v_line);
                view.setVisibility(View.GONE);
            }
        }
        // A negative item only clears the old tab and the selected index, and leaves the scroll
        // position as it was.
        if (item < 0) {
            currentIndex = -1;
        }
        if (item >= 0) {
            //选中的下标大于或等于0
            RelativeLayout tabView = (RelativeLayout) tabContainer.getChildAt(item);
            if (tabView != null) {
                TextView titleView = (TextView) tabView.findViewById(R.id.tv_name);
                View view = tabView.findViewById(R.id.v_line);
                view.setVisibility(View.VISIBLE);
                int textSize = getContext().getResources().getDimensionPixelSize(R.dimen.F28);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                // The selected tab always uses the normal color, even at a highlighted position.
                // The underline and the F28 size mark it instead.
                titleView.setTextColor(getContext().getResources().getColor(R.color.color_indicator_normal));
            }
            currentIndex = item;
            int tabCount = tabContainer.getChildCount();
            // currentIndex是选中的下标，i是遍历的
            for (int i = 0; i < tabCount; i++) {
                View child = tabContainer.getChildAt(i);
                final boolean isSelected = (i == item);
                child.setSelected(isSelected);
                if (isSelected) {
                    scrollToTab(item);
                }
            }
        }
    }

    public void setOnTabReselectedListener(WeekIndicator.OnTabReselectedListener listener) {
        tabReselectedListener = listener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {

    }

    private void scrollToTab(final int tabIndex) {
        final View tabView = tabContainer.getChildAt(tabIndex);
        // Any earlier queued scroll is cancelled, so only the latest selection's centering runs.
        if (pendingScroll != null) {
            removeCallbacks(pendingScroll);
        }
        pendingScroll = new Runnable() {
            @Override
            public void run() {
                // The position is read when the Runnable runs, after layout, to center the tab.
                // For example, with left 300, tab width 100 and strip width 500: 300 - (500 - 100)
                // / 2 = 100.
                final int scrollPos = tabView.getLeft() - (getWidth() - tabView.getWidth()) / 2;
                smoothScrollTo(scrollPos, 0);
                pendingScroll = null;
            }
        };
        post(pendingScroll);
    }

    public interface OnTabReselectedListener {
        /**
         * 点击选中另一个Tab时的回调函数
         *
         * @param index 选中标题的index
         */
        void onTabReselected(int index);
    }
}
