package com.telritra.android.maker.contract.game;

import com.telritra.android.lifecycle.LifecycleListener;
import com.telritra.android.maker.data.bean.network.Game;

/**
 * Presenter for the chapters of a game. Both calls pass level, uid and userId, so the chapters are
 * loaded for a given user.
 */
public interface GameChapterPresenter extends LifecycleListener {

    void showGame(Game game, String level, String uid, int userId);

    /**
     * Opens a game by its list position i rather than by Game object.
     */
    void showGameItem(int i, String level, String uid, int userId);
}
