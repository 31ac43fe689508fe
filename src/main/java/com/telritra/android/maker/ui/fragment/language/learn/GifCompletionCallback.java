/*
 * Reports the GIF finished once an inlay GIF with voice has been hidden while the curtain mask was
 * visible.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

class GifCompletionCallback implements FragmentLearnStoryFive.CompleteCallback {

    final GifLoopListener parent;

    GifCompletionCallback(GifLoopListener parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete() {
        parent.fragment.onGifFinished();
    }
}
