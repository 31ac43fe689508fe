/*
 * Runs the student login screen. initData prepares the app context and then either shows the
 * privacy dialog or, once privacy is agreed, logs in automatically from a cached user and token.
 * The scan and face buttons are the other ways in, and each is gated on the privacy flag.
 * Presenter callbacks land in the view methods here: showSchoolFiles caches the school files and
 * may download the opening video, and the download result closes the loading state. loginStarted
 * decides whether the loading dialog's finish callback moves on to OpenVideoActivity.
 */
package com.telritra.android.maker.ui.activity.student;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.google.zxing.integration.android.IntentIntegrator;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.R2;
import com.telritra.android.maker.account.TokenListener;
import com.telritra.android.maker.data.bean.network.Permission;
import com.telritra.android.maker.data.bean.network.SchoolFileBean;
import com.telritra.android.maker.data.bean.network.Token;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.maker.presenter.TeacherPresenter;
import com.telritra.android.maker.ui.activity.BaseLoginActivity;
import com.telritra.android.maker.ui.activity.OpenVideoActivity;
import com.telritra.android.maker.utils.AppConfig;
import com.telritra.android.maker.utils.AppPrefs;
import com.telritra.android.maker.utils.DeepLinkUtil;
import com.telritra.android.maker.widget.DialogPrivacy;
import com.telritra.android.maker.widget.LoadingDialogs;
import com.telritra.android.maker.zxing.ScanManager;
import com.telritra.android.maker.zxing.callback.ValueCallback;
import com.telritra.android.util.FileUtils;
import com.telritra.android.util.ToastUtils;

import java.util.List;

public class LoginActivity extends BaseLoginActivity implements ValueCallback<String> {

    @BindView(R2.id.btn_face)
    LinearLayout btnFace;
    /**
     * True while a login attempt is under way and read by the finish callback in showLoading. It
     * is set by tryAutoLogin and accept, and cleared by showErrorMessage, showToast and
     * onLogoutDone.
     */
    private boolean loginStarted;

    /**
     * Needs both a cached user and a cached token. Loading is shown first so that its finish
     * callback is installed. Only after 1500 ms is loginStarted set and the cached token handed to
     * the presenter through TokenListener.
     */
    private void tryAutoLogin() {
        if (AppContext.getInstance().getUserCache().getUser() != null && AppContext.getInstance().getUserCache().getToken() != null) {
            //自动登录
            showLoading(getString(R.string.toast_wait_login), null);

            postDelayedTask(new Runnable() {
                @Override
                public void run() {
                    loginStarted = true;
                    ((TokenListener) presenter).onTokenReceived(AppContext.getInstance().getUserCache().getToken());
                }
            }, 1500);
        }
    }

    /**
     * Returns the stored agreement. When it is missing, a short toast is shown and false is
     * returned, so the caller simply returns.
     */
    private boolean isPrivacyAccepted() {
        if (AppPrefs.getInstance().isPrivacyAgreed()) {
            return true;
        } else {
            ToastUtils.showShortToast(this, "请先勾选用户协议");
            return false;
        }
    }

    /**
     * 下载开屏视频
     *
     * @param fileReady boolean
     */
    private void downloadOpenVideo(boolean fileReady) {
        // The file name prefix comes from the first package-name marker that matches, or is empty
        // if none does; for example, cache root /c with no marker gives /c/openVideo.mp4.
        // fileReady true means the night file was already cached, so loading closes without a
        // download.
        SchoolFileBean schoolFileBean = AppContext.getInstance().getSchoolFileCache().getCurrentFile();
        String packageName = getPackageName();
        String prefix = "";
        if (packageName.contains("com.telritra.se.android.")) {
            prefix = "se_";
        } else if (packageName.contains("duofen")) {
            prefix = "duofen_";
        }else if(packageName.contains("ethan")) {
            prefix = "ethan_";
        }
        String openVideoPath = AppContext.getInstance().getCacheStorage().getRootPath() + "/" + prefix + "openVideo.mp4";
        if (schoolFileBean == null) {
            LoadingDialogs.setLoading(false);
            return;
        }
        if (!fileReady) {
            // Any old video is deleted first. Loading then stays open until onDownloadComplete or
            // onDownloadFailed closes it.
            if (FileUtils.fileExists(openVideoPath)) {
                FileUtils.deleteFile(openVideoPath);
            }
            Aria.download(this).load(schoolFileBean.getFilePath()).setFilePath(openVideoPath)
                    .ignoreFilePathOccupy().ignoreCheckPermissions().create();
        } else {
            LoadingDialogs.setLoading(false);
        }
    }

    /**
     * This must run before any AppContext.getInstance call, which is why initData calls it first.
     */
    private void initSdk() {
        String path = getFilesDir().getPath();
        AppContext.init(getApplicationContext(), path, AppConfig.getInstance().getMainAppDir(), AppConfig.getInstance().getMainAppDataDir());
    }

    /**
     * Only clears loginStarted, so a later loading finish does not navigate; the message itself is
     * not shown.
     */
    @Override
    public void showErrorMessage(String errMsg) {
        loginStarted = false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_login;
    }

    /**
     * Reached through the download proxy, this only closes the loading state and does not retry
     * the task.
     */
    protected void onDownloadFailed(DownloadTask downloadTask) {
        LoadingDialogs.setLoading(false);
    }

    /**
     * Handles scanned text. Login goes ahead only for a user link whose role equals "1" and whose
     * user id is non-empty: loginStarted is set and then the user id is passed to
     * presenter.onTokenInvalid. Every other case, for example a user link with role "2", shows the
     * QR error toast and reopens the scanner after 1200 ms.
     */
    @Override
    public void accept(String text) {
        if (DeepLinkUtil.isUserLink(text)) {
            String userId = DeepLinkUtil.parseUserId(text);
            String type = DeepLinkUtil.parseUserRole(text);
            if(!TextUtils.isEmpty(type) && type.equals(String.valueOf(1))){
                if (!TextUtils.isEmpty(userId)) {
                    loginStarted = true;//扫码登录的标志
                    presenter.onTokenInvalid(userId);
                }else{
                    ToastUtils.showShortToast(this,getString(R.string.error_qrcode));
                    postDelayedTask(new Runnable() {
                        @Override
                        public void run() {
                            onClickScanLogin();
                        }
                    },1200);
                }
            }else{
                ToastUtils.showShortToast(this,getString(R.string.error_qrcode));
                postDelayedTask(new Runnable() {
                    @Override
                    public void run() {
                        onClickScanLogin();
                    }
                },1200);
            }
        } else {
            ToastUtils.showShortToast(this,getString(R.string.error_qrcode));
            postDelayedTask(new Runnable() {
                @Override
                public void run() {
                    onClickScanLogin();
                }
            },1200);
        }
    }

    /**
     * Reached through the download proxy on success. It stores the downloaded file's path as the
     * local path of the current school file, writes that file back to the cache and then closes
     * loading.
     */
    void onDownloadComplete(DownloadTask task) {
        //更新缓存
        SchoolFileBean schoolFileBean = AppContext.getInstance().getSchoolFileCache().getCurrentFile();
        schoolFileBean.setLocalPath(task.getFilePath());
        AppContext.getInstance().getSchoolFileCache().updateFile(schoolFileBean);
        LoadingDialogs.setLoading(false);
    }

    /**
     * Without a stored privacy agreement, only the privacy dialog is shown and automatic login is
     * not tried in this pass.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        initSdk();
        if(!AppPrefs.getInstance().isPrivacyAgreed()){
            new DialogPrivacy(this).showCentered();
        }else{
            tryAutoLogin();
        }
    }


    /**
     * The message argument is not used. The finish callback clears itself first, so it runs at
     * most once per showLoading call. When loginStarted is true, it finishes this activity and
     * opens OpenVideoActivity in a new task with CLEAR_TASK, which removes the existing back
     * stack.
     */
    @Override
    public void showLoading(String message, DialogInterface.OnCancelListener listener) {
        LoadingDialogs.showLoadingDialogForContext(this,false,listener);
        LoadingDialogs.setCallbackOnDismiss(true);
        LoadingDialogs.setLoadingCallback(new LoadingDialogs.LoadingCallback() {
            @Override
            public void onFinished() {
                LoadingDialogs.setLoadingCallback(null);
                if (loginStarted) {
                    Intent it = new Intent(getApplicationContext(), OpenVideoActivity.class);
                    it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    finish();
                    startActivity(it);
                }
            }
        });
    }

    @Override
    public void hideLoading() {
        LoadingDialogs.setLoading(false);
    }

    @Override
    public void showToast(String msg) {
        loginStarted = false;
    }

    /**
     * The face button does nothing until privacy is agreed; after that it opens FaceLoginActivity
     * in its open-video mode.
     */
    @Override
    protected void initListeners() {
        btnFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isPrivacyAccepted()){
                    return;
                }
                FaceLoginActivity.Companion companion = FaceLoginActivity.Companion;
                companion.launch(LoginActivity.this,companion.getTypeOpenVideo());
            }
        });
    }

    @Override
    public void onLoginSuccess(Token token, User user, User currentUser) {

    }

    @Override
    public void showPermissions(List<Permission> list) {

    }

    /**
     * An empty list clears the cached files and closes loading. Otherwise the last type-1 entry
     * becomes day and the last type-2 entry becomes night. With no cached files, the whole list is
     * stored and the video is downloaded. With a cache, day and night are each updated if not
     * already contained, and the download is skipped only when night was already there. Example:
     * the cache holds night file N and the list is [D(1), N(2)], so D is updated, exist is true
     * and loading simply closes.
     */
    @Override
    public void showSchoolFiles(List<SchoolFileBean> schoolFileBeans, int dayNightMode) {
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
            downloadOpenVideo(exist);
        }
    }

    /**
     * The scan login entry, also re-entered after a bad scan. It needs the privacy agreement and
     * the CAMERA permission. A permanent denial shows a toast and opens the permission settings
     * page, while a plain denial shows only a toast. Once permission is granted, the scanner
     * starts with locked orientation, no beep, StudentScanLoginActivity as the capture screen and
     * KEY_STRING set to "1".
     */
    @OnClick(R2.id.btn_scan)
    public void onClickScanLogin() {
        if(!isPrivacyAccepted()){
            return;
        }
        XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            ToastUtils.showShortToast(LoginActivity.this, "被永久拒绝授权，请手动授予读写权限");
                            XXPermissions.startPermissionActivity(LoginActivity.this, permissions);
                        } else {
                            ToastUtils.showShortToast(LoginActivity.this, "获取文件读写权限失败");
                        }
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        new IntentIntegrator(LoginActivity.this)
                                .setOrientationLocked(true)
                                .setBeepEnabled(false)
                                .addExtra("tips", "扫一扫")
                                .setCaptureActivity(StudentScanLoginActivity.class)
                                .addExtra("KEY_STRING", String.valueOf(1))
                                .initiateScan();
                    }
                });
    }

    /**
     * Removes this activity from the ScanManager listeners added in initViews, so the singleton
     * stops holding a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        ScanManager.getInstance().removeListener(this);
        super.onDestroy();
    }

    /**
     * Sets the presenter, registers this activity as a ValueCallback with ScanManager, and
     * registers it with Aria so that the download proxy can deliver events to it.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        setPresenter(new TeacherPresenter(getApplicationContext(), this));
        ScanManager.getInstance().addListener(this);
        Aria.download(this).register();
    }

    @Override
    public void onLogoutDone() {
        loginStarted = false;
    }

    @Override
    public void setLoading(boolean isAgree) {

    }
}
