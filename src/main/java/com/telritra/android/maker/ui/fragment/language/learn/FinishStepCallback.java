/*
 * Last link of the image-response chain. It reaches three parents back to the
 * ImageResponseCompleteCallback and plays result feedback with that callback's correct flag, index
 * and count.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

class FinishStepCallback implements FragmentLearnStoryFive.CompleteCallback {
    DeferredFinishRunnable parent;

    FinishStepCallback(DeferredFinishRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete() {
        parent.parent.parent.fragment.playResultFeedback(parent.parent.parent.correct,
                parent.parent.parent.index,
                parent.parent.parent.count);
    }
}
