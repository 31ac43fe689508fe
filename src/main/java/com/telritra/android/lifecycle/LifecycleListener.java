package com.telritra.android.lifecycle;

/**
 * Callback contract for lifecycle events.
 */
public interface LifecycleListener {
    void onCreate();

    void onResume();

    void onPause();

    void onDestroy();
}
