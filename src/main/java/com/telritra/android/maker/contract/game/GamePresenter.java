/*
 * View interface whose presenter type is GameStatView; it can clear or refresh the game and load a
 * chapter or a user.
 */
package com.telritra.android.maker.contract.game;

import com.telritra.android.common.view.PresenterView;
import com.telritra.android.maker.data.bean.network.GameChapter;
import com.telritra.android.maker.data.bean.network.User;

public interface GamePresenter extends PresenterView<GameStatView> {

    void clearGame();

    void refreshGame();

    void loadGameChapter(GameChapter chapter);

    void loadGameUser(User user);
}
