// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), written from this app's calls; not the library itself. It reaches no speech service.
package com.iflytek.cloud;

import android.content.Context;

/** Listening runs through its callbacks and ends with one empty final result: nothing is recognised. */
public class SpeechRecognizer extends SpeechEngine {
    private boolean mListening;

    private SpeechRecognizer(InitListener listener) {
        super(listener);
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        return new SpeechRecognizer(listener);
    }

    public int startListening(RecognizerListener listener) {
        mListening = true;
        post(listener::onBeginOfSpeech);
        post(() -> {
            mListening = false;
            listener.onEndOfSpeech();
            listener.onResult(new RecognizerResult(""), true);
        });
        return ErrorCode.SUCCESS;
    }

    public void stopListening() {
        mListening = false;
    }

    public boolean isListening() {
        return mListening;
    }
}
