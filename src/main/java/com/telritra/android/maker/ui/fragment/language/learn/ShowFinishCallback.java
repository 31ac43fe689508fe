/*
 * Runs after the ImageResponseIcon has been shown. It posts a DeferredFinishRunnable, so the
 * result mask is raised in a later posted task rather than inside this callback.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

class ShowFinishCallback implements FragmentLearnStoryFive.CompleteCallback {
    ImageResponseCompleteCallback parent;

    ShowFinishCallback(ImageResponseCompleteCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete() {
        parent.fragment.postTask(new DeferredFinishRunnable(this));
    }
}
