/*
 * Starts the wrong-answer chain. When its animation ends, it plays the first feedback resource
 * with 0.6f and a PlaybackDelayCallback that carries this object onward.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

import com.telritra.android.adapter.listener.AnimationEndCallback;
import com.telritra.android.maker.data.learn.StageResourceIds;

class PlaybackStartCallback implements AnimationEndCallback {

    final FragmentLearnStoryFive fragment;
    /**
     * ErrorIconResetCallback reads this count three links down; 0 there shows the score result
     * instead of resetting for another try.
     */
    final int remaining;

    PlaybackStartCallback(FragmentLearnStoryFive fragment, int remaining) {
        this.fragment = fragment;
        this.remaining = remaining;
    }

    @Override
    public void onFinish() {
        fragment.audioPlayer.playResource(StageResourceIds.feedbackAudioIds[0], 0.6f, new PlaybackDelayCallback(this), false);
    }
}
