/*
 * Runs when the result mask opened after the step audio has finished. It sends the stored position
 * and attempt to one of three result handlers, then clears the click and animation flags.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

class StepReadyCompletionCallback implements FragmentLearnStoryFive.CompleteCallback {

    final StepReadyCallback parent;

    StepReadyCompletionCallback(StepReadyCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete() {
        // In a child scene, a question already responded to goes to the score result, and any
        // other goes to handleTryResult. Otherwise handleAnswer takes it.
        if (parent.fragment.isChildScene) {
            if (parent.fragment.asrChildScene.isQuestionRespond()) {
                parent.fragment.showScoreResult(parent.position, parent.attempt, null, true);
            } else {
                parent.fragment.handleTryResult(parent.position, parent.attempt);
            }
        } else {
            parent.fragment.handleAnswer(parent.position, parent.attempt);
        }
        // Both flags must be set again before either showResultMask check opens another mask.
        parent.fragment.isClickEnabled = false;
        parent.fragment.isAnimating = false;
    }
}
