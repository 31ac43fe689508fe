/*
 * Checks that the student login's scan screen signs a student in from a QR code picked from the
 * gallery instead of read by the camera. qrImage draws the QR text into a 300 by 300 PNG in the
 * cache directory. The test grants camera permission, opens the scan screen from the login's scan
 * button, presses its gallery button and answers the gallery request with a PictureSelector result
 * naming that file. Success is OpenVideoActivity starting with user 2001 cached as type 1; every
 * test ends signed out.
 */
package com.telritra.android.maker.ui.activity.student;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.LoginFlow;
import com.telritra.android.maker.R;
import com.telritra.android.maker.StandIn;
import com.telritra.android.maker.ui.activity.OpenVideoActivity;
import com.telritra.android.maker.utils.AppPrefs;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

/** Student QR login: the scan screen the student login opens reads user?id=2001&role=5 from a gallery image. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StudentScanLoginActivityTest {
    @BeforeClass
    public static void server() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        StandIn.stop();
    }

    @After
    public void signOut() {
        LoginFlow.signOut();
    }

    /**
     * Encodes the text at 300 by 300 and copies each matrix cell to one pixel, set cells black and
     * the rest white, so no scaling is needed. PNG is lossless, so the saved file keeps every
     * module; each call overwrites the same qr.png.
     */
    private static File qrImage(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                bitmap.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    @Test
    public void qrFromGalleryImageLogsTheStudentIn() throws Exception {
        AppPrefs.getInstance().savePrivacyAgreed(true);
        LoginActivity login = LoginFlow.openLogin(LoginActivity.class);
        // Granted before the scan button is pressed, so the permission is in place when the scan
        // screen is set up.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        login.findViewById(R.id.btn_scan).performClick();
        Intent scanIntent = LoginFlow.untilStarted(StudentScanLoginActivity.class);
        StudentScanLoginActivity scan = Robolectric.buildActivity(StudentScanLoginActivity.class, scanIntent).setup().get();

        scan.findViewById(R.id.decode_gallery_qrcode).performClick();
        // The gallery request the scan screen started; receiveResult needs this intent to route
        // the result back to that request.
        Intent gallery = shadowOf(scan).getNextStartedActivity();
        LocalMedia picked = new LocalMedia();
        // Path and real path name the same PNG, so the result points at the file under either
        // field.
        picked.setPath(qrImage("user?id=2001&role=5").getPath());
        picked.setRealPath(picked.getPath());
        // putIntentResult packs the picked list into result extras in PictureSelector's own
        // format.
        shadowOf(scan).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(picked))));

        LoginFlow.untilStarted(OpenVideoActivity.class);
        assertEquals("2001", AppContext.getInstance().getUserCache().getUser().id);
        // The cached type is 1 here, though the QR text carries role=5.
        assertEquals(1, AppContext.getInstance().getUserCache().getUser().type);
    }
}
