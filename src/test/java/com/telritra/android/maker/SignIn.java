package com.telritra.android.maker;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Process;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.telritra.android.maker.ui.activity.HomeActivity;
import com.telritra.android.maker.ui.activity.OpenVideoActivity;
import com.telritra.android.maker.ui.activity.student.StudentScanLoginActivity;
import com.telritra.android.maker.utils.AppPrefs;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import javax.imageio.ImageIO;

/** Test support: signs a seed user in through the role's own login screen (with LoginFlow). */
public final class SignIn {
    private SignIn() {
    }

    /**
     * The picker ignores an open within 800 ms of the last one; that time is a static, kept from an earlier
     * test of the class while the test clock starts again, so it is put far back before a test's first open.
     */
    public static void pickerReady() throws ReflectiveOperationException {
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, Long.MIN_VALUE / 2);
    }

    /** The seed parent by phone + password; returns the Home the opening video then starts. */
    public static HomeActivity parentHome() throws Exception {
        return byPassword(com.telritra.android.maker.ui.activity.parent.LoginActivity.class, "13800000002", "parent123");
    }

    /** The seed teacher by phone + password; returns the Home the opening video then starts. */
    public static HomeActivity teacherHome() throws Exception {
        return byPassword(com.telritra.android.maker.ui.activity.teacher.LoginActivity.class, "13800000001", "teacher123");
    }

    /** Phone + password on the role's login screen, then the Home the opening video starts. */
    private static HomeActivity byPassword(Class<? extends Activity> loginScreen, String phone, String password) throws Exception {
        AppPrefs.getInstance().savePrivacyAgreed(true);
        Activity login = LoginFlow.openLogin(loginScreen);
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return LoginFlow.home(LoginFlow.untilStarted(OpenVideoActivity.class));
    }

    /** What the face screens ask for, granted: the camera, and all-files access on its settings page. */
    public static void grantFacePermissions() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    /** A camera-sized face photo: a JPEG over the 500 KB up to which the face screens pass a photo on uncompressed. */
    public static File facePhoto(String name, long seed) throws IOException {
        BufferedImage img = new BufferedImage(1200, 900, BufferedImage.TYPE_INT_RGB);
        Random noise = new Random(seed);
        for (int x = 0; x < 1200; x++) {
            for (int y = 0; y < 900; y++) {
                img.setRGB(x, y, noise.nextInt(0x1000000));
            }
        }
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(img, "jpg", f);
        return f;
    }

    /** Student 2001 by the QR of a gallery image on the student scan screen (needs GraphicsMode NATIVE). */
    public static void student() throws Exception {
        AppPrefs.getInstance().savePrivacyAgreed(true);
        com.telritra.android.maker.ui.activity.student.LoginActivity login = LoginFlow.openLogin(
                com.telritra.android.maker.ui.activity.student.LoginActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        login.findViewById(R.id.btn_scan).performClick();
        StudentScanLoginActivity scan = Robolectric.buildActivity(StudentScanLoginActivity.class,
                LoginFlow.untilStarted(StudentScanLoginActivity.class)).setup().get();
        pickerReady();
        scan.findViewById(R.id.decode_gallery_qrcode).performClick();
        Intent gallery = shadowOf(scan).getNextStartedActivity();
        BitMatrix m = new QRCodeWriter().encode("user?id=2001&role=5", BarcodeFormat.QR_CODE, 300, 300);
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
        LocalMedia picked = new LocalMedia();
        picked.setPath(f.getPath());
        picked.setRealPath(f.getPath());
        shadowOf(scan).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(picked))));
        LoginFlow.untilStarted(OpenVideoActivity.class);
    }
}
