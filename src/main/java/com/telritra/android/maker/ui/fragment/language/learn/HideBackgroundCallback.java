/*
 * Completion passed to finishGroupPlay by HideBackgroundDelayTask; calling it does nothing.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

class HideBackgroundCallback implements FragmentLearnStoryFive.CompleteCallback {

    HideBackgroundCallback(HideBackgroundDelayTask parent) {}

    @Override
    public void onComplete() {
    }
}
