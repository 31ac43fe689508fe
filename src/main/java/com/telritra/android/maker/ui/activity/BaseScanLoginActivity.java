/*
 * Runs a full-screen QR scanner that turns a login code into a user id and role and passes them to
 * subclasses through onQrCodeParsed. Codes arrive from two sources: camera frames through the
 * CaptureManager's returnResult, or a gallery image returned to onActivityResult and decoded with
 * ZXing's QRCodeReader. Both sources meet in handleScanResult. A rejected code calls onLogoutDone,
 * which clears scanEnabled and re-arms the camera after two seconds. The CaptureManager is created
 * in onCreate, and every later lifecycle callback forwards to it, so onCreate must run first.
 */
package com.telritra.android.maker.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.account.AccountPermissionView;
import com.telritra.android.maker.account.TokenListener;
import com.telritra.android.maker.data.bean.network.Token;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.maker.utils.DeepLinkUtil;
import com.telritra.android.maker.utils.ElementImageCache;
import com.telritra.android.maker.utils.PicturePickUtils;
import com.telritra.android.maker.utils.SpeechManager;
import com.telritra.android.maker.widget.LoadingDialogs;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.PermissionUtils;
import com.telritra.android.util.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseScanLoginActivity extends Activity implements DecoratedBarcodeView.TorchListener, AccountPermissionView {

    /**
     * Field shared by onCreate, onKeyDown and the capture callbacks.
     */
    private DecoratedBarcodeView barcodeView;
    private CaptureManager captureManager;
    private String tips, hints;
    /**
     * Read when the loading dialog finishes, to decide whether to open the video screen;
     * onLogoutDone sets it to false.
     */
    protected boolean scanEnabled = true;
    private PicturePickUtils pickUtils;
    /**
     * Main-thread handler that carries the delayed re-arm posted by onLogoutDone; onDestroy clears
     * it.
     */
    Handler handler = new Handler();

    /**
     * Both failure cases here, a link that is not a user link and a user link with an empty id,
     * call onLogoutDone and show the same toast. The role is passed on without any check, so
     * subclasses may receive null or empty.
     */
    private void handleScanResult(String url) {
        LogUtils.logTemp("scan login activity = " + url);
        if (!DeepLinkUtil.isUserLink(url)) {
            onLogoutDone();
            ToastUtils.showShortToast(this, getString(R.string.error_qrcode));
            return;
        }
        String userId = DeepLinkUtil.parseUserId(url);
        String role = DeepLinkUtil.parseUserRole(url);
        if (!TextUtils.isEmpty(userId)) {
            onQrCodeParsed(userId, role);
        } else {
            onLogoutDone();
            ToastUtils.showShortToast(this, getString(R.string.error_qrcode));
        }
    }


    /**
     * Returns row-major ARGB ints with stride equal to the width, so a 100x50 bitmap yields 5000
     * entries.
     */
    private int[] getBitmapPixels(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return pixels;
    }

    /**
     * Returns the decoded text, or null when no QR code is found or its checksum or format fails;
     * only those three exceptions are caught. The hint tells ZXing to read the payload as UTF-8.
     */
    public String decodeQrFromBitmap(Bitmap bitmap) {
        Map<DecodeHintType, Object> hints = new HashMap();
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), getBitmapPixels(bitmap));
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader reader = new QRCodeReader();
        try {
            return reader.decode(binaryBitmap, hints).getText();
        } catch (ChecksumException e) {
            e.printStackTrace();
        } catch (FormatException e) {
            e.printStackTrace();
        } catch (NotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reports whether the device declares a camera flash; the call in onCreate discards the
     * result.
     */
    private boolean hasFlashlight() {
        return getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Always reports the view as active.
     */
    @Override
    public boolean isActive() {
        return true;
    }


    @Override
    public void onTorchOff() {

    }

    @Override
    public void onTorchOn() {

    }

    public void switchFlashlight(View view) {

    }

    /**
     * The content and cancelWith arguments are not used. When the dialog finishes, the callback
     * starts OpenVideoActivity only if scanEnabled is still true. CLEAR_TASK together with
     * NEW_TASK replaces the whole back stack, including this screen.
     */
    @Override
    public void showLoading(String content, DialogInterface.OnCancelListener cancelWith) {
        LoadingDialogs.showLoadingDialog(this, false, null);
        LoadingDialogs.setCallbackOnDismiss(true);
        LoadingDialogs.setLoadingCallback(new LoadingDialogs.LoadingCallback() {
            @Override
            public void onFinished() {
                // Unregisters itself first, so a later dismissal cannot launch the video screen
                // again.
                LoadingDialogs.setLoadingCallback(null);
                if (scanEnabled) {
                    Intent open = new Intent(getApplicationContext(), OpenVideoActivity.class);
                    open.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(open);
                }
            }
        });
    }

    @Override
    public void hideLoading() {
        LoadingDialogs.setLoading(false);
    }

    @Override
    public void setLoading(boolean loading) {

    }

    /**
     * Sets the current user id before resetting the ElementImageCache singleton.
     */
    protected void initUser(String userId) {
        LogUtils.log("初始化用户-----" + userId);
        AppContext.getInstance().setUserId(userId);
        ElementImageCache.resetInstance();
    }

    @Override
    public void onLoginSucceeded(Token token, User resp, User schoolUser) {
        // Order: the user id and cache are set first, then the login is saved, then the speech
        // language is chosen from that user's preferences.
        initUser(resp.id);
        AppContext.getInstance().saveLogin(resp, token, schoolUser);
        SpeechManager.getInstance().setLanguage(AppContext.getInstance().getUserPreferences().getAsrLanguage(resp));
    }

    @Override
    public void setPresenter(TokenListener delegate) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 102 is treated as the gallery picker result. Only the first selected item
        // is read, and its compressed path is preferred when one exists.
        if (resultCode == RESULT_OK && requestCode == 102) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            LocalMedia localMedia = selectList.get(0);
            String path = null;
            if (localMedia.isCompressed()) {
                path = localMedia.getCompressPath();
            } else {
                path = localMedia.getRealPath();
            }
            File f = new File(path);
            // A missing file shows a toast. An undecodable bitmap or an image with no QR code
            // returns silently, leaving the scanner as it was.
            if (f.exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(f.getPath());
                String result = bitmap == null ? null : decodeQrFromBitmap(bitmap);
                if (result != null) {
                    handleScanResult(result);
                }
            } else {
                ToastUtils.showShortToast(this, "获取相册图片失败");
            }

        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this runs ahead of
        // super.onCreate and setContentView; failures are ignored.
        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception ignored) {

        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // On Android P and later, this lets the layout extend into display cutouts on the short
        // edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                getWindow().setAttributes(lp);
            } catch (Exception e) {
            }
        }
        View v = getWindow().getDecorView();
        v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        super.onCreate(savedInstanceState);
        LogUtils.logTemp("login onCreate");
        tips = getIntent().getStringExtra("tips");
        hints = getIntent().getStringExtra("hints");
        setContentView(R.layout.activity_custom_scanner);
        barcodeView = findViewById(R.id.zxing_barcode_scanner);
        barcodeView.setTorchListener(this);
        // Null extras become empty. The newline is added only when both parts are non-empty, so
        // tips "A" with hints "" gives "A".
        if (tips == null) {
            tips = "";
        }
        if (hints == null) {
            hints = "";
        }
        StringBuilder builder = new StringBuilder();
        builder.append(tips);
        if (!TextUtils.isEmpty(tips) && !TextUtils.isEmpty(hints)) {
            builder.append("\n");
        }
        builder.append(hints);
        barcodeView.setStatusText(builder.toString());

        hasFlashlight();

        // Sends each decoded barcode to handleScanResult rather than to the manager's own result
        // handling.
        captureManager = new CaptureManager(this, barcodeView) {

            @Override
            protected void returnResult(com.journeyapps.barcodescanner.BarcodeResult data) {
                handleScanResult(data.getText());
            }
        };
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        // Arms the capture manager to deliver a result through returnResult.
        captureManager.decode();
        pickUtils = new PicturePickUtils(AppContext.getInstance().getPickerConfig());
        // With storage permission the gallery opens at once; otherwise a permission request is
        // made, and its grant is handled under code 132 in onRequestPermissionsResult.
        findViewById(R.id.decode_gallery_qrcode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PermissionUtils.hasStoragePermission(BaseScanLoginActivity.this)) {
                    PicturePickUtils.openGalleryForImage(BaseScanLoginActivity.this);
                } else {
                    PermissionUtils.requestStoragePermission(BaseScanLoginActivity.this);
                }
            }
        });

    }

    /**
     * Called only with a non-empty id; the role may be null or empty.
     */
    protected abstract void onQrCodeParsed(String id, String role);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending re-arm runnable before the capture manager is destroyed.
        handler.removeCallbacksAndMessages(null);
        captureManager.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view gets first chance at each key event; unhandled keys fall through to the
        // default handling.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 132:
                // Only the first grant result is checked. pickUtils is rebuilt if it is null
                // before the gallery opens.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (pickUtils == null) {
                        pickUtils = new PicturePickUtils(AppContext.getInstance().getPickerConfig());
                    }
                    PicturePickUtils.openGalleryForImage(BaseScanLoginActivity.this);
                } else {
                    ToastUtils.showShortToast(this, "请允许该权限");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        captureManager.onSaveInstanceState(outState);
    }

    /**
     * Clearing scanEnabled stops a later loading dismissal from opening the video screen. After
     * 2000 ms the scanner is re-armed through decode and onResume.
     */
    @Override
    public void onLogoutDone() {
        scanEnabled = false;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                captureManager.decode();
                captureManager.onResume();
            }
        }, 2000);
    }
}
