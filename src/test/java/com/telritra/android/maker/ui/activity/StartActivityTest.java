/*
 * Checks that each role's launcher screen shows its splash view, waits before starting anything,
 * and then starts that role's login screen. A test without storage permission expects the screen
 * to start a permission request instead. Every test goes through launch, which drives the main
 * looper's clock in two steps to pin down when the start happens.
 */
package com.telritra.android.maker.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.telritra.android.maker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Each role's launcher shows the splash and, after its delay, opens that role's login. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    /**
     * Returns the first Intent the application recorded as started once 1600 ms of main-looper
     * time have passed. When grantStorage is false, both storage permissions stay ungranted.
     */
    private Intent launch(Class<? extends Activity> start, boolean grantStorage) {
        Application app = RuntimeEnvironment.getApplication();
        if (grantStorage) {
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        // setup() runs the screen through create, start and resume, so its delayed task is already
        // posted when the clock starts.
        Activity splash = Robolectric.buildActivity(start).setup().get();
        assertNotNull(splash.findViewById(R.id.v_mask));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // After 1000 ms nothing may have started yet, so the splash delay must be longer than 1000
        // ms.
        assertNull("the splash waits its delay", shadowOf(app).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // After 600 ms more, at 1600 ms in all, the start must have happened. Together with the
        // check above, the delay must fall between 1000 and 1600 ms.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void studentSplashOpensStudentLogin() {
        assertEquals(com.telritra.android.maker.ui.activity.student.LoginActivity.class.getName(),
                launch(com.telritra.android.maker.ui.activity.student.StartActivity.class, true).getComponent().getClassName());
    }

    @Test
    public void teacherSplashOpensTeacherLogin() {
        assertEquals(com.telritra.android.maker.ui.activity.teacher.LoginActivity.class.getName(),
                launch(com.telritra.android.maker.ui.activity.teacher.StartActivity.class, true).getComponent().getClassName());
    }

    @Test
    public void parentSplashOpensParentLogin() {
        assertEquals(com.telritra.android.maker.ui.activity.parent.LoginActivity.class.getName(),
                launch(com.telritra.android.maker.ui.activity.parent.StartActivity.class, true).getComponent().getClassName());
    }

    @Test
    public void splashAsksForStorageInsteadOfOpeningLogin() {
        // Storage is not granted here, so the next started Intent is expected to be the permission
        // request rather than a login screen.
        Intent next = launch(com.telritra.android.maker.ui.activity.teacher.StartActivity.class, false);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, next.getAction());
    }
}
