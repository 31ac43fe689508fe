/*
 * A Retrofit interface obtained through RetrofitClient.create. Its one call posts the caller's
 * request body and parses the answer into a list of Image.
 */
package com.telritra.android.maker.api;

import com.ixririo.libs.httpclient.data.ListResponse;
import com.telritra.android.maker.data.bean.Image;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiService {

    @POST("api/ApiService/getImageList")
    Call<ListResponse<Image>> getImageList(@Body RequestBody body);
}
