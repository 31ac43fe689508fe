/*
 * Sends a search for one page of student bulletins, with user id, keyword and a fixed page size of
 * 12, as a JSON body through a Retrofit service, and passes the result list or an error code and
 * message to a LoadCallback. The call is kept in pendingCalls under this instance's request code
 * while it runs, and either Retrofit callback removes it. Results are routed four ways: HTTP
 * success with body code 0 goes to onSuccess, a nonzero body code is logged and passed on, an HTTP
 * failure gets its message from the error response, and a transport failure is mapped by
 * ErrorHandler.
 */
package com.telritra.android.maker.data.remote.bulletin;

import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.telritra.android.maker.data.bean.network.StudentBulletinBean;
import com.telritra.android.maker.data.remote.BaseApi;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.api.ApiService2;
import com.telritra.android.maker.utils.ErrorHandler;
import com.telritra.android.maker.utils.NetErrorLogger;
import com.telritra.android.callback.LoadCallback;
import com.telritra.android.util.EventCodes;
import com.telritra.android.util.LogUtils;
import com.ixririo.libs.httpclient.ResponseParser;
import com.ixririo.libs.httpclient.RetrofitClient;
import com.ixririo.libs.httpclient.data.BaseResponse;
import com.ixririo.libs.httpclient.data.ItemListResponse;
import com.ixririo.libs.httpclient.data.PageInfo;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 教务公告
 */

public class BulletinRemoteSource implements BaseApi {

    /**
     * Generated once at construction, so every getStudentBulletins call on one instance uses the
     * same key, and a newer call replaces an older one's entry in pendingCalls.
     */
    public final int requestCode = EventCodes.generateId();
    // Requests in flight, keyed by their request code
    private SparseArray<Call> pendingCalls = new SparseArray<>();
    private ApiService2 studentApi;

    public BulletinRemoteSource() {
        // The service proxy comes from the shared RetrofitClient instance and is created once per
        // source object.
        studentApi = RetrofitClient.getInstance().create(ApiService2.class);
    }

    /**
     * 获取教务公告列表
     *
     * @param userId    用户id
     * @param nameKey   关键字
     * @param pageIndex 页码
     * @param callback  回调
     */
    public void getStudentBulletins(final String userId, final String nameKey, final int pageIndex, final LoadCallback<List<StudentBulletinBean>> callback) {
        // Gson turns this map into the request body, with page_info nested as an object.
        HashMap<String, Object> condition = new HashMap<>();
        // The "" + concatenation turns a null userId into the text "null". A null nameKey is
        // sent as an empty keyword.
        condition.put("user_id", "" + userId);
        condition.put("name_keyword", nameKey == null ? "" : nameKey);
        PageInfo page = new PageInfo();
        page.setPage(pageIndex);
        page.setSize(12);
        condition.put("page_info", page);
        // Logs only whether an access token is present (true or false), not the token itself; it
        // reads the session token, so that token must not be null here.
        LogUtils.log("获取token-----" + !TextUtils.isEmpty(AppContext.getInstance().getSession().getToken().accessToken));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(condition));
        Call<ItemListResponse<StudentBulletinBean>> call = studentApi.getStudentBulletins(requestBody);
        // Registered before enqueue, so the entry already exists when either callback removes it.
        pendingCalls.put(requestCode, call);
        call.enqueue(new Callback<ItemListResponse<StudentBulletinBean>>() {
            @Override
            public void onResponse(Call<ItemListResponse<StudentBulletinBean>> call, Response<ItemListResponse<StudentBulletinBean>> response) {
                // Removed before the callback check, so the entry is cleared even when no callback
                // was given.
                pendingCalls.remove(requestCode);
                if (callback != null) {
                    if (response.isSuccessful()) {
                        // An HTTP 2xx can still carry an application error; only body code 0
                        // counts as success, and only the inner list is handed on.
                        if (response.body().code == 0) {
                            List<StudentBulletinBean> bulletins = response.body().data.list;
                            callback.onSuccess(bulletins);
                        } else {
                            // The logged request is the condition map serialized again, alongside
                            // the response text, message and code.
                            new NetErrorLogger<Object>().logNetError(response.toString() + " \n --> response.body().message == " + response.body().message + " \n --> response.body().code == " + response.body().code, null, new Gson().toJson(condition));
                            callback.onError(response.body().code, response.body().message);
                        }
                    } else {
                        if (response.body() != null) {
                            new NetErrorLogger<Object>().logNetError(response.toString() + " \n --> response.body().message == " + response.body().message + " \n --> response.body().code == " + response.body().code, null, new Gson().toJson(condition));
                        }
                        // For an HTTP error the status is passed as the code; e.g. status 500 with
                        // no parsable message yields onError(500, "获取失败").
                        BaseResponse baseResponse = ResponseParser.parseResponse(response);
                        String message = baseResponse != null && !TextUtils.isEmpty(baseResponse.message) ? baseResponse.message : "获取失败";
                        callback.onError(response.code(), message);
                    }

                }
            }

            @Override
            public void onFailure(Call<ItemListResponse<StudentBulletinBean>> call, Throwable t) {
                pendingCalls.remove(requestCode);
                if (callback != null) {
                    // A transport failure (no HTTP response) has both its code and its message
                    // derived from the throwable.
                    int code = ErrorHandler.getErrorCode(t);
                    String message = ErrorHandler.getErrorMessage(t);
                    callback.onError(code, message);
                }
            }
        });
    }

    @Override
    public void cancelRequests() {

    }
}
