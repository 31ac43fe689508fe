/*
 * After the display pause, hides the shown icon over 200 ms and hands the chain on to
 * IconHideCallback.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

class IconShowRunnable implements Runnable {
    final IconShowCallback callback;

    IconShowRunnable(IconShowCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.gridView.hideIcon(callback.iconIndex, false, 200, new IconHideCallback(this));
    }
}
