/*
 * Fetches a user's topic statistics from the server and hands the result to a LoadCallback,
 * through a lazily created singleton. fetchTopicStatistics posts {"user_id": n} as a JSON body
 * through ThemeApi and records the in-flight call in pendingCalls; both enqueue callbacks remove
 * it before reporting. A reply with code 0 and data is passed on. A successful HTTP reply without
 * those is logged and replaced by all-zero statistics, while HTTP errors and transport failures go
 * to onError.
 */
package com.telritra.android.maker.utils;

import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.telritra.android.callback.LoadCallback;
import com.telritra.android.maker.data.bean.network.TopicStatistics;
import com.telritra.android.maker.api.ThemeApi;
import com.telritra.android.util.EventCodes;
import com.ixririo.libs.httpclient.RetrofitClient;
import com.ixririo.libs.httpclient.ResponseParser;
import com.ixririo.libs.httpclient.data.BaseResponse;
import com.ixririo.libs.httpclient.data.DataResponse;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TopicStatisticsRepo {
    private static TopicStatisticsRepo instance;

    private ThemeApi api;
    private SparseArray<Call> pendingCalls;

    /**
     * Key for this repo's entries in pendingCalls. The constructor draws it and two more codes
     * from EventCodes but keeps only the first.
     */
    private final int requestId;

    private TopicStatisticsRepo() {
        requestId = EventCodes.nextCode();
        EventCodes.nextCode();
        EventCodes.nextCode();

        pendingCalls = new SparseArray<>();

        api = RetrofitClient.getInstance()
                .create(ThemeApi.class);
    }

    /**
     * Synchronized so that two threads calling at once still get a single instance.
     */
    public static synchronized TopicStatisticsRepo getInstance() {
        if (instance == null) {
            instance = new TopicStatisticsRepo();
        }
        return instance;
    }

    public void fetchTopicStatistics(final int userId, final LoadCallback<TopicStatistics> callback) {

        Map<String, Object> params = new HashMap<>();
        params.put("user_id", userId);

        String requestJsonString = new Gson().toJson(params);

        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                requestJsonString);

        Call<DataResponse<TopicStatistics>> call = api.getTopicStatistics(requestBody);
        // Every request uses the same requestId key, so a newer fetch replaces the older call in
        // pendingCalls and the first completion removes the entry.
        pendingCalls.put(requestId, call);
        call.enqueue(new Callback<DataResponse<TopicStatistics>>() {
            @Override
            public void onResponse(Call<DataResponse<TopicStatistics>> call, Response<DataResponse<TopicStatistics>> response) {
                // Removed before the null-callback check, so the entry is cleared even when no one
                // is listening.
                pendingCalls.remove(requestId);

                if (callback != null) {
                    if (response.isSuccessful()) {
                        if (response.body().code == 0 && response.body().data != null) {
                            callback.onSuccess(response.body().data);
                        } else {
                            // A server code other than 0, or missing data, is logged with the
                            // request JSON and then reported as success with all-zero statistics
                            // for this userId instead of as an error.
                            new NetErrorLogger<>().logNetError(
                                    response.toString()
                                            + " \n --> response.body().message == " + response.body().message
                                            + " \n --> response.body().code == " + response.body().code,
                                    null, new Gson().toJson(params));
                            // 统计数据不可用时回退为全零统计
                            callback.onSuccess(new TopicStatistics(userId, 0, 0, 0, 0));
                        }
                    } else {
                        DataResponse<TopicStatistics> body = response.body();
                        new NetErrorLogger<>().logNetError(
                                response.toString()
                                        + " \n --> response.body().message == " + (body != null ? body.message : null)
                                        + " \n --> response.body().code == " + (body != null ? body.code : null),
                                null, new Gson().toJson(params));
                        // Reads the error body for a message; when none is found, the fixed
                        // fallback text is sent with the HTTP status code.
                        BaseResponse data = ResponseParser.parseResponse(response);
                        String message = data != null && !TextUtils.isEmpty(data.message) ? data.message : "获取失败";
                        callback.onError(response.code(), message);
                    }
                }
            }

            @Override
            public void onFailure(Call<DataResponse<TopicStatistics>> call, Throwable t) {
                pendingCalls.remove(requestId);

                if (callback != null) {
                    // Transport failures, where there is no HTTP reply at all, are turned into a
                    // code and message by ErrorHandler.
                    callback.onError(ErrorHandler.getErrorCode(t), ErrorHandler.getErrorMessage(t));
                }
            }
        });
    }
}
