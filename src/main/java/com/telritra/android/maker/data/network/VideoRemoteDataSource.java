/*
 * Fetches a video count for one scene result detail id by posting a JSON body through the score
 * service, and reports the outcome to a LoadCallback. The call is stored in the calls map under
 * this instance's single requestId, so a new request on the same object replaces the earlier
 * entry, and the failure path removes it. A 2xx body with code 0 yields its data and a non-zero
 * code becomes an error. A non-2xx response has its error body parsed where possible and logged
 * before the callback is told.
 */
package com.telritra.android.maker.data.network;

import android.util.SparseArray;

import com.google.gson.Gson;
import com.telritra.android.callback.LoadCallback;
import com.telritra.android.maker.api.ScoreService;
import com.telritra.android.maker.data.bean.network.VideoCountBean;
import com.telritra.android.maker.data.remote.topic.VideoApi;
import com.telritra.android.maker.utils.ErrorHandler;
import com.telritra.android.maker.utils.NetErrorLogger;
import com.telritra.android.util.IdGenerator;
import com.ixririo.libs.httpclient.RetrofitClient;
import com.ixririo.libs.httpclient.data.DataResponse;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoRemoteDataSource implements VideoApi {
    /**
     * Drawn once, when the object is built; every getVideoCount call on this instance reuses it as
     * its key in calls.
     */
    public final int requestId = IdGenerator.nextId();


    private SparseArray<Call> calls = new SparseArray<>();
    private ScoreService api = RetrofitClient.getInstance().create(ScoreService.class);

    @Override
    public void getVideoCount(int scene_result_detail_id, LoadCallback<VideoCountBean> callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("scene_result_detail_id", scene_result_detail_id);

        // The map becomes a one-field JSON object, e.g. an id of 42 is sent as
        // {"scene_result_detail_id":42}.
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(param));

        Call<DataResponse<VideoCountBean>> call = api.getVideoCount(body);
        calls.put(requestId, call);
        call.enqueue(new Callback<DataResponse<VideoCountBean>>() {
            @Override
            public void onFailure(Call<DataResponse<VideoCountBean>> call, Throwable t) {
                calls.remove(requestId);
                if (callback != null) {
                    callback.onError(ErrorHandler.getErrorCode(t), ErrorHandler.getErrorMessage(t));
                }
            }

            @Override
            public void onResponse(Call<DataResponse<VideoCountBean>> call, Response<DataResponse<VideoCountBean>> response) {
                if (response.isSuccessful()) {
                    // A 2xx status alone is not success: only body code 0 passes the data on, and
                    // any other code goes to onError with the server's own code and message.
                    if (response.body().code == 0) {
                        callback.onSuccess(response.body().data);
                    } else {
                        callback.onError(response.body().code, response.body().message);
                    }
                } else {
                    DataResponse errorData = null;
                    // A malformed error body makes Gson throw; catching it keeps the request
                    // ending in onError, just without server details.
                    try {
                        if (response.errorBody() != null) {
                            errorData = new Gson().fromJson(response.errorBody().charStream(), DataResponse.class);
                        }
                    } catch (RuntimeException e) {
                        errorData = null;
                    }
                    new NetErrorLogger<>().logNetError(response.toString()
                                    + " \n --> response.body().message == " + (errorData != null ? errorData.message : null)
                                    + " \n --> response.body().code == " + (errorData != null ? errorData.code : null), null,
                            new Gson().toJson(param));
                    // Prefers the server's code and message when the error body could be parsed,
                    // otherwise falls back to the HTTP status with no message.
                    callback.onError(errorData != null ? errorData.code : response.code(),
                            errorData != null ? errorData.message : null);
                }

            }
        });
    }

    @Override
    public void cancelRequests() {

    }
}
