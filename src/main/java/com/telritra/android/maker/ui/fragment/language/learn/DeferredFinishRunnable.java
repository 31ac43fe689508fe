/*
 * Posted by ShowFinishCallback; when run it raises the result mask, and FinishStepCallback turns
 * that mask's completion into result feedback.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

class DeferredFinishRunnable implements Runnable {
    ShowFinishCallback parent;

    DeferredFinishRunnable(ShowFinishCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.parent.fragment.showResultMask(new FinishStepCallback(this));
    }
}
