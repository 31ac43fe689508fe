/*
 * Final step of the wrong-answer chain; it reaches the PlaybackStartCallback holding the remaining
 * count through three parent links.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

class ErrorIconResetCallback implements FragmentLearnStoryFive.CompleteCallback {

    final ErrorIconCallback parent;

    ErrorIconResetCallback(ErrorIconCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete() {
        // When remaining is 0, the score result is shown with both numbers 0. Otherwise the icons
        // are removed, the click board is reset and the next state is updated, so play continues.
        if (parent.parent.parent.remaining == 0) {
            parent.parent.parent.fragment.showScoreResult(0, 0, null, true);
        } else {
            parent.parent.parent.fragment.iconShower.removeAllViews();
            parent.parent.parent.fragment.clickBoard.reset();
            parent.parent.parent.fragment.updateNextState(true);
        }
    }
}
