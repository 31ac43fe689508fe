// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), written from this app's calls; not the library itself. It reaches no speech service.
package com.iflytek.cloud;

import android.content.Context;

/** Evaluation runs through its callbacks and ends with MSP_ERROR_NOT_SUPPORT: nothing is scored. */
public class SpeechEvaluator extends SpeechEngine {
    private boolean mEvaluating;

    private SpeechEvaluator(InitListener listener) {
        super(listener);
    }

    public static SpeechEvaluator createEvaluator(Context context, InitListener listener) {
        return new SpeechEvaluator(listener);
    }

    public int startEvaluating(String text, String params, EvaluatorListener listener) {
        mEvaluating = true;
        post(listener::onBeginOfSpeech);
        post(() -> {
            mEvaluating = false;
            listener.onEndOfSpeech();
            listener.onError(new SpeechError(ErrorCode.MSP_ERROR_NOT_SUPPORT));
        });
        return ErrorCode.SUCCESS;
    }

    public void stopEvaluating() {
        mEvaluating = false;
    }

    public boolean isEvaluating() {
        return mEvaluating;
    }
}
