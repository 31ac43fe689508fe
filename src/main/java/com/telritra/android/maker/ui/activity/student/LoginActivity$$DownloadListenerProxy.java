/*
 * Forwards Aria download events to LoginActivity. setListener stores the activity, a finished task
 * goes to onDownloadComplete, and a failed task goes to onDownloadFailed, which receives only the
 * task and not the exception.
 */
package com.telritra.android.maker.ui.activity.student;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class LoginActivity$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
    private LoginActivity obj;

    @Override
    public void setListener(Object obj) {
        this.obj = (LoginActivity) obj;
    }

    @Override
    public void onTaskComplete(DownloadTask task) {
        obj.onDownloadComplete(task);
    }


    @Override
    public void onTaskFail(DownloadTask task, Exception e) {
        obj.onDownloadFailed(task);
    }

}
