/*
 * Teacher login screen offering password login, SMS-code login, QR-scan login and an automatic
 * login with a stored user and token. Input is checked here and requests go to a StudentPresenter,
 * whose callbacks (showLoading, setLoading, showToast, showErrorMessage, onLogoutDone) write the
 * inherited enabled flag. The dismiss callback installed by showLoading reads that flag to decide
 * between opening OpenVideoActivity and only closing the dialog. After login, showSchoolFiles
 * records the school file list and downloadOpenVideo starts an Aria download only when the
 * open-video entry changed. The listener proxy routes the result to onDownloadComplete or
 * onDownloadFail, and both close the loading dialog.
 */
package com.telritra.android.maker.ui.activity.teacher;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import com.telritra.android.maker.data.bean.network.Permission;
import com.telritra.android.maker.data.bean.network.SchoolFileBean;
import com.telritra.android.maker.data.bean.network.Token;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.maker.account.TokenListener;
import com.telritra.android.maker.presenter.StudentPresenter;
import com.telritra.android.maker.ui.activity.BaseLoginActivity;
import com.telritra.android.maker.ui.activity.OpenVideoActivity;
import com.telritra.android.maker.utils.AppConfig;
import com.telritra.android.maker.utils.AppPrefs;
import com.telritra.android.maker.utils.DeepLinkUtil;
import com.telritra.android.maker.widget.DialogPrivacy;
import com.telritra.android.maker.widget.LoadingDialogs;
import com.telritra.android.maker.zxing.ScanManager;
import com.telritra.android.maker.zxing.callback.ValueCallback;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.PhoneUtils;
import com.telritra.android.util.ToastUtils;

import java.util.List;

public class LoginActivity extends BaseLoginActivity implements ValueCallback<String> {
    @BindView(R2.id.tv_password_tab)
    TextView tvPasswordTab;
    @BindView(R2.id.line_password_tab)
    View    linePasswordTab;
    @BindView(R2.id.tv_code_tab)
    TextView tvCodeTab;
    @BindView(R2.id.line_code_tab)
    View     lineCodeTab;
    @BindView(R2.id.password_container)
    View     passwordLayout;
    @BindView(R2.id.verify_code_container)
    View     codeLayout;
    @BindView(R2.id.et_phone)
    EditText etPhone;
    @BindView(R2.id.et_password)
    EditText etPassword;

    @BindView(R2.id.btn_code)
    TextView  btnCode;
    @BindView(R2.id.et_code)
    EditText  etCode;

    /**
     * 0 selects the password tab and any other value the code tab; updateTabState and onClickLogin
     * both read it.
     */
    private int currentTab = 0;
    /**
     * Created and started by setLoading(true), and finished and cancelled in onDestroy.
     */
    CodeCountDownTimer countDownTimer;

    /**
     * 获取到本次登录的账户信息
     */
    @Override
    public void onLoginSuccess(Token token, User user, User studentSp) {
        etPassword.setText(null);
        etCode.setText(null);
    }

    @Override
    public void setLoading(boolean isLoading) {
        enabled = false;
        if (isLoading) {
            countDownTimer = new CodeCountDownTimer(60000, 1000);
            countDownTimer.start();
            btnCode.setEnabled(false);
        } else {
            btnCode.setEnabled(true);
        }
    }


    @Override
    public void showToast(String msg) {
        // Only clears enabled so that the next dismissal of the loading dialog closes it instead
        // of opening OpenVideoActivity.
        enabled = false;
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Gate used by onClickLogin and onClickScanLogin: when the privacy agreement is not stored as
     * accepted it shows a toast and returns false.
     */
    private boolean checkUserAgreement() {
        if (!AppPrefs.getInstance().isPrivacyAgreed()) {
            ToastUtils.showShortToast(this, "请先勾选用户协议");
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_login;
    }

    @Override
    public void accept(String result) {
        if (DeepLinkUtil.isUserLink(result)) {
            String tokenId = DeepLinkUtil.parseUserId(result);
            String userId = DeepLinkUtil.parseUserRole(result);
            if (!TextUtils.isEmpty(userId) && userId.equals(String.valueOf(2))) {
                if (!TextUtils.isEmpty(tokenId)) {
                    // Set before the request so that the loading dialog's dismiss callback opens
                    // OpenVideoActivity.
                    enabled = true;
                    presenter.onTokenInvalid(tokenId);
                } else {
                    ToastUtils.showShortToast(this, getString(R.string.error_qrcode));
                    postDelayedTask(new Runnable() {
                        @Override
                        public void run() {
                            onClickScanLogin();
                        }
                    }, 1200);
                }
            } else {
                ToastUtils.showShortToast(this, getString(R.string.error_qrcode));
                postDelayedTask(new Runnable() {
                    @Override
                    public void run() {
                        onClickScanLogin();
                    }
                }, 1200);
            }
        } else {
            ToastUtils.showShortToast(this, getString(R.string.error_qrcode));
            postDelayedTask(new Runnable() {
                @Override
                public void run() {
                    onClickScanLogin();
                }
            }, 1200);
        }
    }

    @Override
    public void onLogoutDone() {
        enabled = false;
    }

    /////////////download Start///////////////////

    public void onDownloadComplete(DownloadTask task) {
        SchoolFileBean schoolFileBean = AppContext.getInstance().getSchoolFileManager().getOpenVideoFile();
        schoolFileBean.setLocalPath(task.getFilePath());
        LogUtils.log("下载成功----------" + task.getFilePath());
        AppContext.getInstance().getSchoolFileManager().saveFile(schoolFileBean);
        LoadingDialogs.setLoading(false);
    }

    /**
     * Logs how far the download got and closes the dialog without saving any local path.
     */
    protected void onDownloadFail(DownloadTask task) {
        LogUtils.log("下载失败-------" + task.getPercent());
        LoadingDialogs.setLoading(false);
    }
    /////////////download END///////////////////

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registers this activity with Aria so that task events reach onDownloadComplete and
        // onDownloadFail through the listener proxy; this has to happen before downloadOpenVideo
        // creates a task.
        Aria.download(this).register();
        initAppConfig();
        // Until the privacy agreement is accepted, only the dialog is shown and the automatic
        // login is skipped.
        if (!AppPrefs.getInstance().isPrivacyAgreed()) {
            new DialogPrivacy(this).showCentered();
        } else {
            loginWithSavedAccount();
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The presenter must exist before any click handler or accept uses it. The scan listener
        // added here is removed in onDestroy.
        setPresenter(new StudentPresenter(this, this));
        ScanManager.getInstance().addListener(this);
        updateTabState();
    }

    @Override
    public void showLoading(String msg, DialogInterface.OnCancelListener listener) {
        // Installs a dismiss callback that is used once. It first clears itself, then opens
        // OpenVideoActivity and finishes when enabled is true, and otherwise only ends loading.
        LoadingDialogs.showLoadingDialogForContext(this, false, listener);
        LoadingDialogs.setCallbackOnDismiss(true);
        //设置dialog dismiss之后的回调
        LoadingDialogs.setLoadingCallback(new LoadingDialogs.LoadingCallback() {
            @Override
            public void onFinished() {
                // Cleared first so that a later dismissal cannot reuse this callback unless
                // showLoading installs it again.
                LoadingDialogs.setLoadingCallback(null);

                if (enabled) {
                    Intent intent = new Intent(getApplicationContext(), OpenVideoActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    LoadingDialogs.setLoading(false);
                }
            }
        });
    }

    @Override
    public void hideLoading() {
        // Ends loading through LoadingDialogs; the callback from showLoading, if still installed,
        // reads enabled.
        LoadingDialogs.setLoading(false);
    }

    @Override
    public void showErrorMessage(String msg) {
        // An error clears enabled, so the dialog closes without navigating.
        enabled = false;
    }


    /**
     * Runs only when both a user and a token are stored. It shows the wait dialog and, after 1500
     * ms, sets enabled and passes the stored token to the presenter. The presenter is cast to
     * TokenListener, so a presenter that does not implement it throws ClassCastException.
     * AppContext is initialised again if no instance exists yet.
     */
    private void loginWithSavedAccount() {
        if (AppContext.getInstance() == null) {
            initAppConfig();
        }
        if (AppContext.getInstance().getAccountController().getUser() != null && AppContext.getInstance().getAccountController().getToken() != null) {
            showLoading(getString(R.string.toast_wait_login), null);
            postDelayedTask(
                    new Runnable() {
                        @Override
                        public void run() {
                            enabled = true;
                            ((TokenListener) presenter).onTokenReceived(AppContext.getInstance().getAccountController().getToken());
                        }
                    },
                    1500
            );
        }
    }

    @Override
    public void showPermissions(List<Permission> permissions) {
        // Keeps the permission list in the shared AppContext for other screens.
        AppContext.getInstance().setPermissions(permissions);
    }


    /**
     * The file-name prefix comes from the package name, and the first match wins. A package
     * containing "com.telritra.se.android." saves to <videoDir>/se_openVideo.mp4, and a package
     * matching none of the three tests saves to <videoDir>/openVideo.mp4. When isSame is true, no
     * download starts and only the dialog is closed.
     */
    private void downloadOpenVideo(boolean isSame) {

        SchoolFileBean file = AppContext.getInstance().getSchoolFileManager().getOpenVideoFile();
        String appOpenvideoPrefix = "";
        if (getPackageName().contains("com.telritra.se.android.")) {
            appOpenvideoPrefix = "se_";
        } else if (getPackageName().contains("duofen")) {
            appOpenvideoPrefix = "duofen_";
        } else if (getPackageName().contains("ethan")) {
            appOpenvideoPrefix = "ethan_";
        }
        String openVideoPath = AppContext.getInstance().getPathManager().getVideoDir() + "/" + appOpenvideoPrefix + "openVideo.mp4";

        // With no open-video entry there is nothing to fetch, so the loading dialog is closed.
        if (file == null) {
            LoadingDialogs.setLoading(false);
            return;
        }

        if (!isSame) {
            // 下载
            LogUtils.log("开始下载---"+file.getFilePath());
            // The two ignore calls skip Aria's checks for a target path already in use and for
            // storage permissions. The dialog stays open until the download completes or fails.
            Aria   .download(this)
                    .load(file.getFilePath())     //设置下载地址
                    .setFilePath(openVideoPath) //设置文件保存的完整路径
                    .ignoreFilePathOccupy()
                    .ignoreCheckPermissions()
                    .create();
        } else {
            LoadingDialogs.setLoading(false);
        }
    }


    @Override
    public void showSchoolFiles( List<SchoolFileBean> schoolFiles, int server) {
        AppContext.getInstance().getSchoolFileManager().setServer(server);
        boolean isSame = false;
        if (schoolFiles.size() == 0) {
            AppContext.getInstance().getSchoolFileManager().saveFiles(null);
            // 关闭loading
            LoadingDialogs.setLoading(false);
        } else {
            SchoolFileBean openVideo = null;
            SchoolFileBean classIdsList = null;

            for (SchoolFileBean file : schoolFiles) {
                int type = file.getType();

                // Types other than 1 and 2 are ignored, and a later entry of the same type
                // replaces an earlier one.
                switch (type) {
                    case 2:
                        openVideo = file;
                        break;
                    case 1:
                        classIdsList = file;
                        break;
                }
            }

            if (AppContext.getInstance().getSchoolFileManager().getFiles() == null) {
                AppContext.getInstance().getSchoolFileManager().saveFiles(schoolFiles);
            } else {

                if (!AppContext.getInstance().getSchoolFileManager().isSameFile( openVideo)) {
                    isSame = false;
                    AppContext.getInstance().getSchoolFileManager().saveFile(openVideo);
                } else {
                    isSame = true;
                }
                if (!AppContext.getInstance().getSchoolFileManager().isSameFile(classIdsList)) {
                    AppContext.getInstance().getSchoolFileManager().saveFile(classIdsList);
                }
            }
            downloadOpenVideo(isSame);
        }
    }


    @OnClick(R2.id.btn_password_login)
    public void onClickPasswordTab() {
        currentTab = 0;
        updateTabState();
    }

    @Override
    protected void onDestroy() {
        ScanManager.getInstance().removeListener(this);
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.onFinish();
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @OnClick(R2.id.btn_code_login)
    public void onClickCodeTab() {
        currentTab = 1;
        updateTabState();
    }

    @OnClick(R2.id.btn_code)
    public void onClickCode() {
        //获取验证码
        if (TextUtils.isEmpty(etPhone.getText())) {
            ToastUtils.showShortToast(getApplicationContext(), "手机号为空");
        } else if (!PhoneUtils.isPhoneNumber(etPhone.getText().toString())) {
            ToastUtils.showShortToast(getApplicationContext(), "手机号格式错误");
        } else {
            btnCode.setEnabled(false);
            presenter.onTokenError(etPhone.getText().toString());
        }
    }

    @OnClick(R2.id.btn_login)
    public void onClickLogin() {
        //checkUserAgreement
        if (!checkUserAgreement()) {
            return;
        }
        //检查电话号码以及密码或者验证码
        if (TextUtils.isEmpty(etPhone.getText())) {
            ToastUtils.showShortToast(getApplicationContext(), "手机号为空");
        } else if (!PhoneUtils.isPhoneNumber(etPhone.getText().toString())) {
            ToastUtils.showShortToast(getApplicationContext(), "手机号格式错误");
        } else {
            //密码登录
            if (currentTab == 0) {
                if (TextUtils.isEmpty(etPassword.getText())) {
                    ToastUtils.showShortToast(getApplicationContext(), "密码为空");
                    return;
                }
            } else {
                if (TextUtils.isEmpty(etCode.getText())) {
                    ToastUtils.showShortToast(getApplicationContext(), "验证码为空");
                    return;
                }
            }
            enabled = true;
            presenter.onUserInfoReceived(
                    2,
                    etPhone.getText().toString(),
                    TextUtils.isEmpty(etPassword.getText()) ? null : etPassword.getText().toString(),
                    TextUtils.isEmpty(etCode.getText()) ? null : etCode.getText().toString());
        }
    }

    @OnClick(R2.id.btn_scan_login)
    public void onClickScanLogin() {
        if (!checkUserAgreement()) {
            return;
        }
        XXPermissions permissionRequest = XXPermissions.with(this);
        permissionRequest.permission(Manifest.permission.CAMERA);
        permissionRequest.request(new OnPermissionCallback() {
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
                    public void onGranted(List<String> grantedPermission, boolean all) {
                        IntentIntegrator integrator = new IntentIntegrator(LoginActivity.this);
                        integrator.setOrientationLocked(true);
                        integrator.setBeepEnabled(false);
                        integrator.addExtra("tips", "扫一扫");
                        integrator.setCaptureActivity(TeacherScanLoginActivity.class);
                        integrator.addExtra("KEY_STRING", String.valueOf(2));
                        integrator.initiateScan();
                    }
                });
    }

    /**
     * Tab 0 colours the password label with the main colour, shows its underline and shows the
     * password container with the code container GONE; any other tab does the reverse. Underlines
     * use INVISIBLE so the tab row keeps its size, while containers use GONE so the hidden one
     * takes no space.
     */
    private void updateTabState() {
        tvPasswordTab.setTextColor(currentTab == 0 ? getResources().getColor(R.color.login_main_color) :
                getResources().getColor(R.color.login_tab_font_unselected));
        tvCodeTab.setTextColor(currentTab != 0 ? getResources().getColor(R.color.login_main_color) :
                getResources().getColor(R.color.login_tab_font_unselected));

        linePasswordTab.setVisibility(currentTab == 0 ? View.VISIBLE : View.INVISIBLE);
        lineCodeTab.setVisibility(currentTab != 0 ? View.VISIBLE : View.INVISIBLE);

        passwordLayout.setVisibility(currentTab == 0 ? View.VISIBLE : View.GONE);
        codeLayout.setVisibility(currentTab == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Initialises the shared AppContext with the internal files directory and the configured app
     * directories. It is called from initData and again from loginWithSavedAccount when no
     * instance exists.
     */
    private void initAppConfig() {
        String rootDir = getFilesDir().getPath();
        AppContext.init(
                getApplicationContext(),
                rootDir,
                AppConfig.getInstance().getMainAppDir(),
                AppConfig.getInstance().getMainAppDataDir());
    }

    /**
     * Drives the code button's countdown label: each tick shows whole seconds left (45300 ms shows
     * "45 s"), and onFinish restores the enabled button and its text. The null checks cover ticks
     * that arrive after btnCode has been cleared by unbinding.
     */
    class CodeCountDownTimer extends CountDownTimer {
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (btnCode != null) {
                btnCode.setEnabled(false);
                btnCode.setText(millisUntilFinished / 1000 + " s");
                btnCode.setBackgroundResource(R.drawable.circular_box_btn_get_verify_code_unable);
                btnCode.setTextColor(getResources().getColor(R.color.login_main_color));
            }
        }

        @Override
        public void onFinish() {
            if (btnCode != null) {
                btnCode.setEnabled(true);
                btnCode.setBackgroundResource(R.drawable.circular_box_btn_get_verify_code);
                btnCode.setTextColor(getResources().getColor(R.color.white));
                btnCode.setText(getString(R.string.get_message_code));
            }
        }
    }
}
