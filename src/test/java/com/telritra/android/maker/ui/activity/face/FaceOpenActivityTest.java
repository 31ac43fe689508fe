/*
 * Checks that a teacher enrolling a face from Home stores it on the selected student and not on
 * the teacher. The test signs in, taps Home's face button, builds the face screen from the
 * recorded Intent and calls its private uploadFace with a prepared photo path, since there is no
 * camera. It then reads the server's users through user(id). The session ends after each test.
 */
package com.telritra.android.maker.ui.activity.face;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.LoginFlow;
import com.telritra.android.maker.R;
import com.telritra.android.maker.SignIn;
import com.telritra.android.maker.StandIn;
import com.telritra.android.maker.ui.activity.HomeActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Method;

/** Face enrolment from Home's face button. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceOpenActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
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

    @Test
    public void teacherEnrolsTheSelectedStudentsFace() throws Exception {
        // Face permissions are granted before Home opens.
        SignIn.grantFacePermissions();
        HomeActivity home = SignIn.teacherHome();
        // The selected student's id is read before the tap, so the check below uses the student
        // that was chosen at that moment.
        String student = AppContext.getInstance().getSelectedUserCache().getSelectedStudent().id;
        home.findViewById(R.id.studentInfoView).findViewById(R.id.faceView).performClick();
        FaceOpenActivity open = Robolectric.buildActivity(FaceOpenActivity.class,
                LoginFlow.untilStarted(FaceOpenActivity.class)).setup().get();
        // no camera here: what the screen does with the photo its camera saved
        Method upload = FaceOpenActivity.class.getDeclaredMethod("uploadFace", String.class);
        // uploadFace is private, so reflection has to be allowed to call it.
        upload.setAccessible(true);
        upload.invoke(open, SignIn.facePhoto("face-open.jpg", 8).getPath());
        // Waits until the cached selected student reports one face, which means the upload's
        // result has reached the app.
        LoginFlow.until(() -> AppContext.getInstance().getSelectedUserCache().getSelectedStudent().faceCount == 1);
        assertTrue(user(student).has("face_sha"));
        // The signed-in teacher's own server record must not get a face.
        assertFalse(user(AppContext.getInstance().getUserCache().getUser().id).has("face_sha"));
    }

    /**
     * Searches the server's "users" array while holding the state's lock and returns the entry
     * whose id matches. It throws AssertionError when no user has that id.
     */
    private static JsonObject user(String id) throws Exception {
        JsonObject db = StandIn.start().state();
        synchronized (db) {
            for (JsonElement user : db.getAsJsonArray("users")) {
                if (user.getAsJsonObject().get("id").getAsString().equals(id)) return user.getAsJsonObject();
            }
        }
        throw new AssertionError("no user " + id);
    }
}
