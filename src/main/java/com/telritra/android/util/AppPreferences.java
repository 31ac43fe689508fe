/*
 * Lazily creates one shared wrapper around the preferences store named "taochengbao_info" and
 * reads the eye-care flag from it. setContext must run before the first getInstance, because the
 * constructor reads the static context.
 */
package com.telritra.android.util;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
    private static AppPreferences instance;
    private static Context appContext;
    private SharedPreferences prefs;

    private AppPreferences() {
        // Mode 0 is private access, so only this app reads the store.
        prefs = appContext.getSharedPreferences("taochengbao_info", 0);
    }

    public static AppPreferences getInstance() {
        if (instance == null) {
            synchronized (AppPreferences.class) {
                if (instance == null) {
                    instance = new AppPreferences();
                }
            }
        }
        return instance;
    }

    public static void setContext(Context context) {
        appContext = context;
    }

    public boolean isEyeCareEnabled() {
        // Returns false when the key was never written.
        return prefs.getBoolean("eye_care", false);
    }
}
