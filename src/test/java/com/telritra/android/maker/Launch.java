/*
 * Runs as a Robolectric test but asserts nothing: it grants storage, loads the chosen role's
 * StartActivity by class name, sets it up and prints its view tree. It then moves the main
 * looper's clock 1600 ms on; if the app asked to start another activity by then, that one is built
 * from the recorded intent and printed the same way. An unknown role fails in Class.forName.
 */
package com.telritra.android.maker;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Starts the app as the Android host does: the manifest's Application, then the launcher of one
 * role (-Drole=student|teacher|parent, default student), and prints the splash's view tree, then,
 * after the splash delay, the screen it opens. Not matched by surefire's default includes:
 * mvn -q test -Dtest=Launch -Drole=teacher
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the user grants storage on the system's permission dialog
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        String role = System.getProperty("role", "student");
        // The role is spliced into the package, so -Drole=teacher loads
        // ui.activity.teacher.StartActivity; asSubclass throws if that class is no Activity.
        Class<? extends Activity> cls = Class.forName("com.telritra.android.maker.ui.activity." + role + ".StartActivity").asSubclass(Activity.class);
        System.out.println("application: " + app.getClass().getName() + ", launcher: " + cls.getName());
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, cls);
        // setup drives create through resume; try-with-resources closes the controller when the
        // block ends.
        try (ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup()) {
            // Runs what startup posted to the main looper before the tree is printed.
            shadowOf(Looper.getMainLooper()).idle();
            dump(c.get().getWindow().getDecorView(), "");
            // Delayed tasks due within 1600 ms run; anything scheduled later is not reached, and
            // the splash then reports as staying.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                System.out.println("(the splash stays)");
                return;
            }
            System.out.println("opens: " + next.getComponent().getClassName());
            Class<? extends Activity> nextCls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            try (ActivityController<? extends Activity> n = Robolectric.buildActivity(nextCls, next).setup()) {
                shadowOf(Looper.getMainLooper()).idle();
                dump(n.get().getWindow().getDecorView(), "");
            }
        }
    }

    private static void dump(View v, String indent) {
        String id = "";
        if (v.getId() != View.NO_ID) {
            // The name serves only the printout; an id with no resource entry throws and the view
            // prints without one.
            try { id = " @" + v.getResources().getResourceEntryName(v.getId()); } catch (Exception ignored) { }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getName() + id + text
                + (v.getVisibility() == View.VISIBLE ? "" : " (hidden)") + " [" + v.getWidth() + "x" + v.getHeight() + "]");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Each level adds two spaces of indent.
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
