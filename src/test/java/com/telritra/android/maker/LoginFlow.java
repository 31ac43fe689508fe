package com.telritra.android.maker;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.telritra.android.maker.ui.activity.HomeActivity;
import com.telritra.android.maker.ui.activity.OpenVideoActivity;
import com.telritra.android.maker.widget.LoadingDialogs;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test support: from a role's launcher to its login screen, and from the opening video to Home. */
public final class LoginFlow {
    private LoginFlow() {
    }

    /**
     * Opens the login screen with the intent its launcher (the role's StartActivity) starts it with,
     * storage granted as the launcher requires.
     */
    public static <T extends Activity> T openLogin(Class<T> login) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(login, new Intent(app, login)).setup().get();
    }

    /** Waits for the app to start an activity of this class and returns its intent. */
    public static Intent untilStarted(Class<? extends Activity> cls) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        until(() -> {
            Intent i = shadowOf(app).getNextStartedActivity();
            if (i != null && i.getComponent().getClassName().equals(cls.getName())) {
                next[0] = i;
            }
            return next[0] != null;
        });
        return next[0];
    }

    /**
     * Like StandIn.waitUntil, but moves the main looper's clock on as it waits, so that delayed
     * tasks and animations (the loading dialog closes at the end of its animation) run too.
     */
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

    /** Plays the opening video to its end and opens the Home it starts. */
    public static HomeActivity home(Intent openVideo) throws InterruptedException {
        OpenVideoActivity video = Robolectric.buildActivity(OpenVideoActivity.class, openVideo).setup().get();
        RelativeLayout container = video.findViewById(R.id.container);
        until(() -> container.getChildCount() > 0);
        VideoView player = (VideoView) container.getChildAt(0);
        // Home reads the school's pavilions, which the login fetches while the video plays
        until(() -> AppContext.getInstance().getCacheStorage().getDiskCache().getString("vgo_school_pavilion") != null);
        shadowOf(player).getOnCompletionListener().onCompletion(null);
        return Robolectric.buildActivity(HomeActivity.class, untilStarted(HomeActivity.class)).setup().get();
    }

    /** What the app's exit does, so the next test starts signed out. */
    public static void signOut() {
        LoadingDialogs.dismissDialogs();
        if (AppContext.getInstance() != null) {
            AppContext.getInstance().clearSession();
            AppContext.getInstance().resetCaches();
        }
        // a test's screens stay subscribed to the app's events; the next test gets an event bus of its
        // own, so they don't reload theme lists under its sign-in
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
