/*
 * Game catalogue calls under api/GameService/, each answered with a list.
 */
package com.telritra.android.maker.api;

import com.ixririo.libs.httpclient.data.ListResponse;
import com.telritra.android.maker.data.bean.network.Game;
import com.telritra.android.maker.data.bean.network.GameChapter;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GameService {

    /**
     * Takes no parameter, so Retrofit still sends a POST, with an empty body.
     */
    @POST("api/GameService/getGames")
    Call<ListResponse<Game>> getGames();

    @POST("api/GameService/getUserGames")
    Call<ListResponse<Game>> getUserGames(@Body RequestBody body);

    /**
     * Chapters come back as a list here, while GameApi.getGameChapter yields one.
     */
    @POST("api/GameService/getGameChapters")
    Call<ListResponse<GameChapter>> getGameChapters(@Body RequestBody body);
}
