package com.telritra.android.maker.ui.fragment.sport;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.ui.activity.OpenVideoActivity;
import com.telritra.android.maker.ui.activity.language.ThemePavilionActivity;
import com.telritra.android.maker.ui.activity.student.StudentScanLoginActivity;
import com.telritra.android.maker.utils.AppPrefs;
import com.telritra.android.maker.widget.LoadingDialogs;
import com.telritra.android.maker.zxing.ScanOtherActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

/** Test support for the game and report screens: sign-in on a role's login screen, the hall's game pages, list rows. */
public final class GameFlow {
    private GameFlow() {
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void agreed() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // what ticking and agreeing in the privacy dialog stores
        AppPrefs.getInstance().savePrivacyAgreed(true);
    }

    /** Password login as the seed teacher; returns the login screen once it has opened the opening video. */
    public static Activity teacher() throws Exception {
        agreed();
        Activity login = Robolectric.buildActivity(com.telritra.android.maker.ui.activity.teacher.LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_password)).setText("teacher123");
        tap(login.findViewById(R.id.btn_login));
        untilStarted(OpenVideoActivity.class);
        signedIn();
        return login;
    }

    /** QR login as student 2001: the scan screen reads user?id=2001&role=5 from a picked gallery image. */
    public static Activity student() throws Exception {
        agreed();
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        Activity login = Robolectric.buildActivity(com.telritra.android.maker.ui.activity.student.LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.btn_scan));
        StudentScanLoginActivity scan = Robolectric.buildActivity(StudentScanLoginActivity.class, untilStarted(StudentScanLoginActivity.class)).setup().get();
        com.telritra.android.maker.SignIn.pickerReady();
        tap(scan.findViewById(R.id.decode_gallery_qrcode));
        Intent gallery = shadowOf(scan).getNextStartedActivity();
        LocalMedia picked = new LocalMedia();
        picked.setPath(qrImage("user?id=2001&role=5").getPath());
        picked.setRealPath(picked.getPath());
        shadowOf(scan).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(picked))));
        untilStarted(OpenVideoActivity.class);
        signedIn();
        return login;
    }

    /**
     * The login screen leaves for the opening video once the school files are in, which can be before the class
     * lookup has saved the user (often so on a second login, whose files are cached). The video goes on to Home only
     * when signed in (restoreLoginState), and Home lists the pavilions saved after that: wait for both here.
     */
    private static void signedIn() throws InterruptedException {
        until(() -> AppContext.getInstance().isLoggedIn() && AppContext.getInstance().getUserManager().getCurrentUser() != null
                && AppContext.getInstance().getUserManager().getCache().getString("vgo_school_pavilion") != null);
    }

    /** The language hall as Home opens it, with its game button pressed. */
    public static ThemePavilionActivity games(Activity from) throws Exception {
        ThemePavilionActivity.start(from, 1);
        ThemePavilionActivity hall = Robolectric.buildActivity(ThemePavilionActivity.class, untilStarted(ThemePavilionActivity.class)).setup().get();
        tap(hall.findViewById(R.id.btn_game));
        until(() -> top(hall) != null && top(hall).getView() != null);
        return hall;
    }

    /** A tap, then the main looper runs what it posted (a bound click ignores a second tap until then). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The game page on top of the hall. */
    public static Fragment top(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.sport_container);
    }

    /** The page a game page shows inside itself. */
    public static Fragment inner(Fragment page) {
        return page.getChildFragmentManager().findFragmentById(R.id.content_container);
    }

    public static RecyclerView list(Fragment listPage) {
        return listPage.getView().findViewById(R.id.my_recycler_view);
    }

    /** Binds the row as the list shows it and returns the view with that id in it (0: the row). */
    @SuppressWarnings("unchecked")
    public static View row(RecyclerView list, int position, int viewId) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return viewId == 0 ? holder.itemView : holder.itemView.findViewById(viewId);
    }

    public static File qrImage(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                bitmap.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File f = new File(app().getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /**
     * The camera scanner the app has started, handed the code's text the way its barcode view's decoder thread
     * hands over a decoded preview frame (a zxing_decode_succeeded message to the view's result handler).
     */
    public static ScanOtherActivity scanned(String text) throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        ScanOtherActivity scan = Robolectric.buildActivity(ScanOtherActivity.class, untilStarted(ScanOtherActivity.class)).setup().get();
        BarcodeView view = ((DecoratedBarcodeView) scan.findViewById(R.id.zxing_barcode_scanner)).getBarcodeView();
        Field results = BarcodeView.class.getDeclaredField("resultHandler");
        results.setAccessible(true);
        Message.obtain((Handler) results.get(view), com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null)).sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();
        return scan;
    }

    /** Waits for the app to start an activity of this class and returns its intent. */
    public static Intent untilStarted(Class<? extends Activity> cls) throws InterruptedException {
        Intent[] next = new Intent[1];
        until(() -> {
            Intent i = shadowOf(app()).getNextStartedActivity();
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                next[0] = i;
            }
            return next[0] != null;
        });
        return next[0];
    }

    /** Runs the main looper, moving its clock on, until the condition holds (at most 10 s). */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("condition not reached in 10 s");
    }

    /** What the app's exit does, so the next test starts signed out. */
    public static void signOut() {
        LoadingDialogs.dismissDialogs();
        if (AppContext.getInstance() != null) {
            AppContext.getInstance().clearSession();
            AppContext.getInstance().resetCaches();
        }
    }
}
