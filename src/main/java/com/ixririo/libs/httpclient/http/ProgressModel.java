package com.ixririo.libs.httpclient.http;

/**
 * One progress report carried from the reading thread to the main looper.
 */
public class ProgressModel {
    private final long current;
    private final long total;
    private final boolean done;

    public ProgressModel(long current, long total, boolean done) {
        this.current = current;
        this.total = total;
        this.done = done;
    }

    public long getCurrent() {
        return current;
    }

    public long getTotal() {
        return total;
    }

    public boolean isDone() {
        return done;
    }
}
