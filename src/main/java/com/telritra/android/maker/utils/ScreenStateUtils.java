package com.telritra.android.maker.utils;

import android.content.Context;
import android.os.PowerManager;

import com.telritra.android.maker.MyApplication;

public class ScreenStateUtils {

    /**
     * True while the screen is on (the device is interactive).
     */
    public static boolean isScreenOn() {
        PowerManager powerManager = (PowerManager) MyApplication.getInstance().getSystemService(Context.POWER_SERVICE);
        return powerManager != null && powerManager.isInteractive();
    }
}
