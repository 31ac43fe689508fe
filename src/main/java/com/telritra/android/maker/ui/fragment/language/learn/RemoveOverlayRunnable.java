/*
 * Posted by VideoPlayerCompleteListener. It removes the fragment's current header view from
 * iconShower, then records the listener's header as the fragment's new headerView.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

class RemoveOverlayRunnable implements Runnable {
    VideoPlayerCompleteListener parent;

    RemoveOverlayRunnable(VideoPlayerCompleteListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // Any exception from removal is swallowed, and the finally block still installs the new
        // header, so headerView is replaced even when removal fails.
        try {
            if (parent.fragment.headerView != null) {
                parent.fragment.iconShower.removeView(parent.fragment.headerView);
            }
        } catch (Exception e) {

        } finally {
            parent.fragment.headerView = parent.header;
        }
    }
}
