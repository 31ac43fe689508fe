/*
 * Lets the user reorder a RecyclerView by long-press dragging in any of the four directions, with
 * swiping turned off. When a drag starts, onSelectedChanged stores the start position in
 * fromPosition. While the drag goes on, onMove sends each hop to the listener. When the dragged
 * view settles, clearView sends the start position and the final adapter position. The callback
 * changes no data itself; it only passes positions to the listener.
 */
package com.telritra.android.maker.adpater;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ProspectItemTouchCallback extends ItemTouchHelper.Callback {

    /**
     * Set to -1 until a drag has started; clearView reports no drop while the value is still -1.
     */
    private int fromPosition = -1;

    public interface ItemDragListener {
        void onItemMove(int fromPosition, int toPosition);

        void onItemDrop(int fromPosition, int dropPosition);
    }

    private ItemDragListener listener;

    public ProspectItemTouchCallback(ItemDragListener listener) {
        this.listener = listener;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // getAdapterPosition returns a negative value when the holder no longer has an adapter
        // position, so a drop is reported only for a drag that has a recorded start and a holder
        // that is still bound.
        if (viewHolder != null && fromPosition != -1) {
            if (viewHolder.getAdapterPosition() >= 0) {
                int position = viewHolder.getAdapterPosition();
                if (listener != null)
                    listener.onItemDrop(fromPosition, position);
            }
        }
    }

    //获取操作标志
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        ///允许上下左右拖动，不允许侧滑
        final int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT |
                ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        // Zero swipe flags mean ItemTouchHelper never starts a swipe, so onSwiped is not reached
        // from a gesture.
        final int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    ///是否允许长按拖动
    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    //监听ItemTouchHelper的选择状态
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        ///开始拖动时记录起始位置
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            // Only the drag state records a start. When the drag ends, actionState is IDLE and
            // viewHolder is null, so the stored value is still there when clearView runs.
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
                fromPosition = viewHolder.getAdapterPosition();
            }
        }
    }

    ///支持拖动的条目的放置目标
    @Override
    public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
        return true;
    }

    ///移动时触发
    @Override
    public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos, RecyclerView.ViewHolder target, int toPos, int x, int y) {
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
    }
    ///拖拽时的触发器
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // This local hides the field and holds only one hop: dragging item 2 past item 3 reports
        // (2, 3), while the field keeps the position where the drag began.
        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        if (listener != null)
            listener.onItemMove(fromPosition, toPosition);
        // Returning true tells ItemTouchHelper that the move is accepted, which leads it to call
        // onMoved.
        return true;
    }

    ///禁用侧滑监听事件
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
