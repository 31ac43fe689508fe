package com.telritra.android.maker.ui.activity.make;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.telritra.android.maker.LoginFlow;
import com.telritra.android.maker.R;
import com.telritra.android.maker.StandIn;
import com.telritra.android.maker.ui.activity.HomeActivity;
import com.telritra.android.maker.ui.activity.OpenVideoActivity;
import com.telritra.android.maker.ui.activity.teacher.LoginActivity;
import com.telritra.android.maker.utils.AppPrefs;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

/** Test support for the creation workshop: the teacher signed in, Home's make button, pickers, lists. */
final class Workshop {
    private static HomeActivity home;

    private Workshop() {
    }

    /** The seed teacher, signed in on the teacher login screen; Home opens. */
    static void signInTeacher() throws Exception {
        // frames follow the looper's clock, so a looping animation (the loading dialog) can't keep the looper busy forever
        ShadowChoreographer.setPaused(true);
        com.telritra.android.maker.SignIn.pickerReady();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        AppPrefs.getInstance().savePrivacyAgreed(true);
        LoginActivity login = LoginFlow.openLogin(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_password)).setText("teacher123");
        login.findViewById(R.id.btn_login).performClick();
        home = LoginFlow.home(LoginFlow.untilStarted(OpenVideoActivity.class));
    }

    /** The stand-in's theme table (empty until its first theme). */
    static JsonArray themes() throws Exception {
        JsonObject db = StandIn.start().state();
        synchronized (db) {
            if (!db.has("themes")) db.add("themes", new JsonArray());
            return db.getAsJsonArray("themes");
        }
    }

    /** The workshop, opened with Home's make button. */
    static MakeActivity openMake() throws Exception {
        tap(home.findViewById(R.id.studentInfoView).findViewById(R.id.makeView));
        return started(MakeActivity.class);
    }

    /** The next activity of this class the app starts, built from the app's intent. */
    static <T extends Activity> T started(Class<T> cls) throws InterruptedException {
        T activity = Robolectric.buildActivity(cls, LoginFlow.untilStarted(cls)).setup().get();
        idle();
        return activity;
    }

    /** A real PNG file, as the gallery would hand one over. */
    static File png(String name, int w, int h) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < w; x++) for (int y = 0; y < h; y++) img.setRGB(x, y, (x * 255 / w) << 16 | (y * 255 / h) << 8 | 0x40);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(img, "png", f);
        return f;
    }

    static File file(String name, byte[] bytes) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(f.toPath(), bytes);
        return f;
    }

    /** How many files under the folder hold the text. */
    static long filesContaining(File dir, String text) {
        try (Stream<Path> all = Files.walk(dir.toPath())) {
            return all.filter(Files::isRegularFile).filter(p -> {
                try {
                    return new String(Files.readAllBytes(p), StandardCharsets.UTF_8).contains(text);
                } catch (IOException e) {
                    return false;
                }
            }).count();
        } catch (IOException e) {
            return 0;
        }
    }

    /** The picker the app started for a result (plain starts sit in the same queue, with request code -1). */
    static Intent pickerStarted(Activity activity) {
        ShadowActivity.IntentForResult started;
        do {
            started = shadowOf(activity).getNextStartedActivityForResult();
        } while (started != null && started.requestCode < 0);
        if (started == null) throw new AssertionError("no picker started");
        return started.intent;
    }

    /** Taps a button that opens the gallery; the gallery ignores a second opening within 800 ms (a double tap), so a user's pause first. */
    static void openPicker(View v) throws InterruptedException {
        Thread.sleep(900);
        tap(v);
    }

    /** The gallery's answer (the picture, cropped) to the picker the activity or one of its fragments started. */
    static void pick(Activity activity, File file) {
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setCutPath(file.getPath());
        media.setCut(true);
        shadowOf(activity).receiveResult(pickerStarted(activity), Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        idle();
    }

    /** Lays the list out on a phone-sized screen and taps the view of the item (the row itself by its own id). */
    static void clickItem(RecyclerView list, int position, int viewId) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        tap(list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId));
    }

    static void tap(View v) {
        v.performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }
}
