package com.telritra.android.maker.ui.fragment.language.learn;

/**
 * Restarts the reveal sequence from currentIndex unless the view was destroyed during the
 * one-second wait.
 */
class RetryIconRunnable implements Runnable {
    final WrongFadeCallback callback;

    RetryIconRunnable(WrongFadeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (!this.callback.runnable.fragment.isViewDestroyed()) {
            FragmentLearnTwo fragment = this.callback.runnable.fragment;
            int i = fragment.iconOrder.get(fragment.currentIndex);
            FragmentLearnTwo fragment2 = this.callback.runnable.fragment;
            fragment.showIcon(i, fragment2.currentIndex == fragment2.iconOrder.size() - 1);
        }
    }
}
