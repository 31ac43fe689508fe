package com.telritra.android.maker.api.callback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that hands every HTTP response, successful or not, to onResult; the caller
 * checks the status and body there. Transport failures still go to onFailure.
 */
public abstract class ResponseCallback<T> implements Callback<T> {

    public abstract void onResult(Call<T> call, Response<T> response);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        onResult(call, response);
    }
}
