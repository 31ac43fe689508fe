// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), written from this app's calls; not the library itself. It reaches no speech service.
package com.iflytek.cloud;

public class ErrorCode {
    public static final int SUCCESS = 0;
    /** The engine cannot do this (this stand-in has no speech service). */
    public static final int MSP_ERROR_NOT_SUPPORT = 10103;
}
