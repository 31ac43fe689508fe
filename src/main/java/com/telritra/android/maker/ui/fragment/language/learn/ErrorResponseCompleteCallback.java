/*
 * Continues after a response mask completes. If the fragment has an ErrorImageResponseIcon group,
 * it hides the mask with a fade and shows that icon, leaving the rest to ErrorIconDoneCallback and
 * then PlayRecordCallback. Otherwise it acts at once: it fades in the play-record button when
 * correct, or plays negative result feedback with index and count 0.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

import com.telritra.android.bean.IconType;
import com.telritra.android.enums.FourCornersType;

class ErrorResponseCompleteCallback implements FragmentLearnStoryFive.CompleteCallback {
    FragmentLearnStoryFive fragment;
    boolean correct;

    ErrorResponseCompleteCallback(FragmentLearnStoryFive fragment, boolean correct) {
        this.fragment = fragment;
        this.correct = correct;
    }

    @Override
    public void onComplete() {
        if (fragment.findGroupOfType(IconType.ErrorImageResponseIcon) != null) {
            fragment.hideWithFade(fragment.vResultMask);
            fragment.showIconOf(IconType.ErrorImageResponseIcon, new ErrorIconDoneCallback(this));
        } else {
            if (correct) {
                if (fragment.isChildScene) {
                    // The last argument is true only for POSITION_DEFAULT corners in a child
                    // scene, and always true in the main story.
                    fragment.fadeInView(fragment.btnPlayRecord, true, fragment
                            .childScene.getFourCornersType() == FourCornersType.POSITION_DEFAULT);
                } else {
                    fragment.fadeInView(fragment.btnPlayRecord, true, true);
                }
            } else {
                fragment.playResultFeedback(false, 0, 0);
            }
        }
    }
}
