package com.telritra.android.adapter.listener;

/**
 * Called once when an animation (show, hide or fade of a view) has finished.
 */
public interface AnimationEndCallback {
    void onFinish();
}
