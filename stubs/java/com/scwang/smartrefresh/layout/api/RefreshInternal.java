// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written from this app's calls; not the library itself.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** What the layout asks of a header or footer while it is pulled, working and finished. */
public interface RefreshInternal {
    View getView();

    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** Returns how long (ms) the finished state stays visible before the layout closes. */
    int onFinish(RefreshLayout refreshLayout, boolean success);

    void setPrimaryColors(int... colors);
}
