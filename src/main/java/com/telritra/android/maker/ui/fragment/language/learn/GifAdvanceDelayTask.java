/*
 * Posted 600 ms after an inlay GIF without voice reaches loop count 2. It hides the view, then
 * reports the GIF finished.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

class GifAdvanceDelayTask implements Runnable {

    final GifLoopListener parent;

    GifAdvanceDelayTask(GifLoopListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.fragment.hideGifView(parent.view, new GifAdvanceCompletionCallback(this));
    }
}
