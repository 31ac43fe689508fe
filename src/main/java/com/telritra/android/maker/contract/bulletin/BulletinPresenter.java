package com.telritra.android.maker.contract.bulletin;

import com.telritra.android.lifecycle.LifecycleListener;

/**
 * Presenter for the bulletin list; version is passed with the id so the view knows which page it
 * shows.
 */
public interface BulletinPresenter extends LifecycleListener {
    void showBulletin(String bulletinId, String bulletinName, int version);
}
