/*
 * Decides how a result continues after its mask completes. If the fragment has an
 * ImageResponseIcon group, it hides the mask and shows that icon; feedback then arrives later
 * through ShowFinishCallback, DeferredFinishRunnable and FinishStepCallback. Otherwise result
 * feedback plays at once with the stored correct flag, index and count.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

import com.telritra.android.bean.IconType;

class ImageResponseCompleteCallback implements FragmentLearnStoryFive.CompleteCallback {
    FragmentLearnStoryFive fragment;
    boolean correct;
    int index;
    int count;

    ImageResponseCompleteCallback(FragmentLearnStoryFive fragment, boolean correct,
                                  int index, int count) {
        this.fragment = fragment;
        this.correct = correct;
        this.index = index;
        this.count = count;
    }

    @Override
    public void onComplete() {
        if (fragment.findGroupOfType(IconType.ImageResponseIcon) != null) {
            fragment.hideResultMask();
            fragment.showIconOf(IconType.ImageResponseIcon, new ShowFinishCallback(this));
        } else {
            fragment.playResultFeedback(correct, index, count);
        }
    }
}
