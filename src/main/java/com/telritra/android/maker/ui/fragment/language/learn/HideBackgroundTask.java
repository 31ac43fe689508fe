/*
 * Posts HideBackgroundDelayTask with a 50 ms delay. That task clears the background, and
 * finishGroup decides whether it also finishes group play.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

class HideBackgroundTask implements Runnable {

    final FragmentLearnStoryFive fragment;
    final boolean finishGroup;

    HideBackgroundTask(FragmentLearnStoryFive fragment, boolean finishGroup) {
        this.fragment = fragment;
        this.finishGroup = finishGroup;
    }

    @Override
    public void run() {
        fragment.postDelayedTask(new HideBackgroundDelayTask(this), 50);
    }
}
