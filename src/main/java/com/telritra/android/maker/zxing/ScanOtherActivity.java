/*
 * Scanner that checks each decoded code and acts on it instead of returning the raw text. A
 * CaptureManager subclass overrides returnResult to check the text and the network. It then calls
 * showGameName for user links or showGameCount for game links on the GameStatView object, passing
 * the selected user's id. loadGameUser and loadGameChapter, when called, post an EventBus event
 * and close the screen. Rejected scans show a toast and restart decoding after a delay through
 * clearGame. onDestroy also drops pending restarts and releases the presenter.
 */
package com.telritra.android.maker.zxing;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.CaptureManager;
import com.telritra.android.bean.BaseEvent;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.contract.game.GamePresenter;
import com.telritra.android.maker.contract.game.GameStatView;
import com.telritra.android.maker.data.bean.network.GameChapter;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.maker.presenter.game.GameDetailPresenter;
import com.telritra.android.maker.utils.DeepLinkUtil;
import com.telritra.android.maker.widget.LoadingDialogs;
import com.telritra.android.util.EventCodes;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.NetworkUtils;
import com.telritra.android.util.ToastUtils;

public class ScanOtherActivity extends Activity implements DecoratedBarcodeView.TorchListener, GamePresenter {
    private static String statusTitle;
    private static String statusSubtitle;

    private CaptureManager scanManager;
    private DecoratedBarcodeView barcodeView;

    /**
     * Bound to the thread that creates the activity; used only for the delayed decode restarts.
     */
    Handler handler = new Handler();

    /**
     * Created in onCreate with this activity passed in; scan lookups are started through it.
     */
    private GameStatView presenter;

    /**
     * Check if the device's camera has a Flashlight.
     *
     * @return true if there is Flashlight, otherwise false.
     */
    private boolean hasFlashlight() {
        return getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    /**
     * Static, so the texts persist for later instances; call it before starting the activity,
     * because onCreate reads them only once.
     */
    public static void setStatusTexts(String title, String subtitle) {
        statusTitle = title;
        statusSubtitle = subtitle;
    }

    @Override
    public boolean isActive() {
        // Always reports active, whatever the activity's lifecycle state.
        return true;
    }

    @Override
    public void refreshGame() {

    }

    @Override
    public void setPresenter(GameStatView gameStat) {

    }

    /**
     * Ends the scan: the user goes to subscribers as a SCANNED_USER event, and the screen
     * finishes.
     */
    @Override
    public void loadGameUser(User user) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new BaseEvent(EventCodes.SCANNED_USER, user));
        finish();
    }

    @Override
    public void loadGameChapter(GameChapter gameChapter) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new BaseEvent(EventCodes.SCANNED_CHAPTER, gameChapter));
        finish();
    }

    @Override
    public void showLoading(String action, DialogInterface.OnCancelListener listener) {
        LoadingDialogs.showLoadingDialog(this, false, null);
    }

    @Override
    public void hideLoading() {
        LoadingDialogs.setLoading(false);
    }

    // Restarts decoding after a short pause
    @Override
    public void clearGame() {
        // 2000 ms later, decode() is called again and the capture manager resumed; onDestroy
        // removes this runnable if the activity is destroyed first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                scanManager.decode();
                scanManager.onResume();
            }
        }, 2000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before the capture manager, whose returnResult uses it.
        presenter = new GameDetailPresenter(this, this);

        setContentView(R.layout.activity_custom_scanner);

        barcodeView = findViewById(R.id.zxing_barcode_scanner);
        barcodeView.setTorchListener(this);

        // Same status rule as CustomScannerActivity: blank when both are empty, two lines when
        // both are set, otherwise whichever one is non-empty.
        if (TextUtils.isEmpty(ScanOtherActivity.statusTitle) && TextUtils.isEmpty(ScanOtherActivity.statusSubtitle)) {
            barcodeView.setStatusText("");
        } else if (!TextUtils.isEmpty(ScanOtherActivity.statusTitle) && !TextUtils.isEmpty(ScanOtherActivity.statusSubtitle)) {
            barcodeView.setStatusText(ScanOtherActivity.statusTitle + "\n" + ScanOtherActivity.statusSubtitle);
        } else {
            if (!TextUtils.isEmpty(ScanOtherActivity.statusTitle)) {
                barcodeView.setStatusText(ScanOtherActivity.statusTitle);
            }
            if (!TextUtils.isEmpty(ScanOtherActivity.statusSubtitle)) {
                barcodeView.setStatusText(ScanOtherActivity.statusSubtitle);
            }
        }

        hasFlashlight();

        // Overriding returnResult sends each decoded barcode through the checks below instead of
        // the library's default handling.
        scanManager = new CaptureManager(this, barcodeView) {
            @Override
            protected void returnResult(com.journeyapps.barcodescanner.BarcodeResult barcode) {
                String result = barcode.getText();
                // Empty text, no network and unrecognised links all take the same path: a toast,
                // then clearGame to scan again.
                if (TextUtils.isEmpty(result)) {
                    ToastUtils.showShortToast(ScanOtherActivity.this, ScanOtherActivity.this.getString(R.string.error_qrcode));
                    clearGame();
                    return;
                }

                if (!NetworkUtils.isNetworkAvailable(ScanOtherActivity.this)) {
                    ToastUtils.showShortToast(ScanOtherActivity.this, ScanOtherActivity.this.getString(R.string.bad_network));
                    clearGame();
                    return;
                }

                LogUtils.logTemp(result);
                // User links are checked before game links, so text that satisfies both is treated
                // as a user.
                if (DeepLinkUtil.isUserLinkWithRoleFive(result)) {
                    String userId = DeepLinkUtil.parseUserId(result);
                    // Both lookups pass the currently selected user's id first and the scanned id
                    // second.
                    presenter.showGameName(AppContext.getInstance().getSelectedUserCache().getUser().id, userId);
                } else if (DeepLinkUtil.isGameLink(result)) {
                    String gameId = DeepLinkUtil.parseGameId(result);
                    // isGameLink has already required a positive int id, so parseInt cannot throw here.
                    presenter.showGameCount(AppContext.getInstance().getSelectedUserCache().getUser().id, Integer.parseInt(gameId));
                } else {
                    ToastUtils.showShortToast(ScanOtherActivity.this, ScanOtherActivity.this.getString(R.string.error_qrcode));
                    clearGame();
                    return;
                }
            }
        };
        scanManager.initializeFromIntent(getIntent(), savedInstanceState);
        scanManager.decode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending restarts are removed first so a delayed decode() cannot run against a destroyed
        // capture manager.
        handler.removeCallbacksAndMessages(null);
        scanManager.onDestroy();
        presenter.onDestroy();
    }

    public void switchFlashlight(View view) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // barcodeView sees the key first; keys it does not consume fall through to normal Activity
        // handling.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onTorchOff() {
    }

    @Override
    public void onTorchOn() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        scanManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        scanManager.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the scanner's state in the bundle that onCreate gives back to
        // initializeFromIntent when the activity is recreated.
        scanManager.onSaveInstanceState(outState);
    }
}
