/*
 * Moves progress reports from the reading thread to the main thread. onProgress wraps the values
 * in a ProgressModel message, and the handler passes them to onProgressChanged. The handler holds
 * the callback weakly, so once the callback is collected, queued messages are dropped.
 */
package com.ixririo.libs.httpclient.http;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public abstract class ProgressCallback implements ProgressListener {
    /**
     * Bound to the main looper at construction, so a subclass can be created on any thread yet
     * receives onProgressChanged on the main thread.
     */
    private final Handler handler = new MainThreadHandler(Looper.getMainLooper(),this);
    @Override
    public void onProgress(long now, long total, boolean done) {
        Message msg = Message.obtain();
        msg.obj = new ProgressModel(now, total, done);
        msg.what = 2;
        handler.sendMessage(msg);
    }

    public abstract void onProgressChanged(long now, long total, boolean done);
    private static class MainThreadHandler extends Handler {
        private final WeakReference<ProgressCallback> listenerRef;

        public MainThreadHandler(Looper looper, ProgressCallback listener) {
            super(looper);
            listenerRef = new WeakReference<>(listener);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what != 2) {
                super.handleMessage(msg);
            } else {
                ProgressCallback listener = listenerRef.get();
                if (listener != null) {
                    ProgressModel progressModel = (ProgressModel) msg.obj;
                    listener.onProgressChanged(progressModel.getCurrent(), progressModel.getTotal(), progressModel.isDone());
                }
            }
        }
    }
}
