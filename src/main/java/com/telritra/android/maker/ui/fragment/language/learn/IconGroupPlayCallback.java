/*
 * Runs when an icon group finishes playing on the click board and decides what the board does with
 * that group next. It first signals completion through the shared one-element array and the
 * fragment's groupPending flag. It then branches on whether the group holds one icon or several,
 * on whether the first icon is a CheckIcon or free-compose mode is on, and on that icon's
 * replacement image type and loop count. Depending on these, the group is faded out, removed (at
 * once or after a delay) or marked selected, and in many branches the playing-voice flag is
 * cleared. In a child scene it finally shows the tips icon once no groups are visible and a click
 * is pending.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.IconType;
import com.telritra.android.enums.ElementType;

class IconGroupPlayCallback implements FragmentLearnStoryFive.CompleteCallback {
    FragmentLearnStoryFive fragment;
    /**
     * One-element array shared with whoever passed it in; element 0 is set true on completion so
     * that holder can see it.
     */
    boolean[] completed;
    IconGroup group;

    IconGroupPlayCallback(FragmentLearnStoryFive fragment, boolean[] completed,
                          IconGroup group) {
        this.fragment = fragment;
        this.completed = completed;
        this.group = group;
    }

    @Override
    public void onComplete() {
        fragment.clickBoard.hideFirstTip();
        completed[0] = true;
        fragment.groupPending = true;
        // Single-icon group: this first and only icon decides the outcome.
        if (group.getIcons().size() == 1) {
            Icon icon = group.getIcons().get(0);
            if (icon.getIconType().equals(IconType.CheckIcon) || fragment.isFreeComposeMode()) {
                // Without a replacement image the group just fades out.
                if (icon.getReplacementImage() == null) {
                    fragment.clickBoard.fadeOutItem(group);
                } else {
                    // A dynamic replacement with loop count 1 fades out only while groupClicking
                    // is set; otherwise nothing changes here.
                    if (icon.getLoopCount() == 1
                            && icon.getReplacementImage()
                            .getElementType().equals(ElementType.DYNAMIC)) {
                        if (fragment.groupClicking) {
                            fragment.clickBoard.fadeOutItem(group);
                        }
                    } else if (icon.getReplacementImage()
                            .getElementType().equals(ElementType.DYNAMIC)
                            && icon.isShowFirstFrameOnly()) {
                        // Reached for a dynamic replacement shown as first frame only, with a loop
                        // count other than 1 (loop count 1 was taken above).
                        fragment.clickBoard.fadeOutItem(group);
                    } else if (icon.getReplacementImage().getElementType()
                            .equals(ElementType.STATIC)) {

                        // Static replacement: a loop count of 1 removes the group at once; any
                        // other loop count keeps it and marks it selected.
                        if (icon.getLoopCount() == 1) {
                            fragment.clickBoard.removeItem(group);
                            fragment.clickBoard.setPlayingVoice(false);
                        } else {
                            fragment.groupSelected = true;
                            fragment.clickBoard.setPlayingVoice(false);
                            fragment.clickBoard.hideFirstTip();
                        }
                    } else {
                        // Any other case, such as a dynamic replacement that is not
                        // first-frame-only and whose loop count is not 1, marks the group
                        // selected.
                        fragment.groupSelected = true;
                        fragment.clickBoard.setPlayingVoice(false);
                    }
                }
            } else {
                // Neither a CheckIcon nor free-compose mode, so only the voice flag is cleared.
                fragment.clickBoard.setPlayingVoice(false);
            }
        } else {
            // Multi-icon group: only the first icon is inspected; the remaining icons do not
            // affect the branch.
            Icon icon = group.getIcons().get(0);
            if (icon.getIconType().equals(IconType.CheckIcon) || fragment.isFreeComposeMode()) {
                // The first tip is hidden here only when clickCount is 0 and autoNextDisabled is
                // false.
                if (fragment.clickCount == 0 && !fragment.autoNextDisabled) {
                    fragment.clickBoard.hideFirstTip();
                }
                if (icon.getReplacementImage() != null) {
                    // Static with loop count 1 removes the group after a delay through
                    // HighlightEndRunnable, unlike the immediate removal in the single-icon case.
                    // Static with loop count -1 marks it selected. Any other static loop count
                    // changes nothing.
                    if (icon.getReplacementImage().getElementType() == ElementType.STATIC
                            && icon.getLoopCount() == 1) {
                        fragment.postDelayedTask(new HighlightEndRunnable(this), 600);
                    } else if (icon.getReplacementImage()
                            .getElementType() == ElementType.STATIC
                            && icon.getLoopCount() == -1) {
                        fragment.groupSelected = true;
                        fragment.clickBoard.setPlayingVoice(false);
                    } else if (icon.getReplacementImage()
                            .getElementType() == ElementType.DYNAMIC) {
                        // A dynamic replacement keeps the voice flag on unless groupClicking is
                        // set; a loop count of 0 also marks the group selected.
                        fragment.clickBoard.setPlayingVoice(!fragment.groupClicking);
                        if (icon.getLoopCount() == 0) {
                            fragment.groupSelected = true;
                        }
                    }
                } else {
                    // With no replacement image the group is removed outright, where the
                    // single-icon case fades it instead.
                    fragment.clickBoard.removeItem(group);
                    fragment.clickBoard.setPlayingVoice(false);
                }
            } else {
                fragment.clickBoard.setPlayingVoice(false);
            }
        }
        if (fragment.isChildScene) {
            // Counts the child scene's groups that filterVisibleGroups keeps. When that count is 0
            // and clickPending is set, the tips icon is shown.
            int count = fragment.filterVisibleGroups(fragment.childScene
                    .getIconGroups())
                    .size();
            if (count == 0 && fragment.clickPending) {
                fragment.showTipsIcon();
            }
        }
    }
}
