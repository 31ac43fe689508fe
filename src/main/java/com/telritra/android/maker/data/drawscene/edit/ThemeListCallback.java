/*
 * Receives the response of a paged theme list request from listThemes. It clears the list entry in
 * pendingCalls and logs the list size. A successful code-0 list goes to ThemeListLoader for local
 * enrichment on a background thread. Server and HTTP errors go directly to the caller's
 * LoadCallback. Unlike the topic variant, it writes no network error logs.
 */
package com.telritra.android.maker.data.drawscene.edit;

import android.text.TextUtils;

import com.telritra.android.executor.TaskManager;
import com.telritra.android.maker.data.bean.network.Theme;
import com.telritra.android.maker.utils.ErrorHandler;
import com.telritra.android.util.LogUtils;
import com.ixririo.libs.httpclient.ResponseParser;
import com.ixririo.libs.httpclient.data.BaseResponse;
import com.ixririo.libs.httpclient.data.TopicResponse;
import com.telritra.android.callback.LoadCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ThemeListCallback implements Callback<TopicResponse<Theme>> {
    final ThemeRemoteRepository outer;

    final LoadCallback callback;

    ThemeListCallback(ThemeRemoteRepository outer, LoadCallback callback) {

        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<TopicResponse<Theme>> call, Response<TopicResponse<Theme>> response) {
        outer.pendingCalls.remove(outer.themeListId);
        if (callback != null) {

            if (response.isSuccessful()) {
                // Code 0 with a null list is delivered as an empty list.
                if (response.body().code == 0) {
                    List<Theme> themes = response.body().data.list != null ? response.body().data.list : new ArrayList<Theme>();
                    if (themes != null) {
                        LogUtils.log("请求主题列表---结果" + themes.size());

                        TaskManager.getInstance().getExecutors().background().execute(new ThemeListLoader(this,themes));

                    }
                } else {
                    // Server-side failures pass on the body's code and message unchanged.
                    callback.onError(response.body().code, response.body().message);
                }
            } else {
                BaseResponse baseResponse = ResponseParser.parseResponse(response);
                // For non-2xx responses the HTTP status is the code. The message comes from the
                // parsed error body, falling back to a fixed text when it is absent or empty.
                callback.onError(response.code(), baseResponse == null || TextUtils.isEmpty(baseResponse.message) ? "获取失败" : baseResponse.message);
            }
        }
    }

    @Override
    public void onFailure(Call<TopicResponse<Theme>> call, Throwable t) {
        outer.pendingCalls.remove(outer.themeListId);
        if (callback != null) {
            // Network failures and cancelled calls end here, with code and message from
            // ErrorHandler.
            callback.onError(ErrorHandler.getErrorCode(t), ErrorHandler.getErrorMessage(t));
        }
    }

}
