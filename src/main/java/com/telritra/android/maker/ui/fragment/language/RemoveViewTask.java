/*
 * Removes a finished flying-star view from its layout once StarAnimListener posts it, and skips
 * the removal when the fragment's view has already been destroyed.
 */
package com.telritra.android.maker.ui.fragment.language;

class RemoveViewTask implements Runnable {
    final StarAnimListener animListener;

    RemoveViewTask(StarAnimListener monitor) {
        this.animListener = monitor;
    }

    @Override
    public void run() {
        if(!animListener.fragment.isViewDestroyed()){
            animListener.layout.removeView(animListener.clonedStar);
        }
    }
}
