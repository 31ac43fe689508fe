/*
 * Calls the account endpoints of ApiService2: a face login that returns a Token, and three lookups
 * that send a Token's id to fetch user info, school pavilions and school resources. Each method
 * builds a JSON body, enqueues the call and stores it in calls under a fixed per-instance id, so a
 * repeat request of the same kind replaces the stored entry, and cancelRequests cancels whatever
 * is stored. Responses split three ways: a transport failure goes through ErrorHandler; a non-2xx
 * status or empty body is logged and reported with the HTTP status and a parsed or default
 * message; a 2xx body counts as success only with code 0.
 */
package com.telritra.android.maker.data.network.school;

import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.telritra.android.callback.LoadCallback;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.api.ApiService2;
import com.telritra.android.maker.data.bean.network.SchoolPavilionBean;
import com.telritra.android.maker.data.bean.network.SchoolResourceBean;
import com.telritra.android.maker.data.bean.network.Token;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.maker.data.remote.account.AccountApi;
import com.telritra.android.maker.utils.AppConfig;
import com.telritra.android.maker.utils.ErrorHandler;
import com.telritra.android.maker.utils.Md5Util;
import com.telritra.android.maker.utils.NetErrorLogger;
import com.telritra.android.util.IdGenerator;
import com.telritra.android.util.LogUtils;
import com.ixririo.libs.httpclient.ResponseParser;
import com.ixririo.libs.httpclient.RetrofitClient;
import com.ixririo.libs.httpclient.data.BaseResponse;
import com.ixririo.libs.httpclient.data.DataResponse;
import com.ixririo.libs.httpclient.data.ListResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SchoolRemoteDataSource implements AccountApi {
    /**
     * Four ids fixed at construction, one per request kind; as keys in calls they mean at most one
     * call of each kind is tracked at a time.
     */
    public final int faceTokenRequestId = IdGenerator.nextId();
    public final int userRequestId = IdGenerator.nextId();
    public final int resourceRequestId = IdGenerator.nextId();
    public final int pavilionRequestId = IdGenerator.nextId();

    private SparseArray<Call> calls = new SparseArray<>();
    private ApiService2 api = RetrofitClient.getInstance().create(ApiService2.class);

    @Override
    public void cancelRequests() {
        // Cancels each stored call not already cancelled, then clears the map, so a later
        // cancelRequests call finds nothing to cancel.
        for (int i = 0; i < calls.size(); i++) {
            Call call = calls.valueAt(i);
            if (call != null && !call.isCanceled()) {
                call.cancel();
            }
        }
        calls.clear();
    }

    @Override
    public void getUserInfo(Token token, LoadCallback<User> callback) {
        Map<String, String> param = new HashMap<>();
        // The token must be non-null here; its id is sent as a string, e.g. id 15 becomes
        // {"id":"15"}.
        param.put("id", String.valueOf(token.id));
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(param));

        Call<DataResponse<User>> call = api.getUserInfo(body);
        calls.put(userRequestId, call);
        call.enqueue(new Callback<DataResponse<User>>() {
            @Override
            public void onFailure(Call<DataResponse<User>> call, Throwable t) {
                // The entry is removed only if it still holds this call; if getUserInfo was called
                // again in the meantime, the newer call stays tracked so cancelRequests can still
                // reach it.
                if (calls.get(userRequestId) == call) {
                    calls.remove(userRequestId);
                }
                if (callback != null) {
                    callback.onError(ErrorHandler.getErrorCode(t), ErrorHandler.getErrorMessage(t));
                }
            }

            @Override
            public void onResponse(Call<DataResponse<User>> call, Response<DataResponse<User>> response) {
                if (calls.get(userRequestId) == call) {
                    calls.remove(userRequestId);
                }
                if (callback != null) {
                    //noinspection ConstantConditions
                    if (!response.isSuccessful() || null == response.body()) {
                        new NetErrorLogger<>().logNetError(response.toString()
                                + " \n --> response.body().message == " + (response.body() != null ? response.body().message : null)
                                + " \n --> response.body().code == " + (response.body() != null ? response.body().code : null), token,
                                new Gson().toJson(param));
                        LogUtils.log("请求错误信息-----" + response.toString());
                        // The server's message replaces the fixed default only when the error body
                        // parses and its message is non-empty.
                        BaseResponse errorResponse = ResponseParser.parseResponse(response);
                        int code = response.code();
                        String message = "获取失败";
                        if (errorResponse != null) {
                            if (!TextUtils.isEmpty(errorResponse.message)) {
                                message = errorResponse.message;
                            }
                        }
                        callback.onError(code, message);
                    } else {
                        //成功的状态
                        if (response.body().code == 0) {
                            callback.onSuccess(response.body().data);
                        } else {
                            // A 2xx body with a non-zero code is logged along with the token and
                            // forwarded with the server's own code and message.
                            new NetErrorLogger<>().logNetError(response.toString()
                                    + " \n --> response.body().message == " + response.body().message
                                    + " \n --> response.body().code == " + response.body().code, token,
                                    new Gson().toJson(param));
                            callback.onError(response.body().code, response.body().message);
                        }
                    }
                }
            }
        });
    }


    @Override
    public void refreshToken(String faceBase64, LoadCallback<Token> callback) {
        Map<String, String> params = new HashMap<>();
        // signature over the face data, the type and the salt
        String s = faceBase64 + "5" + AppConfig.getInstance().getSignSalt();
        // The sign is the hex MD5 of the concatenated string; the "5" in it and the type field
        // below must stay equal, or the signature no longer covers the type that is sent.
        params.put("sign", Md5Util.getInstance().md5Hex(s));
        params.put("face_base64", faceBase64);
        // Sent as the string "5" because the map holds only strings.
        params.put("type", String.valueOf(5));

        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));

        Call<DataResponse<Token>> call = api.faceLogin(body);
        // Both callbacks below remove this key without checking which call it currently holds.
        calls.put(faceTokenRequestId, call);
        call.enqueue(new Callback<DataResponse<Token>>() {
            @Override
            public void onFailure(Call<DataResponse<Token>> call, Throwable t) {
                calls.remove(faceTokenRequestId);
                if (callback != null) {
                    callback.onError(ErrorHandler.getErrorCode(t), ErrorHandler.getErrorMessage(t));
                }
            }

            @Override
            public void onResponse(Call<DataResponse<Token>> call, Response<DataResponse<Token>> response) {
                calls.remove(faceTokenRequestId);
                if (callback != null) {
                    if (response.isSuccessful()) {
                        @SuppressWarnings("ConstantConditions")
                        boolean responseFail = response.body() == null || response.body().code != 0 || null == response.body().data;
                        if (!responseFail) {
                            callback.onSuccess(response.body().data);
                        } else {
                            // Every such failure is reported as -99 rather than the server's code,
                            // e.g. a body with code 3 gives onError(-99, its message); the
                            // callback is told before the log call here, unlike the other error
                            // paths.
                            callback.onError(-99, response.body() != null ? response.body().message : null);
                            new NetErrorLogger<>().logNetError(response.toString()
                                    + " \n --> response.body().message == " + (response.body() != null ? response.body().message : null)
                                    + " \n --> response.body().code == " + (response.body() != null ? response.body().code : null), null,
                                    new Gson().toJson(params));
                        }
                    } else {
                        new NetErrorLogger<>().logNetError(response.toString()
                                + " \n --> response.body().message == " + (response.body() != null ? response.body().message : null)
                                + " \n --> response.body().code == " + (response.body() != null ? response.body().code : null), null,
                                new Gson().toJson(params));

                        BaseResponse errorResponse = ResponseParser.parseResponse(response);
                        int code = response.code();
                        // Same rule as the lookups for non-2xx statuses: the HTTP status is the
                        // code, and a non-empty server message replaces this login-specific
                        // default.
                        String message = "登录失败";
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

    @Override
    public void getSchoolPavilions(Token token, LoadCallback<List<SchoolPavilionBean>> callback) {
        Map<String, String> param = new HashMap<>();
        // Like the other lookups, only the token's id is sent, as a string.
        param.put("id", String.valueOf(token.id));
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(param));

        Call<ListResponse<SchoolPavilionBean>> call = api.getSchoolPavilions(body);
        calls.put(pavilionRequestId, call);
        call.enqueue(new Callback<ListResponse<SchoolPavilionBean>>() {
            @Override
            public void onFailure(Call<ListResponse<SchoolPavilionBean>> call, Throwable t) {
                calls.remove(pavilionRequestId);
                if (callback != null) {
                    callback.onError(ErrorHandler.getErrorCode(t), ErrorHandler.getErrorMessage(t));
                }
            }

            @Override
            public void onResponse(Call<ListResponse<SchoolPavilionBean>> call, Response<ListResponse<SchoolPavilionBean>> response) {
                if (callback != null) {
                    //noinspection ConstantConditions
                    if (!response.isSuccessful() || null == response.body()) {
                        // A non-2xx status or empty body is logged with the token and the request
                        // parameters before the callback hears of it.
                        new NetErrorLogger<>().logNetError(response.toString()
                                + " \n --> response.body().message == " + (response.body() != null ? response.body().message : null)
                                + " \n --> response.body().code == " + (response.body() != null ? response.body().code : null), token,
                                new Gson().toJson(param));
                        BaseResponse errorResponse = ResponseParser.parseResponse(response);
                        int code = response.code();
                        String message = "获取失败";
                        if (errorResponse != null) {
                            if (!TextUtils.isEmpty(errorResponse.message)) {
                                message = errorResponse.message;
                            }
                        }
                        // The code is the HTTP status, not a server code, e.g. a 404 with no
                        // parseable message gives onError(404, default text).
                        callback.onError(code, message);
                    } else {
                        //成功的状态
                        if (response.body().code == 0) {
                            // The callback runs before the local repository is updated, so code
                            // inside onSuccess that reads the stored pavilions still sees the
                            // earlier list.
                            callback.onSuccess(response.body().data);
                            //更新本地数据
                            AppContext.getInstance().getLocalRepository().setPavilions(response.body().data);
                        } else {
                            new NetErrorLogger<>().logNetError(response.toString()
                                    + " \n --> response.body().message == " + response.body().message
                                    + " \n --> response.body().code == " + response.body().code, token,
                                    new Gson().toJson(param));
                            // A non-zero body code is forwarded as-is, and the local pavilion list
                            // is left unchanged.
                            callback.onError(response.body().code, response.body().message);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void getSchoolResource(Token token, LoadCallback<SchoolResourceBean> callback) {
        Map<String, String> param = new HashMap<>();
        param.put("id", String.valueOf(token.id));
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(param));

        Call<DataResponse<SchoolResourceBean>> call = api.getSchoolResource(body);
        // Stored under the fixed resource id, so a second getSchoolResource call replaces the
        // first in calls and only the newer one is reached by cancelRequests.
        calls.put(resourceRequestId, call);
        call.enqueue(new Callback<DataResponse<SchoolResourceBean>>() {
            @Override
            public void onFailure(Call<DataResponse<SchoolResourceBean>> call, Throwable t) {
                calls.remove(resourceRequestId);
                if (callback != null) {
                    callback.onError(ErrorHandler.getErrorCode(t), ErrorHandler.getErrorMessage(t));
                }
            }

            @Override
            public void onResponse(Call<DataResponse<SchoolResourceBean>> call, Response<DataResponse<SchoolResourceBean>> response) {
                if (callback != null) {
                    //noinspection ConstantConditions
                    if (!response.isSuccessful() || null == response.body()) {
                        new NetErrorLogger<>().logNetError(response.toString()
                                + " \n --> response.body().message == " + (response.body() != null ? response.body().message : null)
                                + " \n --> response.body().code == " + (response.body() != null ? response.body().code : null), token,
                                new Gson().toJson(param));
                        BaseResponse errorResponse = ResponseParser.parseResponse(response);
                        int code = response.code();
                        String message = "获取失败";
                        if (errorResponse != null) {
                            if (!TextUtils.isEmpty(errorResponse.message)) {
                                message = errorResponse.message;
                            }
                        }
                        callback.onError(code, message);
                    } else {
                        //成功的状态
                        if (response.body().code == 0) {
                            // Only the data is passed on; unlike the pavilion lookup, nothing is
                            // written to the local repository.
                            callback.onSuccess(response.body().data);
                        } else {
                            new NetErrorLogger<>().logNetError(response.toString()
                                    + " \n --> response.body().message == " + response.body().message
                                    + " \n --> response.body().code == " + response.body().code, token,
                                    new Gson().toJson(param));
                            // The server's code and message are forwarded after the same log call
                            // used for the other lookups.
                            callback.onError(response.body().code, response.body().message);
                        }
                    }
                }
            }
        });
    }
}
