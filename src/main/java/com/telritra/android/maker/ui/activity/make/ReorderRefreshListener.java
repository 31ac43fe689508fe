/*
 * Last step of the reorder chain. It runs when the second saveSceneGroupWithCallback issued by
 * ReorderSyncListener reports back, and it reaches the activity and the drag indices through that
 * listener's fields.
 */
package com.telritra.android.maker.ui.activity.make;

import com.telritra.android.bean.SceneGroup;
import com.telritra.android.callback.LoadCallback;
import com.telritra.android.util.ToastUtils;

class ReorderRefreshListener implements LoadCallback<SceneGroup> {
    final ReorderSyncListener syncListener;

    ReorderRefreshListener(ReorderSyncListener syncListener) {
        this.syncListener = syncListener;
    }

    @Override
    public void onSuccess(SceneGroup data) {
        ToastUtils.showLongToast(syncListener.callback.activity, "编辑顺序成功");
        // Redraws only the span the dragged item crossed, with both ends included. A drag from 2
        // to 5 gives start 2 and count 4, and a drag from 5 to 2 gives the same range.
        if (syncListener.from < syncListener.to) {
            syncListener.callback.activity.prospectsAdapter.notifyItemRangeChanged(syncListener.from, (syncListener.to - syncListener.from) + 1);
        } else {
            syncListener.callback.activity.prospectsAdapter.notifyItemRangeChanged(syncListener.to, (syncListener.from - syncListener.to) + 1);
        }

    }

    @Override
    public void onError(int errCode, String message) {
        ToastUtils.showLongToast(syncListener.callback.activity, "资源已损坏");
    }
}
