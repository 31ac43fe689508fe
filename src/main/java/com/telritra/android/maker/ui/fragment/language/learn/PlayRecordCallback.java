/*
 * Runs after finishGroupPlay is called from ErrorIconDoneCallback and reads the correct flag two
 * parents up. When correct, it fades in the play-record button; the last argument is true in the
 * main story, or for POSITION_DEFAULT corners in a child scene. When wrong, it plays negative
 * result feedback with index and count 0.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

import com.telritra.android.enums.FourCornersType;

class PlayRecordCallback implements FragmentLearnStoryFive.CompleteCallback {
    ErrorIconDoneCallback parent;

    PlayRecordCallback(ErrorIconDoneCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete() {
        if (parent.parent.correct) {
            if (parent.parent.fragment.isChildScene) {
                parent.parent.fragment.fadeInView(parent.parent.fragment.btnPlayRecord, true,
                        parent.parent.fragment.childScene.getFourCornersType()
                                == FourCornersType.POSITION_DEFAULT);
            } else {
                parent.parent.fragment.fadeInView(parent.parent.fragment.btnPlayRecord, true, true);
            }
        } else {
            parent.parent.fragment.playResultFeedback(false, 0, 0);
        }
    }
}
