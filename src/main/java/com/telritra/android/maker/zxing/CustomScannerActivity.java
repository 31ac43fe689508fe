/*
 * Full-screen barcode scanner built on the zxing-android-embedded CaptureManager and
 * DecoratedBarcodeView. onCreate sets the status text from two static strings, then gives the
 * intent and any saved state to the capture manager and starts decoding. The lifecycle callbacks
 * forward pause, resume, save and destroy to the capture manager so it follows the activity. Key
 * presses reach the barcode view first.
 */
package com.telritra.android.maker.zxing;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.CaptureManager;
import com.telritra.android.maker.R;

public class CustomScannerActivity extends Activity implements DecoratedBarcodeView.TorchListener {
    /**
     * Static, so every instance shares these values; onCreate reads them only once, at creation.
     */
    private static String statusTitle;
    private static String statusSubtitle;

    private CaptureManager scanManager;
    private DecoratedBarcodeView barcodeView;

    /**
     * Check if the device's camera has a Flashlight.
     *
     * @return true if there is Flashlight, otherwise false.
     */
    private boolean hasFlashlight() {
        return getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_custom_scanner);

        barcodeView = findViewById(R.id.zxing_barcode_scanner);
        barcodeView.setTorchListener(this);

        // Both empty gives a blank status. Both set gives two lines joined by a newline: for
        // example, title "Scan" and subtitle "Hold steady" show as "Scan" above "Hold steady".
        if (TextUtils.isEmpty(CustomScannerActivity.statusTitle) && TextUtils.isEmpty(CustomScannerActivity.statusSubtitle)) {
            barcodeView.setStatusText("");
        } else if (!TextUtils.isEmpty(CustomScannerActivity.statusTitle) && !TextUtils.isEmpty(CustomScannerActivity.statusSubtitle)) {
            barcodeView.setStatusText(CustomScannerActivity.statusTitle + "\n" + CustomScannerActivity.statusSubtitle);
        } else {
            // Exactly one string is non-empty in this branch, so only one of the two setStatusText
            // calls runs and that string is shown alone.
            if (!TextUtils.isEmpty(CustomScannerActivity.statusTitle)) {
                barcodeView.setStatusText(CustomScannerActivity.statusTitle);
            }
            if (!TextUtils.isEmpty(CustomScannerActivity.statusSubtitle)) {
                barcodeView.setStatusText(CustomScannerActivity.statusSubtitle);
            }
        }

        hasFlashlight();

        scanManager = new CaptureManager(this, barcodeView);
        // The intent and any saved state go to scanManager before decode(), so a recreated screen
        // resumes from the bundle written in onSaveInstanceState.
        scanManager.initializeFromIntent(getIntent(), savedInstanceState);
        scanManager.decode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        scanManager.onDestroy();
    }

    public void switchFlashlight(View view) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // barcodeView gets the key first; only a key it does not consume reaches the default
        // Activity handling.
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
        // Forwarded so the capture manager pauses and resumes together with the activity.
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
        // Writes the scanner's entries into the same bundle that onCreate later passes to
        // initializeFromIntent().
        scanManager.onSaveInstanceState(outState);
    }
}
