/*
 * Reports the GIF finished to the fragment once GifAdvanceDelayTask has hidden the inlay GIF view.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

class GifAdvanceCompletionCallback implements FragmentLearnStoryFive.CompleteCallback {

    final GifAdvanceDelayTask parent;

    GifAdvanceCompletionCallback(GifAdvanceDelayTask parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete() {
        parent.parent.fragment.onGifFinished();
    }
}
