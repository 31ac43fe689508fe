/*
 * Shows a horizontally scrolling strip of tappable tabs, one per topic type, and marks one of them
 * as selected. setTopicTypes inflates a tab per entry into tabContainer and then applies a
 * starting selection. setCurrentItem restyles the previously selected tab back to its plain look
 * and gives the new tab a colored background from a three-entry cycle. It then queues a Runnable
 * in pendingScroll that centers the new tab. The attach and detach callbacks repost or cancel that
 * Runnable, and tab clicks go back through setCurrentItem before reaching the listener.
 */
package com.telritra.android.maker.widget.indicator;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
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

public class TypeIndicator extends HorizontalScrollView implements PageIndicator {

    /**
     * The one queued centering scroll. It is kept so detach can cancel it and attach can repost
     * it, and the Runnable clears it itself once it has run.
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
     * setCurrentItem checks only this list for null or empty. The tab views themselves are the
     * children of tabContainer, one per entry and in the same order.
     */
    private List<SchoolPavilionBean.TopicTypeBean> topicTypes;
    /**
     * Picked by the selected index modulo 3, so the colors repeat every three tabs. For example,
     * item 4 uses tabBackgrounds[1].
     */
    private int[] tabBackgrounds = {R.drawable.btn_theme_type_green, R.drawable.btn_theme_type_red, R.drawable.btn_theme_type_blue};


    public TypeIndicator(Context context) {
        this(context, null);
    }

    /**
     * indexOfChild maps the clicked tab to its position. The listener fires on every click,
     * including a click on the tab that is already selected.
     */
    private final OnClickListener tabClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            int index = tabContainer.indexOfChild(view);
            setCurrentItem(index);
            if (tabReselectedListener != null) {
                tabReselectedListener.onTabReselected(index);
            }
        }
    };

    public TypeIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // A single row container is the only child of the scroll view, and it holds all the tabs.
        tabContainer = new IcsLinearLayout(context, R.attr.vpiTabPageIndicatorStyle);
        addView(tabContainer);
    }

    public void setTabViewAverage(boolean tabViewAverage) {

    }

    /**
     * 设置标题内容
     *
     * @param topicTypes    每个标题内容项
     * @param currentIndex 选中的标题下标
     */
    public void setTopicTypes(List<SchoolPavilionBean.TopicTypeBean> topicTypes, int currentIndex) {
        this.topicTypes = topicTypes;
        // Old tabs are removed even when the new list is null or empty, which leaves the strip
        // blank. currentIndex keeps its earlier value and is reapplied as the starting restore
        // step for the new tabs.
        tabContainer.removeAllViews();
        if (topicTypes != null && topicTypes.size() > 0) {
            for (SchoolPavilionBean.TopicTypeBean topicType : topicTypes) {
                addTab(topicType);
            }
            setCurrentItem(currentIndex);
            requestLayout();
        }
    }

    private void addTab(SchoolPavilionBean.TopicTypeBean tab) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        RelativeLayout layout = (RelativeLayout) layoutInflater.inflate(R.layout.item_type, null);

        View backgroundView = layout.findViewById(R.id.backgroundView);
        TextView titleView = (TextView) layout.findViewById(R.id.tv_name);
        // A non-empty name is shown with a trailing space appended, and a null or empty name shows
        // as empty text.
        titleView.setText(TextUtils.isEmpty(tab.getName()) ? "" : tab.getName() + " ");
        titleView.setTextColor(getResources().getColor(R.color.C3));
        titleView.setGravity(Gravity.CENTER);

        // Each new tab starts in the same plain style that setCurrentItem restores on deselection.
        backgroundView.setBackgroundResource(R.drawable.btn_theme_item_type);

        layout.setOnClickListener(tabClickListener);
        tabContainer.addView(layout);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A scroll that was removed on detach is posted again here, so a centering asked for while
        // detached still happens.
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
        final boolean lockedExpanded = widthMode == MeasureSpec.EXACTLY;
        // The viewport is filled only under an exact width, so a few tabs stretch to the full
        // width. Under other modes the row keeps its natural width and scrolls.
        setFillViewport(lockedExpanded);

        final int childCount = tabContainer.getChildCount();
        if (childCount > 1 && (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST)) {
            if (childCount > 2) {
                final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            } else {
                final int widthSize = MeasureSpec.getSize(widthMeasureSpec) / 2;
            }
        }

        // Widths before and after measuring are compared so the selected tab is recentered only
        // when the size really changed.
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
        if (topicTypes == null || topicTypes.size() == 0
                ) {
            //如果标题不存在或者为0，直接返回不往后执行
            return;
        }
        // The previous tab gets the plain background and C3 text back before the new tab is
        // styled. A negative item stops after this step, so currentIndex and the scroll position
        // stay as they were.
        if (currentIndex >= 0) {
            //之前选中的下标有效，恢复为未选中样式
            RelativeLayout tabView = (RelativeLayout) tabContainer.getChildAt(currentIndex);
            if (tabView != null) {
                View backgroundView = tabView.findViewById(R.id.backgroundView);
                TextView tvName = (TextView) tabView.findViewById(R.id.tv_name);

                backgroundView.setBackgroundResource(R.drawable.btn_theme_item_type);
                tvName.setTextColor(getResources().getColor(R.color.C3));
                tvName.setGravity(Gravity.CENTER);
            }
        }
        if (item >= 0) {
            //选中的下标大于或等于0
            RelativeLayout tabView = (RelativeLayout) tabContainer.getChildAt(item);
            if (tabView != null) {
                View backgroundView = tabView.findViewById(R.id.backgroundView);
                TextView tvName = (TextView) tabView.findViewById(R.id.tv_name);

                backgroundView.setBackgroundResource(tabBackgrounds[item % 3]);
                tvName.setTextColor(getResources().getColor(R.color.white));
                tvName.setGravity(Gravity.CENTER);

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

    public void setOnTabReselectedListener(TypeIndicator.OnTabReselectedListener listener) {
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
         * 点击选中Tab时的回调函数
         *
         * @param index 选中标题的index
         */
        void onTabReselected(int index);
    }
}
