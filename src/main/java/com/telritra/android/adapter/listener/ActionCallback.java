package com.telritra.android.adapter.listener;

/**
 * Called once when an animated step (such as showing or hiding a tip) has finished.
 */
public interface ActionCallback {

    void onAction();
}
