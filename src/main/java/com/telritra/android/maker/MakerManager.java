package com.telritra.android.maker;

/**
 * The name the ASR scene editor uses for the app's AppContext.
 */
public final class MakerManager {

    private MakerManager() {
    }

    public static AppContext getInstance() {
        return AppContext.getInstance();
    }
}
