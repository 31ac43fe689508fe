// Stand-in for the gcssloop pager-layoutmanager (com.gcssloop.widget), written from this app's calls; not the library itself.
package com.gcssloop.widget;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Lays items out page by page, rows x columns cells per page (row by row), pages following each
 * other across (HORIZONTAL) or down (VERTICAL); reports the page count and the current page.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {
    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    private final int mRows;
    private final int mColumns;
    private final int mOrientation;
    private final int mOnePageSize;
    private int mOffsetX;
    private int mOffsetY;
    private int mPendingPage = -1;
    private int mDragStartPage;
    private boolean mAllowContinuousScroll = true;
    private PageListener mPageListener;
    private int mLastPageCount = -1;
    private int mLastPageIndex = -1;

    public interface PageListener {
        void onPageSizeChanged(int pageSize);

        void onPageSelect(int pageIndex);
    }

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        mRows = Math.max(1, rows);
        mColumns = Math.max(1, columns);
        mOrientation = orientation;
        mOnePageSize = mRows * mColumns;
    }

    public void setPageListener(PageListener pageListener) {
        mPageListener = pageListener;
        mLastPageCount = -1;
        mLastPageIndex = -1;
    }

    /** false: one drag moves at most to the neighbouring page. */
    public void setAllowContinuousScroll(boolean allowContinuousScroll) {
        mAllowContinuousScroll = allowContinuousScroll;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    private int usableWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int usableHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int pageLength() {
        return mOrientation == HORIZONTAL ? usableWidth() : usableHeight();
    }

    private int offset() {
        return mOrientation == HORIZONTAL ? mOffsetX : mOffsetY;
    }

    private void setOffset(int offset) {
        if (mOrientation == HORIZONTAL) {
            mOffsetX = offset;
        } else {
            mOffsetY = offset;
        }
    }

    private int totalPages() {
        return (getItemCount() + mOnePageSize - 1) / mOnePageSize;
    }

    private int maxOffset() {
        return Math.max(0, (totalPages() - 1) * pageLength());
    }

    /** The page that covers most of the view at the current offset. */
    int currentPage() {
        int length = pageLength();
        return length <= 0 ? 0 : Math.min(Math.max(0, totalPages() - 1), (offset() + length / 2) / length);
    }

    private Rect itemRect(int position) {
        int page = position / mOnePageSize;
        int index = position % mOnePageSize;
        int width = usableWidth() / mColumns;
        int height = usableHeight() / mRows;
        int left = (index % mColumns) * width;
        int top = (index / mColumns) * height;
        if (mOrientation == HORIZONTAL) {
            left += page * usableWidth();
        } else {
            top += page * usableHeight();
        }
        return new Rect(left, top, left + width, top + height);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.isPreLayout()) {
            return;
        }
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            setOffset(0);
            dispatchPages();
            return;
        }
        if (mPendingPage >= 0) {
            setOffset(mPendingPage * pageLength());
            mPendingPage = -1;
        }
        setOffset(Math.max(0, Math.min(offset(), maxOffset())));
        fill(recycler);
        dispatchPages();
    }

    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int width = usableWidth();
        int height = usableHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        Rect visible = new Rect(mOffsetX, mOffsetY, mOffsetX + width, mOffsetY + height);
        int length = pageLength();
        int first = offset() / length * mOnePageSize;
        int last = Math.min(getItemCount(), ((offset() + length - 1) / length + 1) * mOnePageSize);
        int cellWidth = width / mColumns;
        int cellHeight = height / mRows;
        for (int position = first; position < last; position++) {
            Rect rect = itemRect(position);
            if (!Rect.intersects(rect, visible)) {
                continue;
            }
            View child = recycler.getViewForPosition(position);
            addView(child);
            measureChildWithMargins(child, width - cellWidth, height - cellHeight);
            int left = rect.left - mOffsetX + getPaddingLeft();
            int top = rect.top - mOffsetY + getPaddingTop();
            layoutDecorated(child, left, top, left + cellWidth, top + cellHeight);
        }
        List<RecyclerView.ViewHolder> scrap = recycler.getScrapList();
        for (int i = scrap.size() - 1; i >= 0; i--) {
            removeAndRecycleView(scrap.get(i).itemView, recycler);
        }
    }

    private void dispatchPages() {
        if (mPageListener == null) {
            return;
        }
        int count = totalPages();
        if (count != mLastPageCount) {
            mLastPageCount = count;
            mPageListener.onPageSizeChanged(count);
        }
        int page = currentPage();
        if (page != mLastPageIndex) {
            mLastPageIndex = page;
            mPageListener.onPageSelect(page);
        }
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        int min = 0;
        int max = maxOffset();
        if (!mAllowContinuousScroll) {
            min = Math.max(min, (mDragStartPage - 1) * pageLength());
            max = Math.min(max, (mDragStartPage + 1) * pageLength());
        }
        int target = Math.max(min, Math.min(offset() + delta, max));
        int consumed = target - offset();
        setOffset(target);
        fill(recycler);
        return consumed;
    }

    /**
     * In this stub, page changes reach the listener only from layout and from the idle scroll
     * state; the public layout manager can also report a new page while a scroll is still moving.
     */
    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_DRAGGING) {
            int length = pageLength();
            mDragStartPage = length <= 0 ? 0 : offset() / length;
        } else if (state == RecyclerView.SCROLL_STATE_IDLE) {
            dispatchPages();
        }
    }

    /** Jumps to the page holding the position. */
    @Override
    public void scrollToPosition(int position) {
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        mPendingPage = position / mOnePageSize;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        int[] distance = getSnapOffset(targetPosition);
        return new PointF(Integer.signum(distance[0]), Integer.signum(distance[1]));
    }

    /** Distance (x, y) from the current offset to the start of the page holding the position. */
    int[] getSnapOffset(int targetPosition) {
        int distance = targetPosition / mOnePageSize * pageLength() - offset();
        return mOrientation == HORIZONTAL ? new int[]{distance, 0} : new int[]{0, distance};
    }

    /** An attached child of the current page. */
    View findSnapView() {
        int page = currentPage();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (getPosition(child) / mOnePageSize == page) {
                return child;
            }
        }
        return null;
    }

    /** First position of the page the fling goes to: the next one forward, else the one it started from. */
    int findTargetPosition(boolean forward) {
        int length = pageLength();
        if (length <= 0 || getItemCount() == 0) {
            return RecyclerView.NO_POSITION;
        }
        int page = offset() / length + (forward ? 1 : 0);
        if (offset() % length == 0 && !forward) {
            page -= 1;
        }
        page = Math.max(0, Math.min(page, totalPages() - 1));
        return page * mOnePageSize;
    }

    boolean isHorizontal() {
        return mOrientation == HORIZONTAL;
    }
}
