/*
 * Checks that ForbiddenService, built and created through Robolectric, picks up the rest windows
 * saved on ForbiddenTimeActivity, and that the ForbiddenDialogManager overlay follows them. Each
 * test clears the saved forbidden_time preference before creating the service, sets the screen's
 * time fields and pauses the screen so it saves. The overlay tests first set the clock to 13:30,
 * then advance the main looper 25 s so the service's delayed checks run. Each service is destroyed
 * in a finally block so a failed assertion does not leave it running.
 */
package com.telritra.android.maker.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.telritra.android.maker.R;
import com.telritra.android.maker.ui.activity.settings.ForbiddenTimeActivity;
import com.telritra.android.maker.utils.AppPrefs;
import com.telritra.android.maker.widget.ForbiddenDialogManager;
import com.telritra.android.util.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Calendar;

/**
 * The schedule screen posts FORBIDDEN_TIME_CHANGED; the running service reads EVENT_FORBIDDEN_UPDATE.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ForbiddenServiceTest {

    @Test
    public void scheduleSavedOnTheScreenReachesTheRunningService() {
        Application app = RuntimeEnvironment.getApplication();
        // What MyApplication.onCreate sets up for the screens (it doesn't compile yet).
        AppPrefs.init(app);
        // Both preference holders need the application context before any screen or the service
        // reads them.
        AppPreferences.setContext(app);
        // Clearing the saved schedule keeps an earlier test's windows out, so the null check below
        // holds.
        AppPrefs.getInstance().removePref("forbidden_time");
        // The service is only created, not started; its forbidden field is read directly
        // afterwards.
        ServiceController<ForbiddenService> service = Robolectric.buildService(ForbiddenService.class).create();
        try {
            assertNull(service.get().forbidden);
            // Started as SettingsActivity starts it; the times are what its pickers write.
            ActivityController<ForbiddenTimeActivity> screen = Robolectric.buildActivity(
                    ForbiddenTimeActivity.class, new Intent(app, ForbiddenTimeActivity.class)).setup();
            ((TextView) screen.get().findViewById(R.id.tv_night_sleep_time_value)).setText("22:00");
            ((TextView) screen.get().findViewById(R.id.tv_night_wake_time_value)).setText("07:00");
            ((TextView) screen.get().findViewById(R.id.tv_afternoon_sleep_time_value)).setText("12:00");
            ((TextView) screen.get().findViewById(R.id.tv_afternoon_wake_time_value)).setText("13:00");
            // The assertions follow without idling the looper, so they expect the service's field
            // to be set by the time pause returns.
            screen.pause();

            assertNotNull(service.get().forbidden);
            assertEquals("22:00", service.get().forbidden.getNight().getStartTime());
            assertEquals("07:00", service.get().forbidden.getNight().getEndTime());
            assertEquals("12:00", service.get().forbidden.getAfternoon().getStartTime());
            assertEquals("13:00", service.get().forbidden.getAfternoon().getEndTime());
        } finally {
            // Destroyed even when an assertion fails, so the service's work does not carry into
            // the next test.
            service.destroy();
        }
    }

    /**
     * Instrumenting TimeUtils lets its time reads go through Robolectric's clock, which
     * startServiceAtHalfPastOne sets to 13:30.
     */
    @Test
    @Config(instrumentedPackages = "com.telritra.android.maker.utils.TimeUtils")
    public void withBothWindowsOnTheOverlayStaysUpInsideTheAfternoonWindow() {
        ServiceController<ForbiddenService> service = startServiceAtHalfPastOne();
        try {
            saveAfternoonWindow(true);
            // 13:30 lies inside the saved 13:00-14:00 window, so the overlay is already up when
            // the screen has saved.
            assertTrue(ForbiddenDialogManager.showing);
            // 25 s lets the service's delayed checks run; 13:30 is outside the night window of
            // 22:00-07:00, so a night check acting alone would hide the overlay.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
            assertTrue("the night window's check does not take the overlay down", ForbiddenDialogManager.showing);
        } finally {
            ForbiddenDialogManager.getInstance().dismiss();
            service.destroy();
        }
    }

    @Test
    @Config(instrumentedPackages = "com.telritra.android.maker.utils.TimeUtils")
    public void aStoppedServiceNoLongerShowsTheOverlay() {
        ServiceController<ForbiddenService> service = startServiceAtHalfPastOne();
        try {
            // Only the afternoon window is saved here, so no night check is involved.
            saveAfternoonWindow(false);
            assertTrue(ForbiddenDialogManager.showing);
        } finally {
            ForbiddenDialogManager.getInstance().dismiss();
            service.destroy();
        }
        // The service is already destroyed and the overlay dismissed, so anything it left queued
        // on the looper runs now and would show the overlay again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        assertFalse("the destroyed service's check brought the overlay back", ForbiddenDialogManager.showing);
    }

    /** 13:30 on the clock, no windows saved, and the service started. */
    private static ServiceController<ForbiddenService> startServiceAtHalfPastOne() {
        // Today's date is kept and only the hour and minute change, giving 13:30 today.
        Calendar now = Calendar.getInstance();
        now.set(Calendar.HOUR_OF_DAY, 13);
        now.set(Calendar.MINUTE, 30);
        SystemClock.setCurrentTimeMillis(now.getTimeInMillis());
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.init(app);
        AppPreferences.setContext(app);
        // Removed after init so the service starts with no windows whatever an earlier test saved.
        AppPrefs.getInstance().removePref("forbidden_time");
        return Robolectric.buildService(ForbiddenService.class).create();
    }

    /** Turns on the 13:00-14:00 afternoon window (and the night one when asked) on the settings screen and leaves it. */
    private static void saveAfternoonWindow(boolean nightToo) {
        ActivityController<ForbiddenTimeActivity> screen = Robolectric.buildActivity(ForbiddenTimeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ForbiddenTimeActivity.class)).setup();
        if (nightToo) {
            screen.get().findViewById(R.id.iv_night_rest).performClick(); // night 22:00-07:00 on
            shadowOf(Looper.getMainLooper()).idle(); // a bound click ignores the next one until then
        }
        // Turning the afternoon window on comes before setting its times, so the 13:00 and 14:00
        // below are what pause saves.
        screen.get().findViewById(R.id.iv_afternoon_rest).performClick();
        ((TextView) screen.get().findViewById(R.id.tv_afternoon_sleep_time_value)).setText("13:00");
        ((TextView) screen.get().findViewById(R.id.tv_afternoon_wake_time_value)).setText("14:00");
        // Pausing makes the screen save; idling then delivers whatever the save posted, so the
        // overlay's state is settled when this returns.
        screen.pause();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
