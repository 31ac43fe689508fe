/*
 * Holds one usage-time record: a limit flag, a time value, a current time and a lock time, all
 * plain fields behind getters and setters.
 */
package com.telritra.android.maker.data.bean.local;

import java.io.Serializable;

public class EveryUseTime implements Serializable {
    private boolean isLimit;
    private long time;
    private long currentTime;
    /**
     * Left at 0 by the constructor; only setLockTime gives it a value.
     */
    private long lockTime;

    /**
     * Stores the values as given, with no check that currentTime stays within time; no unit is
     * fixed here.
     */
    public EveryUseTime(boolean isLimit, long time, long currentTime) {
        this.isLimit = isLimit;
        this.time = time;
        this.currentTime = currentTime;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public long getLockTime() {
        return lockTime;
    }

    public long getTime() {
        return time;
    }

    /**
     * Reads isLimit; setLimit is its paired setter.
     */
    public boolean isLimit() {
        return isLimit;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setLimit(boolean limit) {
        isLimit = limit;
    }

    public void setLockTime(long lockTime) {
        this.lockTime = lockTime;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
