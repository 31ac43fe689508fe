/*
 * Capture screen for QR-code login, opened by LoginActivity's scanner. A scanned value and its
 * role reach onQrCodeParsed. For the role string "3" it asks its own ParentPresenter to log in
 * with that value, and the presenter's callbacks then store permissions and school files in the
 * shared AppContext. School file handling mirrors LoginActivity, including an optional Aria
 * download of the selected file reported back through onDownloadComplete and onDownloadFail.
 * scanEnabled is set true while a login request is running and reset by showToast and
 * showErrorMessage.
 */
package com.telritra.android.maker.ui.activity.parent;

import android.os.Bundle;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.account.TokenListener;
import com.telritra.android.maker.data.bean.network.Permission;
import com.telritra.android.maker.data.bean.network.SchoolFileBean;
import com.telritra.android.maker.presenter.ParentPresenter;
import com.telritra.android.maker.ui.activity.BaseScanLoginActivity;
import com.telritra.android.maker.widget.LoadingDialogs;
import com.telritra.android.util.FileUtils;
import com.telritra.android.util.ToastUtils;

import java.util.List;

public class ParentScanLoginActivity extends BaseScanLoginActivity {
    /**
     * Typed as TokenListener but used for loginWithToken and release; it is created in onCreate
     * and released in onDestroy before super runs.
     */
    private TokenListener presenter;

    @Override
    public void showToast(String msg) {
        scanEnabled = false;
    }

    @Override
    public void showErrorMessage(String msg) {
        scanEnabled = false;
    }

    @Override
    public void showPermissions(List<Permission> permissions) {
        AppContext.getInstance().setPermissions(permissions);
    }

    @Override
    public void showSchoolFiles(List<SchoolFileBean> files, int curIndex) {
        // Unlike LoginActivity, there is no early return for an empty list. When nothing is cached
        // yet, the empty list is stored and a download of the selected file is still attempted.
        AppContext.getInstance().getSchoolFileCache().setSelectedIndex(curIndex);

        SchoolFileBean openVideo = null;
        SchoolFileBean showCaseVideo = null;
        for (SchoolFileBean file : files) {
            switch (file.getType()) {
                case 1:
                    openVideo = file;
                    break;
                case 2:
                    showCaseVideo = file;
                    break;
                default:
                    break;
            }
        }
        // true means the showcase file is already local, and the download is skipped.
        boolean needDownload = false;
        if (AppContext.getInstance().getSchoolFileCache().getSchoolFiles() == null) {
            AppContext.getInstance().getSchoolFileCache().setSchoolFiles(files);
        }
        else {
            if (!AppContext.getInstance().getSchoolFileCache().hasLocalFile(showCaseVideo)) {
                AppContext.getInstance().getSchoolFileCache().updateSchoolFile(showCaseVideo);
            }
            else {
                needDownload = true;
            }
            if (!AppContext.getInstance().getSchoolFileCache().hasLocalFile(openVideo)) {
                AppContext.getInstance().getSchoolFileCache().updateSchoolFile(openVideo);
            }
        }
        downloadOpenVideo(needDownload);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new ParentPresenter(this, this);
        // Registering with Aria lets the proxy deliver download results to this activity.
        Aria.download(this).register();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onQrCodeParsed(String value, String role) {
        // role must be non-null here; any other role goes through onLogoutDone and shows the
        // QR-code error.
        if (role.equals(String.valueOf(3))) {
            scanEnabled = true;
            presenter.onTokenInvalid(value);
        }
        else {
            onLogoutDone();
            ToastUtils.showShortToast(this, getString(R.string.error_qrcode));
        }
    }

    void onDownloadComplete(DownloadTask task){
        LoadingDialogs.setLoading(false);

        SchoolFileBean fileBean = AppContext.getInstance().getSchoolFileCache().getSelectedFile();
        // Writes the downloaded path onto the selected file and saves it to the cache, as
        // LoginActivity does.
        fileBean.setLocalPath(task.getFilePath());
        AppContext.getInstance().getSchoolFileCache().updateSchoolFile(fileBean);
    }

    protected void onDownloadFail(DownloadTask task){
        LoadingDialogs.setLoading(false);
    }

    private void downloadOpenVideo(boolean localFileExist) {
        SchoolFileBean fileBean = AppContext.getInstance().getSchoolFileCache().getSelectedFile();
        // Unlike LoginActivity, the file name has no prefix taken from the package name.
        String savePath = AppContext.getInstance().getCacheStorage().getDirPath() + "/openVideo.mp4";

        if (fileBean == null) {
            LoadingDialogs.setLoading(false);
            return;
        }

        if (!localFileExist) {
            if (FileUtils.fileExists(savePath)) {
                FileUtils.deleteFile(savePath);
            }
            Aria.download(this)
                    .load(fileBean.getFilePath())
                    .setFilePath(savePath)
                    .ignoreFilePathOccupy()
                    .ignoreCheckPermissions()
                    .create();
        }
        else {
            LoadingDialogs.setLoading(false);
        }
    }
}
