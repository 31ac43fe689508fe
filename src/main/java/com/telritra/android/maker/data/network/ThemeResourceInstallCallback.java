/*
 * Finishes the install that ThemeDownloadProgressListener starts once a theme download is done. On
 * success it hands the listener's Theme to the caller's callback. On failure it deletes the
 * theme's install path and forwards the exception message with code -99.
 */
package com.telritra.android.maker.data.network;

import com.telritra.android.executor.SubjectRepository;
import com.telritra.android.maker.AppContext;
import com.telritra.android.util.FileUtils;

class ThemeResourceInstallCallback implements SubjectRepository.DeleteCallback {

  final ThemeDownloadProgressListener listener;

  ThemeResourceInstallCallback(
      ThemeDownloadProgressListener listener) {
    this.listener = listener;
  }

  @Override
  public void onError(Exception exception) {
    FileUtils.deleteFile(
        AppContext.getInstance().getSubjectRepository().getThemeInstallPath(listener.theme.id));
    listener.callback.onError(
        -99, exception.getMessage());
  }

  @Override
  public void onDeleted() {
    listener.callback.onSuccess(listener.theme);
  }
}
