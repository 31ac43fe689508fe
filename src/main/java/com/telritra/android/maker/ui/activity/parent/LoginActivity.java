/*
 * Drives the parent login screen. It checks input and permissions, then hands password,
 * verification-code and scanned-QR logins to a ParentPresenter and reacts to the presenter's view
 * callbacks. The shared loginInProgress flag is set just before each login request and cleared by
 * setLoading, showToast, showErrorMessage and onLogoutDone. When the loading dialog finishes, that
 * flag decides whether OpenVideoActivity is started. After login, showSchoolFiles updates the
 * shared school file cache and may start an Aria download of the selected file, whose result comes
 * back through onDownloadComplete or onDownloadFail. Scan results arrive through accept, because
 * the activity registers with ScanManager in onPostCreate and removes itself in onDestroy.
 */
package com.telritra.android.maker.ui.activity.parent;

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
import com.telritra.android.maker.R;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.account.TokenListener;
import com.telritra.android.maker.data.bean.network.Permission;
import com.telritra.android.maker.data.bean.network.SchoolFileBean;
import com.telritra.android.maker.data.bean.network.Token;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.maker.presenter.ParentPresenter;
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
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.PhoneUtils;
import com.telritra.android.util.ToastUtils;

import java.util.List;

public class LoginActivity extends BaseLoginActivity implements ValueCallback<String> {

    @BindView(R.id.tv_password_tab)
    TextView tvPasswordTab;
    @BindView(R.id.line_password_tab)
    View linePasswordTab;
    @BindView(R.id.tv_code_tab)
    TextView tvCodeTab;
    @BindView(R.id.line_code_tab)
    View lineCodeTab;
    @BindView(R.id.password_container)
    View passwordLayout;
    @BindView(R.id.verify_code_container)
    View codeLayout;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_code)
    TextView btnCode;
    @BindView(R.id.et_code)
    EditText etCode;

    /**
     * Created fresh by setLoading(true) for each code request, and cancelled and nulled in
     * onDestroy; it stays null while no countdown has been started.
     */
    CodeCountDownTimer codeTimer;

    /**
     * 0 shows the password tab and any other value shows the verification-code tab; it also picks
     * which field onClickLogin requires to be non-empty.
     */
    private int tabIndex = 0;
    private boolean loginInProgress;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // AppContext is initialised first because autoLogin reads its user cache straight away.
        initAppData();
        // Until the privacy terms are agreed, no automatic login is tried and the dialog is shown
        // instead.
        if (!AppPrefs.getInstance().isPrivacyAgreed()) {
            new DialogPrivacy(this).showCentered();
        }
        else  {
            autoLogin();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_parent_login;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // presenter is assigned here; autoLogin only touches it inside a task delayed by 1500 ms.
        setPresenter(new ParentPresenter(this, this));
        ScanManager.getInstance().addListener(this);
        // Applies the starting tab, index 0 for password, to the views.
        updateTabState();

        // Registers this activity with Aria so that download completion and failure reach
        // onDownloadComplete and onDownloadFail through the listener proxy.
        Aria.download(this).register();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onDestroy() {
        ScanManager.getInstance().removeListener(this);
        super.onDestroy();
        // onFinish is called by hand before cancel so the code button gets back its enabled look
        // and label; cancel on its own does not run onFinish.
        if (codeTimer != null) {
            codeTimer.onFinish();
            codeTimer.cancel();
            codeTimer = null;
        }
    }

    @OnClick(R.id.btn_password_login)
    public void onClickPasswordTab() {
        tabIndex = 0;
        updateTabState();
    }

    @OnClick(R.id.btn_code_login)
    public void onClickCodeTab() {
        tabIndex = 1;
        updateTabState();
    }

    @OnClick(R.id.btn_code)
    public void onClickCode() {
        // Both checks run before the button is disabled, so a missing or malformed number leaves
        // it clickable.
        if (TextUtils.isEmpty(etPhone.getText())) {
            ToastUtils.showShortToast(getApplicationContext(), "手机号为空");
            return;
        }
        if(!PhoneUtils.isPhoneNumber(etPhone.getText().toString())) {
            ToastUtils.showShortToast(getApplicationContext(), "手机号格式错误");
            return;
        }

        // The button stays disabled until the presenter calls setLoading: true starts the 60 s
        // countdown, and false re-enables the button at once.
        btnCode.setEnabled(false);
        btnCode.setBackgroundResource(R.drawable.circular_box_btn_get_verify_code_unable);
        presenter.onTokenError(etPhone.getText().toString());
    }

    @OnClick(R.id.btn_login)
    public void onClickLogin() {
        // Checks run in order: storage permission, privacy agreement, a non-empty and well-formed
        // phone number, then the field of the current tab. The first failure returns without
        // contacting the presenter.
        if (!checkStoragePermission()) {
            return;
        }

        if (!checkAgreement()) {
            return;
        }

        if (TextUtils.isEmpty(etPhone.getText())) {
            ToastUtils.showShortToast(getApplicationContext(), "手机号为空");
            return;
        }
        if(!PhoneUtils.isPhoneNumber(etPhone.getText().toString())) {
            ToastUtils.showShortToast(getApplicationContext(), "手机号格式错误");
            return;
        }
        if (tabIndex == 0) {
            if (TextUtils.isEmpty(etPassword.getText())) {
                ToastUtils.showShortToast(getApplicationContext(), "密码为空");
                return;
            }
        }
        else {
            if (TextUtils.isEmpty(etCode.getText())) {
                ToastUtils.showShortToast(getApplicationContext(), "验证码为空");
                return;
            }
        }
        // 正式登录
        loginInProgress = true;
        // loginInProgress is set before the request so that a loading dialog finishing during it
        // opens OpenVideoActivity. Password and code are both sent whichever tab is shown; an
        // empty field becomes null, so text left in the hidden tab's field is still passed. The
        // leading 3 matches the KEY_STRING extra given to the scanner and the role checked in
        // accept.
        presenter.onUserInfoReceived(
                3,
                etPhone.getText().toString(),
                TextUtils.isEmpty(etPassword.getText()) ? null : etPassword.getText().toString(),
                TextUtils.isEmpty(etCode.getText()) ? null : etCode.getText().toString()
        );
    }

    @OnClick(R.id.btn_scan_login)
    public void onClickScanLogin() {
        if (!checkAgreement()) {
            return;
        }

        // The camera permission is requested on every scan click; the scanner is launched only
        // from onGranted.
        XXPermissions permissionRequest = XXPermissions.with(this);
        // 识别二维码需要打开相机相关权限,需要将其申请
        permissionRequest.permission(Manifest.permission.CAMERA);
        permissionRequest.request(new OnPermissionCallback() {
            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // never means the user chose not to be asked again, so the system permission page
                // is opened instead of asking again.
                if (never) {
                    ToastUtils.showShortToast(LoginActivity.this,
                            "被永久拒绝授权，请手动授予读写权限");
                    XXPermissions.startPermissionActivity(LoginActivity.this, permissions);
                } else {
                    ToastUtils.showShortToast(LoginActivity.this,
                            "获取文件读写权限失败");
                }
            }

            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // The capture screen is ParentScanLoginActivity. Orientation is left unlocked and
                // the beep is off. The extras carry a tip text and the string "3".
                IntentIntegrator integrator = new IntentIntegrator(LoginActivity.this);
                integrator.setOrientationLocked(false);
                integrator.setBeepEnabled(false);
                integrator.addExtra("tips", "扫一扫");
                integrator.setCaptureActivity(ParentScanLoginActivity.class);
                integrator.addExtra("KEY_STRING", String.valueOf(3));
                integrator.initiateScan();
            }
        });
    }

    @Override
    public void setLoading(boolean loading) {
        // Either value clears loginInProgress before the branch runs.
        loginInProgress = false;
        if (loading) {
            // 60000 ms with 1000 ms ticks gives about 60 ticks, and onTick shows whole seconds
            // left; for example, 42300 ms left displays "42 s".
            codeTimer = new CodeCountDownTimer(60000, 1000);
            codeTimer.start();
            btnCode.setEnabled(false);
        }
        else {
            // false means the code request ended without a countdown, so the button gets its
            // enabled background back immediately.
            btnCode.setEnabled(true);
            btnCode.setBackgroundResource(R.drawable.circular_box_btn_get_verify_code);
        }
    }

    @Override
    public void showToast(String msg) {
        // The message is not displayed; only the flag is cleared, so a finishing loading dialog
        // just hides instead of navigating.
        loginInProgress = false;
    }

    @Override
    public void showErrorMessage(String msg) {
        // As in showToast, the text is dropped and only the flag is cleared.
        loginInProgress = false;
    }

    @Override
    public void onLoginSuccess(Token token, User user, User myInfo) {
        // Credentials are wiped from the fields once login succeeds, while the phone number is
        // kept.
        etPassword.setText(null);
        etCode.setText(null);
    }

    @Override
    public void showLoading(String msg, DialogInterface.OnCancelListener cancelListener) {
        // The msg argument is not used.
        LoadingDialogs.showLoadingDialogForContext(this, false, cancelListener);
        LoadingDialogs.setCallbackOnDismiss(true);
        // The callback clears itself first so it acts once per dialog. loginInProgress then
        // decides between opening OpenVideoActivity and simply hiding the dialog.
        LoadingDialogs.setLoadingCallback(new LoadingDialogs.LoadingCallback() {
            @Override
            public void onFinished() {
                LoadingDialogs.setLoadingCallback(null);
                if (loginInProgress) {
                    Intent intent = new Intent(getApplicationContext(), OpenVideoActivity.class);
                    startActivity(intent);
                }
                else {
                    LoadingDialogs.setLoading(false);
                }
            }
        });
    }

    @Override
    public void hideLoading() {
        LoadingDialogs.setLoading(false);
    }

    @Override
    public void showPermissions(List<Permission> permissions) {
        // Stores the list on the shared AppContext.
        AppContext.getInstance().setPermissions(permissions);
    }

    @Override
    public void showSchoolFiles(List<SchoolFileBean> files, int curIndex) {
        // The selected index is saved before any early return, because getSelectedFile in
        // downloadOpenVideo and onDownloadComplete depends on it.
        AppContext.getInstance().getSchoolFileCache().setSelectedIndex(curIndex);

        // An empty list clears the cached files and closes the loading dialog, so no download is
        // started.
        if(files.size() == 0){
            AppContext.getInstance().getSchoolFileCache().setSchoolFiles(null);
            LoadingDialogs.setLoading(false);
            return;
        }

        SchoolFileBean openVideo = null;
        SchoolFileBean showCaseVideo = null;
        // Type 1 is kept as openVideo and type 2 as showCaseVideo, and other types are ignored; if
        // a type appears twice, the last one in the list wins.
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

        // true here means the showcase file already exists locally, and downloadOpenVideo then
        // skips the download; false starts it.
        boolean needDownload = false;
        List<SchoolFileBean> cacheFiles = AppContext.getInstance().getSchoolFileCache().getSchoolFiles();
        // On the first report the whole list is cached and needDownload stays false, so the
        // selected file is downloaded.
        if (cacheFiles == null) {
            AppContext.getInstance().getSchoolFileCache().setSchoolFiles(files);
        }
        else {
            if (!AppContext.getInstance().getSchoolFileCache().hasLocalFile(showCaseVideo)) {
                AppContext.getInstance().getSchoolFileCache().updateSchoolFile(showCaseVideo);
            }
            else {
                needDownload = true;
            }
            // openVideo is refreshed in the cache when it is not local, but it has no effect on
            // needDownload.
            if (!AppContext.getInstance().getSchoolFileCache().hasLocalFile(openVideo)) {
                AppContext.getInstance().getSchoolFileCache().updateSchoolFile(openVideo);
            }
        }

        downloadOpenVideo(needDownload);
    }

    @Override
    public void onLogoutDone() {
        loginInProgress = false;
    }

    /**
     * 自动登录
     */
    private void autoLogin() {
        // Auto-login runs only when both a cached user and a cached token exist; otherwise the
        // screen waits for input.
        User user = AppContext.getInstance().getUserCache().getUser();
        Token token = AppContext.getInstance().getUserCache().getToken();
        if (user != null && token != null) {
            showLoading(getString(R.string.toast_wait_login), null);
            // After 1500 ms the token is read from the cache again rather than captured now, and
            // handed to the presenter as a TokenListener. loginInProgress is set so that the
            // finished loading dialog opens OpenVideoActivity.
            postDelayedTask(new Runnable() {
                @Override
                public void run() {
                    loginInProgress = true;
                    ((TokenListener)presenter).onTokenReceived(
                            AppContext.getInstance().getUserCache().getToken()
                    );
                }
            }, 1500);
        }
    }

    /**
     * Returns false and shows a toast while AppPrefs has no privacy agreement recorded.
     */
    private boolean checkAgreement() {
        if (!AppPrefs.getInstance().isPrivacyAgreed()) {
            ToastUtils.showShortToast(this, "请先勾选用户协议");
            return false;
        }
        return true;
    }

    /**
     * The underlines use INVISIBLE so both tabs keep their space, while the input containers use
     * GONE so only the active one takes room.
     */
    private void updateTabState() {
        tvPasswordTab.setTextColor(getResources().getColor(tabIndex == 0 ?
                R.color.login_main_color : R.color.login_tab_font_unselected));
        tvCodeTab.setTextColor(getResources().getColor(tabIndex != 0 ?
                R.color.login_main_color : R.color.login_tab_font_unselected));
        linePasswordTab.setVisibility(tabIndex == 0 ? View.VISIBLE : View.INVISIBLE);
        lineCodeTab.setVisibility(tabIndex != 0 ? View.VISIBLE : View.INVISIBLE);
        passwordLayout.setVisibility(tabIndex == 0 ? View.VISIBLE : View.GONE);
        codeLayout.setVisibility(tabIndex == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Receives scanned strings from ScanManager. Login proceeds only for a user link whose role is
     * the string "3" and whose user id is non-empty. Every other case shows the QR-code error and,
     * after 1200 ms, calls onClickScanLogin again, which asks for the camera permission once more.
     */
    @Override
    public void accept(String value) {
        if (DeepLinkUtil.isUserLink(value)) {
            String userId = DeepLinkUtil.parseUserId(value);
            String role = DeepLinkUtil.parseUserRole(value);
            // role is tested for emptiness before equals, so a link without a role falls through
            // to the error branch.
            if (!TextUtils.isEmpty(role) && role.equals(String.valueOf(3))) {
                if (!TextUtils.isEmpty(userId)) {
                    loginInProgress = true;
                    presenter.onTokenInvalid(userId);
                }
                else {
                    ToastUtils.showShortToast(LoginActivity.this, getString(R.string.error_qrcode));
                    postDelayedTask(new Runnable() {
                        @Override
                        public void run() {
                            onClickScanLogin();
                        }
                    }, 1200);
                }
            }
            else {
                ToastUtils.showShortToast(LoginActivity.this, getString(R.string.error_qrcode));
                postDelayedTask(new Runnable() {
                    @Override
                    public void run() {
                        onClickScanLogin();
                    }
                }, 1200);
            }
        }
        else {
            ToastUtils.showShortToast(LoginActivity.this, getString(R.string.error_qrcode));
            postDelayedTask(new Runnable() {
                @Override
                public void run() {
                    onClickScanLogin();
                }
            }, 1200);
        }
    }

    private void initAppData() {
        // The app's internal files directory and AppConfig's main app and data directories are
        // handed to AppContext.init.
        String filePath = getFilesDir().getPath();

        AppContext.init(getApplicationContext(),
                filePath,
                AppConfig.getInstance().getMainAppDir(),
                AppConfig.getInstance().getMainAppDataDir()
        );
    }

    /**
     * An inner, non-static timer so it can reach btnCode; both callbacks do nothing while btnCode
     * is null.
     */
    class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the enabled background, white text and the original label.
            if (btnCode != null) {
                btnCode.setEnabled(true);
                btnCode.setBackgroundResource(R.drawable.circular_box_btn_get_verify_code);
                btnCode.setTextColor(getResources().getColor(R.color.white));
                btnCode.setText(getString(R.string.get_message_code));
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Every tick keeps the button disabled, even if setLoading(false) enabled it in the
            // meantime.
            if (btnCode != null) {
                btnCode.setEnabled(false);
                btnCode.setText(millisUntilFinished / 1000 + " s");
                btnCode.setBackgroundResource(R.drawable.circular_box_btn_get_verify_code_unable);
                btnCode.setTextColor(getResources().getColor(R.color.login_main_color));
            }
        }
    }

    /**
     * Reached through the Aria proxy. It hides the loading dialog, writes the task's file path
     * onto the currently selected file rather than a bean tied to the task, and saves that file
     * back to the cache.
     */
    void onDownloadComplete(DownloadTask task){
        LoadingDialogs.setLoading(false);

        SchoolFileBean fileBean = AppContext.getInstance().getSchoolFileCache().getSelectedFile();
        fileBean.setLocalPath(task.getFilePath());
        LogUtils.log("下载成功");
        AppContext.getInstance().getSchoolFileCache().updateSchoolFile(fileBean);
    }

    /**
     * A failed download only closes the loading dialog and leaves the cache unchanged.
     */
    protected void onDownloadFail(DownloadTask task){
        LoadingDialogs.setLoading(false);
    }

    /**
     * localFileExist true only closes the loading dialog. false deletes any old file at the save
     * path and starts a new download from the selected file's remote path.
     */
    private void downloadOpenVideo(boolean localFileExist) {
        SchoolFileBean fileBean = AppContext.getInstance().getSchoolFileCache().getSelectedFile();
        String seTag = "";
        // A prefix is picked from the package name by testing three substrings in this order, so
        // each matching package writes its own file; with no match the name is just openVideo.mp4.
        if (getPackageName().contains("com.telritra.se.android.")) {
            seTag = "se_";
        }
        else if (getPackageName().contains("duofen")) {
            seTag = "duofen_";
        } else if (getPackageName().contains("ethan")) {
            seTag = "ethan_";
        }
        String savePath = AppContext.getInstance().getCacheStorage().getDirPath() + "/" + seTag + "openVideo.mp4";
        // With no selected file there is nothing to fetch, so the loading dialog is closed.
        if (fileBean == null) {
            LoadingDialogs.setLoading(false);
            return;
        }

        if (!localFileExist) {
            if (FileUtils.fileExists(savePath)) {
                FileUtils.deleteFile(savePath);
            }
            // The two ignore calls stop Aria from rejecting the task over a save path it already
            // knows or over its own permission check; the outcome arrives at onDownloadComplete or
            // onDownloadFail.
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
