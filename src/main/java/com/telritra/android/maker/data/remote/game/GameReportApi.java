/*
 * Declares the game-report calls: listing statistics by user, date, game and chapter, loading a
 * chapter or a user, and submitting a chapter result. Each method is void and hands its result to
 * a LoadCallback.
 */
package com.telritra.android.maker.data.remote.game;

import com.telritra.android.callback.LoadCallback;
import com.telritra.android.maker.data.bean.network.GameChapter;
import com.telritra.android.maker.data.bean.network.GameStatistcs;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.maker.data.remote.BaseApi;

import java.util.Date;
import java.util.List;

public interface GameReportApi extends BaseApi {
    void listStatistics(String userId, Date date, String gameId, int chapterId, LoadCallback<List<GameStatistcs>> callback);

    void loadChapter(String gameId, int chapterId, LoadCallback<GameChapter> callback);

    void loadUser(String userId, String token, LoadCallback<User> callback);

    /**
     * Each result metric is a plain int except the boolean icon, and the outcome comes back as a
     * Boolean in the callback.
     */
    void submitGameResult(String userId, String gameId, int chapterId, int dragObject, int placeTime, int duration, int stars, int dailyClear, boolean icon, LoadCallback<Boolean> callback);
}
