/*
 * Completion of the commit-ok result animation started by AsrCommitCallback. It hides the
 * no-response image, skipping the view access if the fragment's view is already destroyed.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

import android.view.View;

class NoResponseHideCallback implements FragmentLearnStoryFive.CompleteCallback {
    AsrCommitCallback parent;

    NoResponseHideCallback(AsrCommitCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete() {
        if (!parent.parent.fragment.isViewDestroyed()) {
            parent.parent.fragment.ivNoResponse.setVisibility(View.GONE);
        }
    }
}
