/*
 * Routes Aria download callbacks to a TeacherScanLoginActivity: completion goes to
 * onDownloadComplete and failure to onDownloadFailed, with the exception dropped. setListener must
 * run first, because obj stays null until then.
 */
package com.telritra.android.maker.ui.activity.teacher;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class TeacherScanLoginActivity$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private TeacherScanLoginActivity obj;

  public void setListener(Object obj) {
    this.obj = (TeacherScanLoginActivity) obj;
  }

  public void onTaskComplete(DownloadTask t) {
    this.obj.onDownloadComplete(t);
  }

  public void onTaskFail(DownloadTask t, Exception e) {
    this.obj.onDownloadFailed(t);
  }
}
