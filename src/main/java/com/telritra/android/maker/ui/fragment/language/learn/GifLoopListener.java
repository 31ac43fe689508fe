/*
 * Handles each completed loop of an icon's GIF. From the icon type, the icon's own loop count and
 * the fragment's flags, it decides whether to stop, pause or hide the GIF and how the click board
 * shows voice playing. Check icons, and any icon in free compose mode, take one branch that also
 * marks group clicking. All other icons split into ASR content, inlay image and the rest. An inlay
 * image at loop count 2 can lead to onGifFinished through GifAdvanceDelayTask or
 * GifCompletionCallback.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

import android.view.View;

import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconType;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

class GifLoopListener implements AnimationListener {

    final FragmentLearnStoryFive fragment;
    final Icon icon;
    final GifDrawable gif;
    final GifImageView view;

    GifLoopListener(FragmentLearnStoryFive fragment, Icon icon, GifDrawable gif, GifImageView view) {
        this.fragment = fragment;
        this.icon = icon;
        this.gif = gif;
        this.view = view;
    }

    @Override
    public void onAnimationCompleted(int loopNumber) {
        // Branching uses icon.getLoopCount(), not the loopNumber argument.
        if (!icon.getIconType().equals(
                IconType.CheckIcon) && !fragment.isFreeComposeMode()) {
            if (icon.getIconType().equals(IconType.AsrContentIcon)) {
                // For ASR content: count 0 stops only if the view is not visible, count 1 stops
                // and shows frame 0, and any other count just stops.
                switch (icon.getLoopCount()) {
                    case 0:
                        if (view.getVisibility() != View.VISIBLE) {
                            gif.stop();
                        }
                        break;
                    case 1:
                        gif.stop();
                        view.setImageBitmap(gif.seekToFrameAndGet(0));
                        break;
                    default:
                        gif.stop();
                        break;
                }
            } else if (icon.getIconType().equals(
                    IconType.InlayImageIcon)) {
                if (icon.getLoopCount() == 2) {
                    gif.stop();
                    fragment.isInlayReady = true;
                    // With auto-advance disabled the method returns here. The view is hidden only
                    // if a group is pending, and the null callback means onGifFinished is not
                    // called on this path.
                    if (fragment.autoNextDisabled) {
                        if (fragment.isInlayReady && fragment.groupPending) {
                            fragment.hideGifView(view, null);
                        }
                        return;
                    }
                    // Without voice, hiding is delayed 600 ms. With voice, the view is hidden at
                    // once, but only while the curtain mask is visible.
                    if (icon.getVoice() == null) {
                        fragment.postDelayedTask(new GifAdvanceDelayTask(this), 600);
                    } else if (fragment.isInlayReady && fragment.isCurtainMaskVisible) {
                        fragment.hideGifView(view, new GifCompletionCallback(this));
                    }
                } else if (icon.getLoopCount() == 3) {
                    gif.pause();
                    // Voice playing is shown only while no group is pending. For example,
                    // groupPending true passes false.
                    fragment.clickBoard.setPlayingVoice(!fragment.groupPending);
                } else {
                    fragment.clickBoard.setPlayingVoice(!fragment.groupPending);
                }
            } else if (!fragment.isViewDestroyed()
                    && !icon.getIconType().equals(
                    IconType.CheckIcon)) {
                // Every other icon type turns voice playing off, as long as the view is not
                // destroyed.
                fragment.clickBoard.setPlayingVoice(false);
            }
        } else {
            fragment.groupClicking = true;
            // At count 2 the GIF pauses. With no voice or a pending group the active group fades
            // out; otherwise voice playing is shown.
            if (icon.getLoopCount() == 2) {
                gif.pause();
                if (icon.getVoice() == null) {
                    fragment.clickBoard.fadeOutItem(fragment.activeGroup);
                } else if (fragment.groupPending) {
                    fragment.clickBoard.fadeOutItem(fragment.activeGroup);
                } else {
                    fragment.clickBoard.setPlayingVoice(true);
                }
            } else {
                // Counts 3 and 1 mark a check icon's group as selected, and count 3 also pauses.
                // Every count other than 2 sets voice playing to the opposite of groupPending.
                if (icon.getLoopCount() == 3) {
                    gif.pause();
                    if (icon.getIconType().equals(
                            IconType.CheckIcon)) {
                        fragment.groupSelected = true;
                    }
                    fragment.clickBoard.setPlayingVoice(!fragment.groupPending);
                } else if (icon.getLoopCount() == 1) {
                    if (icon.getIconType().equals(
                            IconType.CheckIcon)) {
                        fragment.groupSelected = true;
                    }
                    fragment.clickBoard.setPlayingVoice(!fragment.groupPending);
                } else {
                    fragment.clickBoard.setPlayingVoice(!fragment.groupPending);
                }
            }
            // After the count handling above, free compose mode fades out the active group and
            // takes the GIF view out of layout whatever the count.
            if (fragment.isFreeComposeMode()) {
                fragment.clickBoard.fadeOutItem(fragment.activeGroup);
                gif.pause();
                view.setVisibility(View.GONE);
            }
        }
    }
}
