/*
 * Forwards Aria download events to a LoginActivity: setListener stores the activity, then a
 * completed task goes to its onDownloadComplete and a failed one to onDownloadFail.
 */
package com.telritra.android.maker.ui.activity.teacher;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class LoginActivity$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private LoginActivity obj;

  @Override
  public  void setListener(Object obj) {
    this.obj =(com.telritra.android.maker.ui.activity.teacher.LoginActivity)obj;
  }

  @Override
    public void onTaskComplete(DownloadTask task) {
      obj.onDownloadComplete(task);
  }

  @Override
    public void onTaskFail(DownloadTask task, Exception e) {
      obj.onDownloadFail(task);
  }

}
