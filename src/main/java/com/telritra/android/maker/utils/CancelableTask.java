/*
 * A Runnable whose execute body is skipped if cancel ran first; the volatile flag is checked only
 * once, at the start of run.
 */
package com.telritra.android.maker.utils;

public abstract class CancelableTask implements Runnable {
    private volatile boolean cancelled = false;

    public boolean isCancelled() {
        return cancelled;
    }

    public void cancel() {
        this.cancelled = true;
    }

    @Override
    public void run() {
        if (!isCancelled())
            execute();
    }

    public abstract void execute();
}
