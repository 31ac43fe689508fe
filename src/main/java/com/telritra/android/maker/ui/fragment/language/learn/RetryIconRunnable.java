/*
 * Restarts the demo after a wrong answer by revealing the icon at currentIndex, which
 * WrongFadeCallback has just reset to 0, unless the fragment's view has been destroyed.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

class RetryIconRunnable implements Runnable {
    final WrongFadeCallback callback;

    RetryIconRunnable(WrongFadeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (!this.callback.runnable.fragment.isViewDestroyed()) {
            FragmentLearnTwo fragment = this.callback.runnable.fragment;
            int iconIndex = fragment.iconOrder.get(fragment.currentIndex);
            fragment.showIcon(iconIndex, fragment.currentIndex == fragment.iconOrder.size() - 1);
        }
    }
}
