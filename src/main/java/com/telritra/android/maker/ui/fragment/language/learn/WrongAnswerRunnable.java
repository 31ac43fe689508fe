/*
 * Gives feedback for a wrong tap: switches the tip to the wrong image, plays the error sound and
 * fades the tip in, with WrongFadeCallback to run once the tip fades out again.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

import com.telritra.android.maker.R;

class WrongAnswerRunnable implements Runnable {
    final int iconId;
    final FragmentLearnTwo fragment;

    WrongAnswerRunnable(FragmentLearnTwo fragment, int iconId) {
        this.fragment = fragment;
        this.iconId = iconId;
    }

    @Override
    public void run() {
        fragment.ivTip.setBackgroundResource(R.mipmap.title_pic_wrong);
        fragment.soundPlayer.playResource(R.raw.error_bell, 0.4f, null, true);
        fragment.fadeInTip(new WrongFadeCallback(this));
    }
}
