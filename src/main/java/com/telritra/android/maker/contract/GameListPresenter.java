package com.telritra.android.maker.contract;

import com.telritra.android.lifecycle.LifecycleListener;

/**
 * Presenter for the game list; the title, subtitle and location id arrive in one call.
 */
public interface GameListPresenter extends LifecycleListener {
    void showGameList(String title, String subtitle, int locationID);
}
