/*
 * Runs when an icon's reveal animation ends and keeps it on screen for 600 ms by scheduling an
 * IconShowRunnable, carrying the fragment, grid position and last-icon flag down the chain.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

import com.telritra.android.adapter.listener.AnimationEndCallback;

class IconShowCallback implements AnimationEndCallback {
    final FragmentLearnTwo fragment;
    final int iconIndex;
    final boolean isLast;

    IconShowCallback(FragmentLearnTwo fragment, int iconIndex, boolean isLast) {
        this.fragment = fragment;
        this.iconIndex = iconIndex;
        this.isLast = isLast;
    }

    @Override
    public void onFinish() {
        int delayMillis = 600;
        fragment.postDelayedTask(new IconShowRunnable(this), delayMillis);
    }
}
