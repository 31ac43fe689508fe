/*
 * Drives the settings screens by building each activity from the intent the app actually started,
 * then checks how Home and the services enforce the saved settings. The first test covers a
 * use-time limit that locks and is unlocked by answering a multiplication question. The second
 * covers a forbidden window whose overlay lasts until ForbiddenService sees the window end, and
 * the third covers the eye-care mask. The saved preferences and ForbiddenDialogManager are shared
 * across tests and are reset after each one, while the server lives for the whole class.
 */
package com.telritra.android.maker.ui.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.telritra.android.maker.LoginFlow;
import com.telritra.android.maker.R;
import com.telritra.android.maker.SignIn;
import com.telritra.android.maker.StandIn;
import com.telritra.android.maker.data.bean.local.EveryUseTime;
import com.telritra.android.maker.service.ForbiddenService;
import com.telritra.android.maker.service.IndulgeService;
import com.telritra.android.maker.ui.activity.HomeActivity;
import com.telritra.android.maker.utils.AppPrefs;
import com.telritra.android.maker.widget.ForbiddenDialogManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.Calendar;

/** Settings (use-time limit, forbidden windows, eye care) and their enforcement from Home. */
@RunWith(RobolectricTestRunner.class)
public class SettingsEnforcementTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        StandIn.stop();
    }

    @After
    public void clearSettings() {
        // Dismissing first resets ForbiddenDialogManager.showing. The next test asserts on that
        // static flag, so a lock left showing here would fail it.
        ForbiddenDialogManager.getInstance().dismiss();
        AppPrefs.getInstance().removePref("every_time");
        AppPrefs.getInstance().removePref("forbidden_time");
        AppPrefs.getInstance().saveEyeCare(false);
        LoginFlow.signOut();
    }

    /** Settings as the settings button of Home's info bar opens it. */
    private SettingsActivity openSettings() {
        // Builds Settings directly from a fresh intent, skipping Home, for tests that need no
        // signed-in Home.
        return Robolectric.buildActivity(SettingsActivity.class, new Intent(app, SettingsActivity.class)).setup().get();
    }

    /** Turns the wheel of the picker shown in the activity to row and confirms. */
    private static void pick(Activity activity, int row) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // A null text matches on type alone, so this takes the visible WheelView that find reaches
        // first.
        WheelView wheel = find(content, WheelView.class, null);
        wheel.setCurrentItem(row);
        // The confirm button is located by its text (android.R.string.ok) rather than by an id.
        find(content, TextView.class, activity.getString(android.R.string.ok)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE
                && (text == null || text.contentEquals(((TextView) view).getText()))) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            // Children are visited from last to first, so a view added later to the content, such
            // as a picker laid over the screen, is found before the views beneath it.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The next started service of the given class (skipping others). */
    private Intent startedService(Class<?> service) {
        Intent intent;
        // Each call removes an intent from the app's started-service queue, so intents for other
        // services are used up here. It returns null once the queue is empty.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (intent.getComponent().getClassName().equals(service.getName())) {
                return intent;
            }
        }
        return null;
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tenMinuteLimitLocksAndTheQuestionUnlocks() throws Exception {
        // Makes Settings.canDrawOverlays report true for the rest of this test.
        ShadowSettings.setCanDrawOverlays(true);
        HomeActivity home = SignIn.parentHome();
        tap(home.findViewById(R.id.settingsView));
        Intent toSettings = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), toSettings.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, toSettings).setup().get();
        tap(settings.findViewById(R.id.tv_every_time));
        // Row 1 is the choice the assertions below check: a limit of 10 * 60 * 1000 = 600000 ms.
        pick(settings, 1);

        EveryUseTime saved = AppPrefs.getInstance().getEveryUseTime();
        assertTrue(saved.isLimit());
        assertEquals(10 * 60 * 1000L, saved.getTime());
        Intent indulge = startedService(IndulgeService.class);
        assertNotNull("Home starts the use-time service", indulge);

        // A service built this way only runs as far as create, on the intent Home sent.
        Robolectric.buildService(IndulgeService.class, indulge).create();
        // Advances the clock two seconds past the ten-minute limit, so any timer set for exactly
        // the limit has fired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10).plusSeconds(2));
        assertTrue("the limit locks", ForbiddenDialogManager.showing);
        Dialog lock = ShadowDialog.getLatestDialog();
        View unlock = lock.findViewById(R.id.ll_unlock);
        assertEquals(View.VISIBLE, unlock.getVisibility());
        tap(unlock);

        answer(lock, true);
        assertTrue("a wrong product is refused", ForbiddenDialogManager.showing);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        answer(lock, false);
        assertFalse("the right product unlocks", ForbiddenDialogManager.showing);
    }

    /** Reads "a x b = " and types the product (or, when wrong, the product with its last digit changed). */
    private static void answer(Dialog lock, boolean wrong) {
        // Splitting on runs of non-digits turns "7 x 8 = " into ["7", "8"], giving a product of
        // 56. The question must start with a digit, or q[0] would be empty.
        String[] q = ((TextView) lock.findViewById(R.id.tv_content)).getText().toString().split("[^0-9]+");
        String product = String.valueOf(Integer.parseInt(q[0]) * Integer.parseInt(q[1]));
        if (wrong) {
            char last = product.charAt(product.length() - 1);
            // Bumps the last digit by one, wrapping 9 to 0: 56 becomes 57 and 49 becomes 40. The
            // wrong answer always has the same length as the right one.
            product = product.substring(0, product.length() - 1) + (char) ('0' + (last - '0' + 1) % 10);
        }
        int[] keys = {R.id.tv_number_0, R.id.tv_number_1, R.id.tv_number_2, R.id.tv_number_3, R.id.tv_number_4,
                R.id.tv_number_5, R.id.tv_number_6, R.id.tv_number_7, R.id.tv_number_8, R.id.tv_number_9};
        for (char c : product.toCharArray()) {
            // Each digit's value indexes its key, so '5' - '0' = 5 selects R.id.tv_number_5.
            tap(lock.findViewById(keys[c - '0']));
        }
    }

    @Test
    @Config(instrumentedPackages = "com.telritra.android.maker.utils.TimeUtils")
    public void forbiddenWindowShowsOverlayUntilItEnds() throws Exception {
        Calendar now = Calendar.getInstance();
        now.set(Calendar.HOUR_OF_DAY, 13);
        now.set(Calendar.MINUTE, 30);
        // Sets the clock to 13:30 today, which falls inside the 13:00 to 14:00 window chosen
        // below.
        SystemClock.setCurrentTimeMillis(now.getTimeInMillis());

        SettingsActivity settings = openSettings();
        tap(settings.findViewById(R.id.tv_forbidden_time));
        Intent toWindows = shadowOf(app).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<ForbiddenTimeActivity> windows =
                Robolectric.buildActivity(ForbiddenTimeActivity.class, toWindows).setup();
        tap(windows.get().findViewById(R.id.iv_afternoon_rest));
        tap(windows.get().findViewById(R.id.tv_afternoon_sleep_time));
        pick(windows.get(), 2); // 13:00
        tap(windows.get().findViewById(R.id.tv_afternoon_wake_time));
        pick(windows.get(), 2); // 14:00
        windows.pause().stop().destroy(); // saved on pause
        settings.finish();

        // Home opens again after the window is saved, and at 13:30 it is expected to show the
        // overlay at once.
        SignIn.parentHome();
        assertTrue("Home shows the overlay inside the window", ForbiddenDialogManager.showing);
        // Unlike the use-time lock, the forbidden-window overlay has no unlock button.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.ll_unlock).getVisibility());

        Robolectric.buildService(ForbiddenService.class, startedService(ForbiddenService.class)).create();
        // Twenty minutes brings the clock to 13:50, still inside the window, so the overlay stays.
        // The next eleven minutes reach 14:01, past its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(20));
        assertTrue(ForbiddenDialogManager.showing);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11));
        assertFalse("the service dismisses the overlay once the window ends", ForbiddenDialogManager.showing);
    }

    @Test
    public void eyeCareShowsTheMaskOnTheNextScreen() {
        SettingsActivity settings = openSettings();
        tap(settings.findViewById(R.id.iv_eye_care));
        tap(settings.findViewById(R.id.tv_forbidden_time));
        ForbiddenTimeActivity next = Robolectric.buildActivity(ForbiddenTimeActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ViewGroup content = next.findViewById(android.R.id.content);
        // The mask is expected as the last child of the content view, added on top of the layout.
        View mask = content.getChildAt(content.getChildCount() - 1);
        assertEquals(next.computeMaskColor(30), ((ColorDrawable) mask.getBackground()).getColor());
    }
}
