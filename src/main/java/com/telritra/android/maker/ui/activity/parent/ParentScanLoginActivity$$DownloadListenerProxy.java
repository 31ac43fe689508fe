/*
 * Passes Aria download events to a ParentScanLoginActivity: setListener keeps the instance, and
 * task completion and failure go to its download callbacks, without the exception.
 */
package com.telritra.android.maker.ui.activity.parent;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class ParentScanLoginActivity$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private ParentScanLoginActivity obj;

  @Override
  public void setListener(Object obj) {
    this.obj = (ParentScanLoginActivity) obj;
  }

  @Override
  public void onTaskComplete(DownloadTask task) {
    this.obj.onDownloadComplete(task);
  }

  @Override
  public void onTaskFail(DownloadTask task, Exception e) {
    this.obj.onDownloadFail(task);
  }
}
