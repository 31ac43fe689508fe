/*
 * Runs after hideCurtain finishes for a main-story group. It disables the next button, updates
 * that button's loading indicator, and plays the group at the stored index with false.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

class SceneAdvanceCallback implements FragmentLearnStoryFive.CompleteCallback {
    SceneGroupCompleteCallback parent;

    SceneAdvanceCallback(SceneGroupCompleteCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete() {
        parent.fragment.btnNext.setEnabled(false);
        parent.fragment.updateLoadingIndicator(parent.fragment.btnNext);
        parent.fragment.playGroup(parent.group, parent.index, false);
    }
}
