/*
 * Forwards Aria download events to a LoginActivity: setListener keeps the activity, and task
 * completion and failure go to its download callbacks.
 */
package com.telritra.android.maker.ui.activity.parent;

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
    this.obj.onDownloadComplete(task);
  }

  @Override
  public void onTaskFail(DownloadTask task, Exception e) {
    // The exception is not passed on.
    this.obj.onDownloadFail(task);
  }
}
