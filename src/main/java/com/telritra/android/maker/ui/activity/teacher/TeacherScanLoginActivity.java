/*
 * Handles QR codes parsed by the base scan screen and the presenter results that follow for a
 * teacher login. A type "2" code goes to the presenter, which later calls back with permissions
 * and school files. Those results are stored in AppContext's shared caches. The school-file result
 * may then start an Aria download of an opening video into the cache directory. Aria is registered
 * in onCreate so the annotated download methods receive completion or failure, and every path ends
 * by hiding the shared loading dialog.
 */
package com.telritra.android.maker.ui.activity.teacher;

import android.os.Bundle;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.google.gson.Gson;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.data.bean.network.Permission;
import com.telritra.android.maker.data.bean.network.SchoolFileBean;
import com.telritra.android.maker.account.TokenListener;
import com.telritra.android.maker.presenter.StudentPresenter;
import com.telritra.android.maker.ui.activity.BaseScanLoginActivity;
import com.telritra.android.maker.widget.LoadingDialogs;
import com.telritra.android.util.FileUtils;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;

import java.util.List;

public class TeacherScanLoginActivity extends BaseScanLoginActivity {

    private TokenListener presenter;

    @Override
    protected void onQrCodeParsed(String qrCodeValue, String qrCodeType) {
        // String.valueOf(2) is just "2", so only codes typed "2" are treated as a login token; any
        // other type logs out and shows an error toast, and a null type throws here.
        if (qrCodeType.equals(String.valueOf(2))) {
            // Scanning is turned back on before the presenter call, and the error and toast
            // callbacks below turn it off again.
            scanEnabled = true;
            presenter.onTokenInvalid(qrCodeValue);
        } else {
            onLogoutDone();
            ToastUtils.showShortToast(this, getString(R.string.error_qrcode));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter exists only between onCreate and onDestroy, so QR handling before onCreate
        // would hit a null presenter.
        presenter = new StudentPresenter(this, this);
        // Registering this activity lets Aria deliver task events to the @Download-annotated
        // methods below, via the generated listener proxy.
        Aria.download(this).register();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showErrorMessage(String msg) {
        // The message is ignored; the only effect is to switch scanning off.
        scanEnabled = false;
    }

    @Override
    public void showToast(String msg) {
        // Same as showErrorMessage: the text is not shown and scanning is switched off.
        scanEnabled = false;
    }

    @Override
    public void showPermissions(List<Permission> permissions) {
        AppContext.getInstance().setPermissions(permissions);
        LogUtils.log("教师查询权限--------二维码--" + new Gson().toJson(permissions));
    }

    @Override
    public void showSchoolFiles(List<SchoolFileBean> resources, int isSplit) {
        LogUtils.log("是否日夜分化--------" + isSplit);
        //是否日夜分化
        AppContext.getInstance().getSchoolFileCache().setDayNightSplit(isSplit);
        // An empty list clears the cached file list and hides the loading dialog, with no
        // download. A null list would throw here.
        if (resources.size() != 0) {
            SchoolFileBean music = null;
            SchoolFileBean crbackground = null;
            // Only types 1 and 2 are kept. When a type repeats, the last entry wins; for types [1,
            // 2, 1], music becomes the third entry.
            for (SchoolFileBean schoolFileBean : resources) {
                switch (schoolFileBean.getType()) {
                    case 1:
                        music = schoolFileBean;
                        break;
                    case 2:
                        crbackground = schoolFileBean;
                        break;
                }
            }
            boolean exist = false;
            // With no cached list yet, the whole response is stored and exist stays false. A
            // download then follows only if both types were found.
            if (AppContext.getInstance().getSchoolFileCache().getFiles() == null) {
                AppContext.getInstance().getSchoolFileCache().setFiles(resources);
            } else {
                // Only the background entry decides whether the download is skipped. Music is
                // saved when absent, but it never sets exist.
                if (AppContext.getInstance().getSchoolFileCache().contains(crbackground)) {
                    exist = true;
                } else {
                    AppContext.getInstance().getSchoolFileCache().save(crbackground);
                }
                if (!AppContext.getInstance().getSchoolFileCache().contains(music)) {
                    AppContext.getInstance().getSchoolFileCache().save(music);
                }
            }
            // Passing true skips the download. For example, with both entries found and the
            // background not yet cached, false is passed and the video is fetched.
            downloadVideo(crbackground == null || music == null || exist);
        } else {
            AppContext.getInstance().getSchoolFileCache().setFiles(null);
            LoadingDialogs.setLoading(false);
        }
    }

    private void downloadVideo(boolean isExist) {
        // The video entry is read back from the cache rather than from the list just received, so
        // it reflects what was saved above.
        final SchoolFileBean schoolFileBean = AppContext.getInstance().getSchoolFileCache().getOpenVideoFile();
        String localPath = AppContext.getInstance().getCacheStorage().getDirPath() + "/openVideo.mp4";
        if (schoolFileBean == null) {
            LoadingDialogs.setLoading(false);
            return;
        }
        if (!isExist) {
            // Any old file at the fixed path is deleted first, so the new task writes a fresh
            // copy.
            if (FileUtils.fileExists(localPath)) {
                FileUtils.deleteFile(localPath);
            }
            // ignoreFilePathOccupy skips Aria's check that the target path already belongs to
            // another task, and the loading dialog stays up until a download callback hides it.
            Aria.download(this)
                    .load(schoolFileBean.getFilePath())
                    .setFilePath(localPath)
                    .ignoreFilePathOccupy()
                    .ignoreCheckPermissions()
                    .create();
        } else {
            LoadingDialogs.setLoading(false);
        }
    }

    @Download.onTaskFail
    protected void onDownloadFailed(DownloadTask task) {
        // Only the percentage reached is logged; the cached entry gets no local path.
        LogUtils.log("下载失败-------" + task.getPercent());
        LoadingDialogs.setLoading(false);
    }

    @Download.onTaskComplete
    void onDownloadComplete(DownloadTask task) {
        SchoolFileBean schoolFileBean = AppContext.getInstance().getSchoolFileCache().getOpenVideoFile();
        // The finished file's path is stored on the cached video entry, and saving it writes that
        // path back into the school file cache.
        schoolFileBean.setLocalPath(task.getFilePath());
        AppContext.getInstance().getSchoolFileCache().save(schoolFileBean);
        LoadingDialogs.setLoading(false);
    }
}
