/*
 * Callback for the first save after a drop, carrying the drag's from and to indices so the later
 * refresh can find the moved range. On success it saves the same scene group again with
 * ReorderRefreshListener as the callback. On failure it only logs the message, so no toast and no
 * refresh follow.
 */
package com.telritra.android.maker.ui.activity.make;

import com.telritra.android.bean.SceneGroup;
import com.telritra.android.callback.LoadCallback;
import com.telritra.android.maker.AppContext;
import com.telritra.android.util.LogUtils;

class ReorderSyncListener implements LoadCallback<SceneGroup> {
    final ReorderCallback callback;
    final int from;
    final int to;

    ReorderSyncListener(ReorderCallback callback, int from, int to) {
        this.callback = callback;
        this.from = from;
        this.to = to;
    }

    @Override
    public void onSuccess(SceneGroup data) {
        AppContext.getInstance().getSubjectRepository().saveSceneGroupWithCallback(callback.activity.sceneGroup.getResourceFormatVersion(), callback.activity.sceneGroup, new ReorderRefreshListener(this));

    }

    @Override
    public void onError(int errCode, String message) {

        LogUtils.logObjects("报错", "报错信息---" + message);
    }
}
