package com.telritra.android.maker.data.network;

import com.telritra.android.callback.ProgressCallback;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.data.bean.network.Theme;

/**
 * Tracks the theme archive download; once it completes, installs the resource and forwards the
 * outcome to the caller's ProgressCallback.
 */
class ThemeDownloadProgressListener extends com.ixririo.libs.httpclient.http.ProgressCallback {

  final Theme theme;
  final String themeDirPath;
  final ProgressCallback<Theme> callback;

  ThemeDownloadProgressListener(TopicRemoteRepository repository, Theme theme, String themeDirPath,
      ProgressCallback<Theme> callback) {
    this.theme = theme;
    this.themeDirPath = themeDirPath;
    this.callback = callback;
  }

  @Override
  public void onProgressChanged(long soFarBytes, long totalBytes, boolean done) {
    // When no subject is current (signed out), the finished download is not installed and the
    // callback gets an error.
    if (done) {
      if (AppContext.getInstance().getCurrentSubject() != null) {
        AppContext.getInstance().getSubjectRepository().installThemeResource(theme.getResFormatVersion(), theme.id,
            themeDirPath, new ThemeResourceInstallCallback(this));

      } else {
        callback.onError(-99, "主题安装失败");
      }
    } else if (totalBytes == -1) {
      // HttpUtils reports a failed download with a total of -1.
      callback.onError(-99, "下载失败");
    } else {
      // Percent done, e.g. 512 of 2048 bytes gives 25. A totalBytes of 0 throws
      // ArithmeticException.
      callback.onProgress((int) (soFarBytes * 100 / totalBytes));
    }
  }
}
