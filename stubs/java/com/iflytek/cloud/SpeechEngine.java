// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), written from this app's calls; not the library itself. It reaches no speech service.
package com.iflytek.cloud;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/** Parameters and main-thread callbacks shared by the engines. */
abstract class SpeechEngine {
    private final Map<String, String> mParams = new HashMap<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    SpeechEngine(InitListener listener) {
        if (listener != null) {
            post(() -> listener.onInit(ErrorCode.SUCCESS));
        }
    }

    /** A null value removes the parameter. */
    public boolean setParameter(String key, String value) {
        if (value == null) {
            mParams.remove(key);
        } else {
            mParams.put(key, value);
        }
        return true;
    }

    void post(Runnable runnable) {
        mHandler.post(runnable);
    }
}
