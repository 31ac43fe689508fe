/*
 * Game record and statistics calls under api/GameApi/. submitGameRecord gets the plain wrapper,
 * getGameStatistics a list, and getGameChapter a single chapter.
 */
package com.telritra.android.maker.api;

import com.ixririo.libs.httpclient.data.BaseResponse;
import com.ixririo.libs.httpclient.data.DataResponse;
import com.ixririo.libs.httpclient.data.ListResponse;
import com.telritra.android.maker.data.bean.network.GameChapter;
import com.telritra.android.maker.data.bean.network.GameStatistcs;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GameApi {

    /**
     * Declares no payload type, so only the plain wrapper is parsed.
     */
    @POST("api/GameApi/submitGameRecord")
    Call<BaseResponse> submitGameRecord(@Body RequestBody body);

    @POST("api/GameApi/getGameStatistics")
    Call<ListResponse<GameStatistcs>> getGameStatistics(@Body RequestBody body);

    @POST("api/GameApi/getGameChapter")
    Call<DataResponse<GameChapter>> getGameChapter(@Body RequestBody body);
}
