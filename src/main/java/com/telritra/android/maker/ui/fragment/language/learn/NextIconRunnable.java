package com.telritra.android.maker.ui.fragment.language.learn;

/**
 * Advances currentIndex, then reveals that icon. It marks the icon as last when the new index is
 * the final entry of iconOrder.
 */
class NextIconRunnable implements Runnable {
    final IconHideCallback hideCallback;

    NextIconRunnable(IconHideCallback hideCallback) {
        this.hideCallback = hideCallback;
    }

    @Override
    public void run() {
        FragmentLearnTwo fragment = this.hideCallback.runnable.callback.fragment;
        int i = ++fragment.currentIndex;
        int i2 = fragment.iconOrder.get(i);
        FragmentLearnTwo fragment2 = this.hideCallback.runnable.callback.fragment;
        fragment.showIcon(i2, fragment2.currentIndex == fragment2.iconOrder.size() - 1);
    }
}
