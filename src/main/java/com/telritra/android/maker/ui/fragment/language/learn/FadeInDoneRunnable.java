/*
 * After the post-fade-in delay, starts the tip fade-out with the listener's callback, unless the
 * fragment is detached or its tip view cleared.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

class FadeInDoneRunnable implements Runnable {
    final FadeInListener listener;

    FadeInDoneRunnable(FadeInListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (!listener.fragment.isDetached() && listener.fragment.ivTip != null) {
            listener.fragment.fadeOutTip(listener.callback);
        }
    }
}
