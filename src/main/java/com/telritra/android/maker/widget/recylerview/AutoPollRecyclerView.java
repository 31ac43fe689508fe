/*
 * Keeps a RecyclerView scrolling on its own by posting a task that scrolls 2 pixels on each axis
 * and reposts itself every 10 ms. startPolling sets both flags and schedules the task. stopPolling
 * clears only polling and removes queued posts, so started survives a pause. A touch down pauses
 * the loop, and up, cancel or outside restarts it only if startPolling was called earlier.
 */
package com.telritra.android.maker.widget.recylerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class AutoPollRecyclerView extends RecyclerView {
    PollTask pollTask;
    private boolean polling; // 轮询中
    private boolean started; // 已开启

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        pollTask = new PollTask(this);
    }

    /**
     * 开始轮询任务
     */
    public void startPolling() {
        // Stopping first removes the queued task, so a restart never leaves two copies of it
        // posted.
        if (polling) {
            stopPolling();
        }
        started = true;
        polling = true;
        postDelayed(pollTask, 10L);
    }

    /**
     * 暂停
     */
    public void stopPolling() {
        polling = false;
        removeCallbacks(pollTask);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (polling) {
                    stopPolling();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                if (started) {
                    startPolling();
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    static class PollTask implements Runnable {
        private final WeakReference<AutoPollRecyclerView> viewRef;

        public PollTask(AutoPollRecyclerView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            AutoPollRecyclerView view = viewRef.get();
            // Both flags are checked because a run already taken from the queue can still execute
            // just after stopPolling.
            if (view != null && view.polling && view.started) {
                view.scrollBy(2, 2);
                view.postDelayed(view.pollTask, 10L);
            }

        }
    }

}
