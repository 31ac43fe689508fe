/*
 * Tracks a theme package download into a temporary path. When the download completes, the
 * temporary file takes the place of the theme's pack directory, and then the old scene group files
 * are cleared. The caller is told of success only after that clearing, through DownloadCallback.
 * Before completion, progress is forwarded as a whole percentage.
 */
package com.telritra.android.maker.data.drawscene.edit;

import com.telritra.android.util.FileUtils;
import com.telritra.android.maker.AppContext;
import com.ixririo.libs.httpclient.http.ProgressCallback;

class DownloadProgressCallback extends ProgressCallback {
    final String themeId;
    final String tmpPath;
    final String resFormatVersion;

    final com.telritra.android.callback.ProgressCallback callback;

    DownloadProgressCallback(ThemeRemoteRepository outer, String themeId, String tmpPath, String resFormatVersion, com.telritra.android.callback.ProgressCallback callback) {
        this.themeId = themeId;
        this.tmpPath = tmpPath;
        this.resFormatVersion = resFormatVersion;
        this.callback = callback;
    }

    @Override
    public void onProgressChanged(long alreadyLoaded, long total, boolean complete) {
        if (complete) {
            //下载完成删除原有目录，重命名zip包
            final String targetPath = AppContext.getInstance().getSubjectRepository().getPackDir(themeId);
            FileUtils.deleteFile(targetPath);
            FileUtils.renameFile(tmpPath, targetPath);

            //清理原有图片信息
            AppContext.getInstance().getSubjectRepository().deleteSceneGroupFiles(resFormatVersion, themeId, false, new DownloadCallback(this));
        } else {
            // The percentage uses integer division after scaling by 100: for example, 512 of 2048
            // bytes gives 51200 / 2048 = 25.
            callback.onProgress((int) ((alreadyLoaded * 100) / total));
        }
    }
}
