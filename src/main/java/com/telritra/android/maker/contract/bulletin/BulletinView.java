package com.telritra.android.maker.contract.bulletin;

import com.telritra.android.lifecycle.LifecycleListener;

/**
 * View for a single bulletin; version is passed with the id so the view knows which revision it
 * shows.
 */
public interface BulletinView extends LifecycleListener {
    void showBulletin(String bulletinId, String bulletinName, int version);
}
