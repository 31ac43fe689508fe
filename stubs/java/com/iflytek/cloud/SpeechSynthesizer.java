// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), written from this app's calls; not the library itself. It reaches no speech service.
package com.iflytek.cloud;

import android.content.Context;

/** Speaking ends at once with MSP_ERROR_NOT_SUPPORT: nothing is said. */
public class SpeechSynthesizer extends SpeechEngine {
    private SpeechSynthesizer(InitListener listener) {
        super(listener);
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        return new SpeechSynthesizer(listener);
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        if (listener != null) {
            post(() -> listener.onCompleted(new SpeechError(ErrorCode.MSP_ERROR_NOT_SUPPORT)));
        }
        return ErrorCode.SUCCESS;
    }
}
