// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), written from this app's calls; not the library itself. It reaches no speech service.
package com.iflytek.cloud;

public class RecognizerResult {
    private final String mResult;

    public RecognizerResult(String result) {
        mResult = result;
    }

    public String getResultString() {
        return mResult;
    }
}
