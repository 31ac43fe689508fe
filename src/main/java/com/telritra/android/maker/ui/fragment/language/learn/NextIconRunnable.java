/*
 * Advances currentIndex and reveals the icon at that step of iconOrder, flagging it as last at the
 * final entry. For example, with three entries, reaching index 2 marks the last.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

class NextIconRunnable implements Runnable {
    final IconHideCallback hideCallback;

    NextIconRunnable(IconHideCallback hideCallback) {
        this.hideCallback = hideCallback;
    }

    @Override
    public void run() {
        FragmentLearnTwo fragment = this.hideCallback.runnable.callback.fragment;
        int index = ++fragment.currentIndex;
        int iconIndex = fragment.iconOrder.get(index);
        fragment.showIcon(iconIndex, fragment.currentIndex == fragment.iconOrder.size() - 1);
    }
}
