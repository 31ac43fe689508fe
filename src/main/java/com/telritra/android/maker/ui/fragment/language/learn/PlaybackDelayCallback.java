/*
 * When the feedback audio ends, finishes group play and passes ErrorIconCallback along, so the
 * error icon is shown next.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

import com.telritra.android.util.AudioPlayer;

class PlaybackDelayCallback implements AudioPlayer.PlayCompleteListener {


    final PlaybackStartCallback parent;

    PlaybackDelayCallback(PlaybackStartCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete(long forkNumberIndex) {
        parent.fragment.finishGroupPlay(true, false, new ErrorIconCallback(this));
    }
}
