/*
 * Handles the scanned QR login on the capture screen. onQrCodeParsed receives the parsed user id
 * and role, and only role "1" starts a login through the TeacherPresenter. The presenter reports
 * back through showSchoolFiles, which caches the day and night school files and may download the
 * opening video with Aria. The download proxy then calls onDownloadComplete or onDownloadFailed,
 * and both of them close loading. scanEnabled is set when a login starts and is cleared on errors.
 */
package com.telritra.android.maker.ui.activity.student;

import android.os.Bundle;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.account.TokenListener;
import com.telritra.android.maker.data.bean.network.Permission;
import com.telritra.android.maker.data.bean.network.SchoolFileBean;
import com.telritra.android.maker.presenter.TeacherPresenter;
import com.telritra.android.maker.ui.activity.BaseScanLoginActivity;
import com.telritra.android.maker.widget.LoadingDialogs;
import com.telritra.android.util.FileUtils;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;

import java.util.List;

public class StudentScanLoginActivity extends BaseScanLoginActivity {

    /**
     * Created in onCreate and released in onDestroy; only its TokenListener side is used.
     */
    private TokenListener scanLoginPresenter;

    /**
     * Follows the same steps as LoginActivity's downloadOpenVideo, but always writes to
     * openVideo.mp4 in the cache root with no package prefix. true means the night file was
     * already cached, so loading closes without a download.
     */
    private void downloadSchoolFile(boolean schoolPermissionExist) {
        SchoolFileBean schoolFileBean = AppContext.getInstance().getSchoolFileCache().getCurrentFile();
        String openVideoPath = AppContext.getInstance().getCacheStorage().getRootPath() + "/openVideo.mp4";
        if (schoolFileBean == null) {
            LoadingDialogs.setLoading(false);
            return;
        }
        if (!schoolPermissionExist) {
            if (FileUtils.fileExists(openVideoPath)) {
                FileUtils.deleteFile(openVideoPath);
            }
            Aria.download(this).load(schoolFileBean.getFilePath()).setFilePath(openVideoPath)
                    .ignoreFilePathOccupy().ignoreCheckPermissions().create();
        } else {
            LoadingDialogs.setLoading(false);
        }
    }

    @Override
    public void showErrorMessage(String errMsg) {
        scanEnabled = false;
    }

    /**
     * Logs the task's progress percent at the point of failure and then closes loading.
     */
    protected void onDownloadFailed(DownloadTask downloadTask) {
        LogUtils.log("下载失败-------" + downloadTask.getPercent());
        LoadingDialogs.setLoading(false);
    }

    /**
     * Stores the downloaded path on the current school file and writes that file back to the cache
     * before closing loading.
     */
    void onDownloadComplete(DownloadTask task) {
        //更新缓存
        SchoolFileBean schoolFileBean = AppContext.getInstance().getSchoolFileCache().getCurrentFile();
        schoolFileBean.setLocalPath(task.getFilePath());
        LogUtils.log("下载成功");
        AppContext.getInstance().getSchoolFileCache().updateFile(schoolFileBean);
        LoadingDialogs.setLoading(false);
    }

    @Override
    public void showPermissions(List<Permission> list) {

    }

    @Override
    public void showToast(String msg) {
        scanEnabled = false;
    }

    /**
     * Uses the same selection as LoginActivity: the last type-1 entry is day, the last type-2
     * entry is night, and the download is skipped only when the night file was already cached.
     */
    @Override
    public void showSchoolFiles(List<SchoolFileBean> schoolFileBeans, int dayNightMode) {
        LogUtils.log("是否日夜分化--------" + dayNightMode);
        AppContext.getInstance().getSchoolFileCache().setDayNightMode(dayNightMode);
        int size = schoolFileBeans.size();
        if (size == 0) {
            AppContext.getInstance().getSchoolFileCache().setFiles(null);
            LoadingDialogs.setLoading(false);
        } else {
            SchoolFileBean day = null;
            SchoolFileBean night = null;
            for (SchoolFileBean schoolFileBean : schoolFileBeans) {
                switch (schoolFileBean.getType()) {
                    case 1:
                        day = schoolFileBean;
                        break;
                    case 2:
                        night = schoolFileBean;
                        break;
                }
            }
            boolean exist = false;
            if (AppContext.getInstance().getSchoolFileCache().getFiles() == null) {
                AppContext.getInstance().getSchoolFileCache().setFiles(schoolFileBeans);
            } else {
                if (!AppContext.getInstance().getSchoolFileCache().containsFile(night)) {
                    AppContext.getInstance().getSchoolFileCache().updateFile(night);
                } else {
                    exist = true;
                }
                if (!AppContext.getInstance().getSchoolFileCache().containsFile(day)) {
                    AppContext.getInstance().getSchoolFileCache().updateFile(day);
                }
            }
            downloadSchoolFile(exist);
        }
    }

    /**
     * Registering with Aria lets the download proxy deliver events to this activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scanLoginPresenter = new TeacherPresenter(this, this);
        Aria.download(this).register();
    }

    @Override
    protected void onDestroy() {
        scanLoginPresenter.onDestroy();
        super.onDestroy();
    }

    /**
     * Only role "1" starts a login, after setting scanEnabled; any other role calls onLogoutDone
     * and shows the QR error toast. role must not be null, because equals is called on it.
     */
    @Override
    protected void onQrCodeParsed(String userId, String role) {
        if (role.equals(String.valueOf(1))) {
            scanEnabled = true;
            scanLoginPresenter.onTokenInvalid(userId);
        } else {
            onLogoutDone();
            ToastUtils.showShortToast(this, getString(R.string.error_qrcode));
        }
    }
}
