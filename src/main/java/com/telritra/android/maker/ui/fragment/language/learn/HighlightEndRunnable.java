/*
 * Posted by IconGroupPlayCallback through postDelayedTask with 600 for a multi-icon group whose
 * first icon has a static, single-loop replacement. It removes the group from the click board and
 * clears the playing-voice flag.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

class HighlightEndRunnable implements Runnable {
    IconGroupPlayCallback parent;

    HighlightEndRunnable(IconGroupPlayCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.fragment.clickBoard.removeItem(parent.group);
        parent.fragment.clickBoard.setPlayingVoice(false);
    }
}
