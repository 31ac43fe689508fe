/*
 * Shows the error response icon once group playback finishes in the wrong-answer chain, then hands
 * the icon's end to ErrorIconResetCallback.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

import com.telritra.android.bean.IconType;

class ErrorIconCallback implements FragmentLearnStoryFive.CompleteCallback {

    final PlaybackDelayCallback parent;

    ErrorIconCallback(PlaybackDelayCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete() {
        parent.parent.fragment.showIconOf(IconType.ErrorImageResponseIcon, new ErrorIconResetCallback(this));
    }
}
