/*
 * Audio completion listener that ignores the played duration and raises the result mask.
 * ContinueAfterTickRunnable then sends the stored index and position to the click or answer
 * handler.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

import com.telritra.android.util.AudioPlayer;

class ProgressTickListener implements AudioPlayer.PlayCompleteListener {
    FragmentLearnStoryFive fragment;
    int index;
    int position;

    ProgressTickListener(FragmentLearnStoryFive fragment, int index, int position) {
        this.fragment = fragment;
        this.index = index;
        this.position = position;
    }

    @Override
    public void onComplete(long duration) {
        fragment.showResultMask(new ContinueAfterTickRunnable(this));
    }
}
