/*
 * Checks that face sign-in from the student login screen signs in an enrolled student. The test
 * first enrols student 2001 by writing the SHA-256 hex digest of the compressed photo into that
 * user's record on the server StandIn runs. It then opens the login screen, presses its face
 * button, and hands the same photo to the face screen's private photoFile field and
 * compressAndUpload method by reflection. Success is OpenVideoActivity starting with user 2001 in
 * the user cache; the server lives for the whole class and every test ends signed out.
 */
package com.telritra.android.maker.ui.activity.student;

import static org.junit.Assert.assertEquals;


import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.LoginFlow;
import com.telritra.android.maker.R;
import com.telritra.android.maker.SignIn;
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
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.security.MessageDigest;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/** Face sign-in from the student login's face button. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceLoginActivityTest {
    /**
     * One server for the whole class; both the enrolment and the face screen's upload go to it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        StandIn.stop();
    }

    /**
     * Runs after each test so the next one starts with no user cached.
     */
    @After
    public void signOut() {
        LoginFlow.signOut();
    }

    @Test
    public void enrolledStudentsPhotoSignsThemIn() throws Exception {
        File photo = SignIn.facePhoto("face-2001.jpg", 2001);
        // Enrolment has to come first, since the server keeps the enrolled face as this digest and
        // the upload below sends the same photo.
        enrol(2001, photo);
        AppPrefs.getInstance().savePrivacyAgreed(true);
        SignIn.grantFacePermissions();
        LoginActivity login = LoginFlow.openLogin(LoginActivity.class);
        login.findViewById(R.id.btn_face).performClick();
        // The intent the face button started, so the built screen gets the same extras the login
        // screen gave it.
        FaceLoginActivity face = Robolectric.buildActivity(FaceLoginActivity.class,
                LoginFlow.untilStarted(FaceLoginActivity.class)).setup().get();
        // no camera here: what the screen does with the photo its camera saved
        Field taken = FaceLoginActivity.class.getDeclaredField("photoFile");
        taken.setAccessible(true);
        taken.set(face, photo);
        // The path passed here and the file set in photoFile are the same photo, so both the
        // method argument and the field point at it.
        Method upload = FaceLoginActivity.class.getDeclaredMethod("compressAndUpload", String.class);
        upload.setAccessible(true);
        upload.invoke(face, photo.getPath());
        // Blocks until OpenVideoActivity is started, which follows a successful sign-in; only then
        // is the cached user checked.
        LoginFlow.untilStarted(OpenVideoActivity.class);
        assertEquals("2001", AppContext.getInstance().getUserCache().getUser().id);
    }

    /** The stand-in keeps an enrolled face as the digest of the photo the face screens upload (compressed as they do). */
    private static void enrol(int userId, File photo) throws Exception {
        // A one-element array lets the anonymous listener hand back the compressed file, since
        // captured locals must be effectively final.
        File[] sent = new File[1];
        // The digest only matches if these compression settings (500 threshold, cache directory as
        // target) give the bytes the face screen uploads.
        Luban.with(RuntimeEnvironment.getApplication()).load(photo.getPath()).ignoreBy(500)
                .setTargetDir(RuntimeEnvironment.getApplication().getCacheDir().getPath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        sent[0] = file;
                    }

                    @Override
                    public void onError(Throwable e) {
                        throw new AssertionError(e);
                    }
                }).launch();
        // launch() can return before onSuccess runs, so poll until the listener has set the file.
        StandIn.waitUntil(() -> sent[0] != null);
        // Each digest byte becomes two lowercase hex digits, so 0x0a gives "0a" and the 32-byte
        // SHA-256 a 64-character string.
        StringBuilder sha = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(Files.readAllBytes(sent[0].toPath()))) {
            sha.append(String.format("%02x", b));
        }
        JsonObject db = StandIn.start().state();
        // Locked on the state object, the same object the other tests lock before they read or
        // change the server's data.
        synchronized (db) {
            for (JsonElement user : db.getAsJsonArray("users")) {
                // Every user whose id matches gets the digest; if none matches the state is left
                // as it was and the test fails later at sign-in.
                if (user.getAsJsonObject().get("id").getAsInt() == userId) {
                    user.getAsJsonObject().addProperty("face_sha", sha.toString());
                }
            }
        }
    }
}
