/*
 * Drives left and right drag reordering of icon groups in an ElementsGroupAdapter. Swiping is off
 * and a long press does not start a drag, so a drag begins only when it is started explicitly on
 * the ItemTouchHelper. During the drag, onMove swaps groups in the adapter unless the target row
 * has view type 0, which is left in place. onSelectedChanged records where the drag began; when it
 * ends, clearView rebinds every row between start and end and then tells the DragFinishListener.
 */
package com.telritra.android.maker.adpater.make;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.telritra.android.util.LogUtils;
import com.telritra.android.maker.adpater.ElementsGroupAdapter;

/**
 * 图标拖动的 ItemTouch 回调 <br/>
 * 1、时时改变，当改变位置和回到原位置时都需要刷新 <br/>
 * 2、和占位图标的交互： <br/>
 * 2.1 当正在拖动的 item 拖入到占位图标上时，不改变位置。 <br/>
 */
public class IconItemTouchCallback extends ItemTouchHelper.Callback {

    private ElementsGroupAdapter adapter;
    // 拖动开始时刻的位置
    int dragStartPosition = RecyclerView.NO_POSITION;
    private DragFinishListener listener;

    public IconItemTouchCallback(ElementsGroupAdapter adapter, DragFinishListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }


    @Override
    public boolean isLongPressDragEnabled() {
        // Returning false means a long press does not begin a drag; startDrag has to be called for
        // one to start.
        return false;
    }

    @Override
    public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {

        // Any holder may be dropped over any other; the view-type-0 case is handled in onMove
        // instead.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }


    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // 只允许左右拖动
        final int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // Zero swipe flags mean no swipe gesture is recognised, so onSwiped is not called.
        final int swipeFlags = 0;

        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        final int fromPosition = viewHolder.getAdapterPosition();
        final int toPosition = target.getAdapterPosition();

        LogUtils.logTemp("onMove fromPosition" + fromPosition + ", toPosition =" + toPosition);
        // 等于0时，是放到空白图标中，不需要更新数组
        if (adapter != null && adapter.getItemViewType(toPosition) == 0) {
            LogUtils.logTemp("onMove 不修改");
            return true;
        }

        adapter.swapIconGroups(fromPosition, toPosition);

        return true;
    }

    @Override
    public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos, RecyclerView.ViewHolder target, int toPos, int x, int y) {
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);

    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);

        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            // 在开始拖动时，要初始化 dragStartPosition

            if (viewHolder != null) {
                dragStartPosition = viewHolder.getAdapterPosition();
            }

        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // 在拖动动作停止后
        if (viewHolder != null && dragStartPosition != -1 && viewHolder.getAdapterPosition() >= 0) {
            final int endPosition = viewHolder.getAdapterPosition();

            // 更新变动了的 item position
            int minPosition = Math.min(dragStartPosition, endPosition);
            // For a drag from 2 to 5, minPosition is 2 and distance is 3, so 4 rows, positions 2
            // through 5, are rebound to refresh their content.
            int distance = Math.abs(dragStartPosition - endPosition);
            adapter.notifyItemRangeChanged(minPosition, distance + 1);
            // 刷新后，重置 position
            dragStartPosition = RecyclerView.NO_POSITION;

            if (listener != null) {
                // Called after the rebind and the reset, once for each drag that passes the check
                // above.
                listener.onDragFinished();
            }
        }
    }

    public interface DragFinishListener {
        void onDragFinished();
    }
}
