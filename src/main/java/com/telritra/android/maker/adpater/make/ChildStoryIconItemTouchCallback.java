/*
 * Handles horizontal drag-to-reorder for a ChildStoryGroupAdapter through ItemTouchHelper.
 * onSelectedChanged records where a drag starts. onMove asks the adapter to move a group unless
 * the target cell has view type 0. Once the item is dropped, clearView refreshes every cell
 * between the start and end positions and notifies OnDragFinishedListener. Long-press dragging and
 * swiping are both off, so a drag begins only when the helper is told to start one.
 */
package com.telritra.android.maker.adpater.make;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.telritra.android.util.LogUtils;

/**
 * 儿童故事详情列表拖拽排序
 */
public class ChildStoryIconItemTouchCallback extends ItemTouchHelper.Callback {
    private ChildStoryGroupAdapter adapter;
    private OnDragFinishedListener listener;
    /**
     * Position of the dragged item when the drag began, or -1 when no drag is under way. It is set
     * in onSelectedChanged and reset in clearView.
     */
    int startPosition = -1;


    public interface OnDragFinishedListener {
        void onDragFinished();
    }

    public ChildStoryIconItemTouchCallback(ChildStoryGroupAdapter adapter, OnDragFinishedListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false; // 禁止长按拖拽
    }

    @Override
    public boolean canDropOver(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder current, @NonNull RecyclerView.ViewHolder target) {
        return true;
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (viewHolder == null) {
            return;
        }
        // With no recorded start, for example clearView without a drag before it, there is nothing
        // to refresh or report.
        if (startPosition == -1) {
            return;
        }
        if (viewHolder.getAdapterPosition() < 0) {
            return;
        }
        int fromPos = viewHolder.getAdapterPosition();

        // fromPos is where the item ended up. Example: start 5 and end 2 give minPos 2 and count
        // 3, so positions 2 to 5 are refreshed.
        int minPos = Math.min(startPosition, fromPos);

        int count = Math.abs(startPosition - fromPos);
        adapter.notifyItemRangeChanged(minPos, count + 1);
        startPosition = -1;

        if (listener != null) {
            listener.onDragFinished(); // 拖拽停止，结束了
        }

    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Only left and right drags are allowed, and swiping is disabled.
        int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();

        LogUtils.logTemp("onMove fromPosition" + fromPosition + ", toPosition =" + toPosition);
        // 目标位置的条目类型为 0 时不移动
        if (adapter != null && adapter.getItemViewType(toPosition) == 0) {

            LogUtils.logTemp("onMove 不修改");
        } else {
            adapter.moveGroup(fromPosition, toPosition);
        }

        // Returns true even when the move was skipped because the target has view type 0.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // 不处理滑动事件
    }

    @Override
    public void onMoved(@NonNull RecyclerView recyclerView,
                        @NonNull RecyclerView.ViewHolder viewHolder,
                        int fromPos,
                        @NonNull RecyclerView.ViewHolder holder,
                        int toPosition,
                        int x, int y) {
        super.onMoved(recyclerView, viewHolder, fromPos, holder, toPosition, x, y);
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) { // 拖拽停止

        } else if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) { // 拖拽开始
            if (viewHolder != null) {
                startPosition = viewHolder.getAdapterPosition();
            }
        }
    }
}
