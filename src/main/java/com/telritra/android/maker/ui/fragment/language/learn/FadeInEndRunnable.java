/*
 * Runs the delayed second half of the tip display: unless the fragment is detached or its tip view
 * was released, it fades the tip out with the stored callback.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

class FadeInEndRunnable implements Runnable {

    final FadeInEndListener listener;

    FadeInEndRunnable(FadeInEndListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.fragment.isDetached() || null == listener.fragment.ivTip) // 防止动画结束时View已释放引起NPE
            return;

        listener.fragment.hideTip(listener.callback);
    }
}
