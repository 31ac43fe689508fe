/*
 * Removes the view held by the FadeOutTask, reached through two parent links, from iconShower, and
 * skips a null view.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

class IconRemovalTask implements Runnable {

    final IconRemovalAnimationListener parent;

    IconRemovalTask(IconRemovalAnimationListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        if (parent.parent.view != null) {
            parent.parent.fragment.iconShower.removeView(parent.parent.view);
        }
    }
}
