/*
 * Runs when the result mask raised by AsrAnimationListener completes. It shows the try-again
 * control, then stores the listener's index and star count on the fragment: in child-scene fields
 * for a child scene, or in the main story's index and points fields otherwise. For the main story
 * it then plays either the question response or a commit-ok result animation. That animation's
 * completion hides the no-response image through NoResponseHideCallback.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

import com.telritra.android.maker.R;
import com.telritra.android.maker.data.learn.StageResourceIds;

class AsrCommitCallback implements FragmentLearnStoryFive.CompleteCallback {
    AsrAnimationListener parent;

    AsrCommitCallback(AsrAnimationListener parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete() {
        parent.fragment.showTryAgain();
        // In a child scene only the group index and star count are recorded; no sound or animation
        // follows here.
        if (parent.fragment.isChildScene) {
            parent.fragment.currentGroupIndex = parent.index;
            parent.fragment.currentChildStars = parent.stars;
        } else {
            parent.fragment.lastClickedIndex = parent.index;
            parent.fragment.endIndex = parent.index;
            parent.fragment.storyPoints = parent.stars;
            int audioRes;

            // Question-respond stories pause output progress before playing the response for this
            // index.
            if (parent.fragment.story.isQuestionRespond()) {
                parent.fragment.outputProgress.setPause(true);
                parent.fragment.playQuestionRespond(parent.index, false, null);
            } else {
                // The audio choice is the English or the cn commit-ok resource, depending on
                // isEnglishAudio().
                if (parent.fragment.isEnglishAudio()) {
                    audioRes = R.raw.audio_commit_ok;
                } else {
                    audioRes = R.raw.cn_audio_commit_ok;
                }
                parent.fragment.playResultAnimation(8,
                        parent.fragment.givAsrCommitComplete,
                        audioRes, StageResourceIds.okGifId,
                        new NoResponseHideCallback(this));
            }
        }
    }
}
