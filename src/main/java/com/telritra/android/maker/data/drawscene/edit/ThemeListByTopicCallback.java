/*
 * Receives the response of a topic-filtered theme list request. It clears the list entry in
 * pendingCalls. A successful code-0 reply becomes a list that ThemeListByTopicLoader enriches on a
 * background thread. Server and HTTP errors go straight to the caller's LoadCallback. The request
 * parameters are kept only to attach them, as JSON, to network error logs.
 */
package com.telritra.android.maker.data.drawscene.edit;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.telritra.android.executor.TaskManager;
import com.telritra.android.maker.data.bean.network.Theme;
import com.telritra.android.maker.utils.ErrorHandler;
import com.telritra.android.maker.utils.NetErrorLogger;
import com.ixririo.libs.httpclient.ResponseParser;
import com.ixririo.libs.httpclient.data.BaseResponse;
import com.ixririo.libs.httpclient.data.TopicResponse;
import com.telritra.android.callback.LoadCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ThemeListByTopicCallback implements Callback<TopicResponse<Theme>> {
    final ThemeRemoteRepository outer;

    final LoadCallback callback;
    final HashMap params;

    ThemeListByTopicCallback(ThemeRemoteRepository outer, LoadCallback callback, HashMap params) {

        this.outer = outer;
        this.callback = callback;
        this.params = params;
    }

    @Override
    public void onResponse(Call<TopicResponse<Theme>> call, Response<TopicResponse<Theme>> response) {
        // themeListId is also the key used by listThemes, so this removes whatever list call is
        // stored under it.
        outer.pendingCalls.remove(outer.themeListId);
        if (callback != null) {

            // A 2xx response is judged by the app-level code in its body; any other response has
            // its error body parsed by ResponseParser.
            if (response.isSuccessful()) {
                // Code 0 with a null list is delivered as an empty list.
                if (response.body().code == 0) {
                    List<Theme> themes = response.body().data.list != null ? response.body().data.list : new ArrayList<Theme>();
                    if (themes != null) {
                        // Local lookups run off the main thread; the loader later posts onSuccess
                        // back to the main thread.
                        TaskManager.getInstance().getExecutors().background().execute(new ThemeListByTopicLoader(this,  themes));

                    }
                } else {
                    new NetErrorLogger().logNetError(response.toString()
                            + " \n --> response.body().message == " + response.body().message
                            + " \n --> response.body().code == " + response.body().code, null, new Gson().toJson(params));
                    // Server-side failures report the body's own code and message, not the HTTP
                    // status.
                    callback.onError(response.body().code, response.body().message);
                }
            } else {
                new NetErrorLogger().logNetError(response.toString()
                        + " \n --> response.body().message == " + (response.body() == null ? null : response.body().message)
                        + " \n --> response.body().code == " + (response.body() == null ? null : response.body().code), null, new Gson().toJson(params));
                BaseResponse baseResponse = ResponseParser.parseResponse(response);
                // HTTP failures report the status code. The message comes from the parsed error
                // body, or from a fixed fallback text when that body or its message is missing or
                // empty.
                callback.onError(response.code(), baseResponse == null || TextUtils.isEmpty(baseResponse.message) ? "获取失败" : baseResponse.message);
            }
        }
    }

    @Override
    public void onFailure(Call<TopicResponse<Theme>> call, Throwable t) {
        outer.pendingCalls.remove(outer.themeListId);
        if (callback != null) {
            // Transport failures, including calls cancelled through cancelRequests, get their code
            // and message from ErrorHandler.
            callback.onError(ErrorHandler.getErrorCode(t), ErrorHandler.getErrorMessage(t));
        }
    }

}
