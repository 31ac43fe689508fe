/*
 * Forwards Aria download completions to a FragmentMakeHome: setListener stores the fragment, and
 * each completed DownloadTask goes to its onDownloadComplete, so setListener must run first.
 */
package com.telritra.android.maker.ui.fragment.make;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class FragmentMakeHome$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {

    private FragmentMakeHome obj;

    @Override
    public void setListener(Object listener) {
        this.obj = (FragmentMakeHome) listener;
    }

    @Override
    public void onTaskComplete(DownloadTask task) {
        obj.onDownloadComplete(task);
    }
}
