/*
 * Declares paged chapter lookups and a paged game search, each answering through a LoadCallback of
 * a list.
 */
package com.telritra.android.maker.data.remote.scene;

import com.telritra.android.callback.LoadCallback;
import com.telritra.android.maker.data.bean.network.Game;
import com.telritra.android.maker.data.bean.network.GameChapter;
import com.telritra.android.maker.data.remote.BaseApi;

import java.util.List;

public interface GameListApi extends BaseApi {
    void loadChapters(String gameId, String userId, String studentId, int page, LoadCallback<List<GameChapter>> callback);

    /**
     * Variant of loadChapters that takes a Game object instead of a game id string; the user,
     * student and page arguments are the same.
     */
    void loadChaptersForGame(Game game, String userId, String studentId, int page, LoadCallback<List<GameChapter>> callback);

    void searchGames(String keyword, String userId, int page, LoadCallback<List<Game>> callback);
}
