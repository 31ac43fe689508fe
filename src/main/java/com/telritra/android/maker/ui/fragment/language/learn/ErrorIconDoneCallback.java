/*
 * Runs after the error image response icon has been shown. It finishes group play with both flags
 * true and continues in PlayRecordCallback.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

class ErrorIconDoneCallback implements FragmentLearnStoryFive.CompleteCallback {
    ErrorResponseCompleteCallback parent;

    ErrorIconDoneCallback(ErrorResponseCompleteCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete() {
        parent.fragment.finishGroupPlay(true, true, new PlayRecordCallback(this));
    }
}
