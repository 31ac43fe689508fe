// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), written from this app's calls; not the library itself. It reaches no speech service.
package com.iflytek.cloud;

public class SpeechError extends Exception {
    private final int mErrorCode;

    public SpeechError(int errorCode) {
        super(errorCode == ErrorCode.MSP_ERROR_NOT_SUPPORT ? "speech service not available" : "speech error " + errorCode);
        mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorDescription() {
        return getMessage();
    }
}
