package com.telritra.android.lifecycle;

/**
 * Callback contract for lifecycle events; the destroy callback is named onDestroy2.
 */
public interface LifecycleListener {
    void onCreate();

    void onResume();

    void onPause();

    void onDestroy2();
}
