/*
 * Uploads face data through ApiService2 as a JSON body and reports the result to a LoadCallback,
 * keeping each in-flight call in a SparseArray so that cancelRequests can cancel them all at once.
 * Each reportEvent call draws a fresh callId, so overlapping uploads get separate entries and each
 * call's callbacks remove only their own entry when it finishes. A 2xx body with code 0 is passed
 * whole to onSuccess. A non-zero code or a non-2xx status is logged with the request parameters
 * and turned into onError.
 */
package com.telritra.android.maker.data.network.school;

import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.telritra.android.callback.LoadCallback;
import com.telritra.android.maker.api.ApiService2;
import com.telritra.android.maker.data.remote.account.MiscApi;
import com.telritra.android.maker.utils.ErrorHandler;
import com.telritra.android.maker.utils.NetErrorLogger;
import com.telritra.android.util.IdGenerator;
import com.ixririo.libs.httpclient.ResponseParser;
import com.ixririo.libs.httpclient.RetrofitClient;
import com.ixririo.libs.httpclient.data.BaseResponse;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FaceRemoteDataSource implements MiscApi {
    public final int requestId = IdGenerator.nextId();


    private SparseArray<Call> calls = new SparseArray<>();
    private ApiService2 api = RetrofitClient.getInstance().create(ApiService2.class);

    @Override
    public void cancelRequests() {
        // Walks the stored calls by index and cancels each one not already cancelled, then empties
        // the map so later completions have nothing left to remove.
        for (int i = 0; i < calls.size(); i++) {
            Call call = calls.valueAt(i);
            if (call != null && !call.isCanceled()) {
                call.cancel();
            }
        }
        calls.clear();
    }

    @Override
    public void reportEvent(int type, String eventName, LoadCallback<BaseResponse> callback) {
        Map<String, Object> param = new HashMap<>();
        // The type argument is sent under "user_id" and eventName under "face_base64", e.g. type 7
        // and "abc" serialise to a JSON object holding "user_id":7 and "face_base64":"abc".
        param.put("user_id", type);
        param.put("face_base64", eventName);
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(param));

        Call<BaseResponse> call = api.uploadFace(body);
        // A new id per call, captured by the callback, so finishing one upload removes only its
        // own entry even when several uploads overlap.
        final int callId = IdGenerator.nextId();
        calls.put(callId, call);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                calls.remove(callId);
                if (callback != null) {
                    callback.onError(ErrorHandler.getErrorCode(t), ErrorHandler.getErrorMessage(t));
                }
            }

            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // The entry is removed before the callback check, so it is cleared even when no
                // callback was given.
                calls.remove(callId);
                if (callback != null) {
                    if (response.isSuccessful()) {
                        // The whole BaseResponse is handed to onSuccess, not just a data field,
                        // because this endpoint's response type carries only code and message.
                        if (response.body().code == 0) {
                            callback.onSuccess(response.body());
                        } else {
                            new NetErrorLogger<>().logNetError(response.toString()
                                            + " \n --> response.body().message == " + response.body().message
                                            + " \n --> response.body().code == " + response.body().code, null,
                                    new Gson().toJson(param));
                            callback.onError(response.body().code, response.body().message);
                        }
                    } else {
                        new NetErrorLogger<>().logNetError(response.toString()
                                        + " \n --> response.body().message == " + (response.body() != null ? response.body().message : null)
                                        + " \n --> response.body().code == " + (response.body() != null ? response.body().code : null), null,
                                new Gson().toJson(param));
                        // On a non-2xx status the HTTP status is reported as the code. The
                        // server's message replaces the fixed default only when the parsed error
                        // body has a non-empty message, e.g. a 500 with an unparseable body gives
                        // onError(500, default text).
                        BaseResponse errorResponse = ResponseParser.parseResponse(response);
                        int code = response.code();
                        String message = "获取失败";
                        if (errorResponse != null) {
                            if (!TextUtils.isEmpty(errorResponse.message)) {
                                message = errorResponse.message;
                            }
                        }
                        callback.onError(code, message);
                    }
                }
            }
        });
    }
}
