package com.telritra.android.maker.utils;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.lang.ref.WeakReference;

/**
 * Holds the home activity so fragments deep in its pages can show dialogs on the activity's
 * fragment manager. The activity is held weakly, so a finished activity is not kept alive.
 */
public class ActivityFragmentManagerHolder {

    private static final ActivityFragmentManagerHolder instance = new ActivityFragmentManagerHolder();

    private WeakReference<FragmentActivity> activity = new WeakReference<>(null);

    public static ActivityFragmentManagerHolder getInstance() {
        return instance;
    }

    public static void attach(FragmentActivity activity) {
        instance.activity = new WeakReference<>(activity);
    }

    /**
     * The attached activity's fragment manager, or null when no activity is attached any more.
     */
    public FragmentManager getFragmentManager() {
        FragmentActivity current = activity.get();
        return current == null ? null : current.getSupportFragmentManager();
    }
}
