/*
 * Declares the one Retrofit call of this service: it posts a request body and gets back a
 * DataResponse that wraps a User.
 */
package com.telritra.android.maker.api;

import com.ixririo.libs.httpclient.data.DataResponse;
import com.telritra.android.maker.data.bean.network.User;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UserApi {

    @POST("api/UserApi/getUserInfo")
    Call<DataResponse<User>> getUserInfo(@Body RequestBody body);
}
