package com.telritra.android.common;

/**
 * Wraps a task posted to a handler so the poster can keep it in a pending list, remove it from the
 * handler again, and find it by the task it wraps. Subclasses call super.run() to run the task.
 */
public class TrackedRunnable implements Runnable {

    private final Runnable runnable;

    public TrackedRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        if (runnable != null) {
            runnable.run();
        }
    }

    public Runnable getRunnable() {
        return runnable;
    }
}
