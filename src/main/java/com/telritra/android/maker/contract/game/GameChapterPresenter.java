package com.telritra.android.maker.contract.game;

import com.telritra.android.lifecycle.LifecycleListener;
import com.telritra.android.maker.data.bean.network.Game;

/**
 * Presenter for the chapters of a game. Both calls pass userId, studentId and page, so the
 * chapters are loaded for a given user.
 */
public interface GameChapterPresenter extends LifecycleListener {

    void showGame(Game game, String userId, String studentId, int page);

    /**
     * Opens a game by its id rather than by Game object.
     */
    void showGameItem(int gameId, String userId, String studentId, int page);
}
