/*
 * Receives game results keyed by a user id: full statistics in one call, plus the game count and
 * game name.
 */
package com.telritra.android.maker.contract.game;

import com.telritra.android.lifecycle.LifecycleListener;

public interface GameStatView extends LifecycleListener {
    void showGameStat(String uid, String level, int totalTime, int correct, int star, int stars, int score, int total, boolean isComplete);

    void showGameCount(String uid, int gameCount);

    void showGameName(String gameId, String gameName);
}
