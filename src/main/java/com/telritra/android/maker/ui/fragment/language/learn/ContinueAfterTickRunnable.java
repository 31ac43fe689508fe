/*
 * Completion callback for the result mask raised by ProgressTickListener. It forwards the stored
 * index and position to handleClick (with false) in a child scene, or to handleAnswer for the main
 * story.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

class ContinueAfterTickRunnable implements FragmentLearnStoryFive.CompleteCallback {
    ProgressTickListener parent;

    ContinueAfterTickRunnable(ProgressTickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete() {
        if (parent.fragment.isChildScene) {
            parent.fragment.handleClick(parent.index, parent.position,
                    false);
        } else {
            parent.fragment.handleAnswer(parent.index, parent.position);
        }
    }
}
