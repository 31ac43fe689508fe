/*
 * Sends user, class, school and login requests as JSON POST bodies through a Retrofit service and
 * reports each outcome to a LoadCallback. Each method builds a parameter map, serializes it with
 * Gson, enqueues the call and records it in pendingCalls under a request id, so cancelRequests can
 * cancel whatever is still outstanding. Outcomes split three ways: an HTTP success whose body code
 * is 0 calls onSuccess with the body data; another body code or a non-2xx status is logged through
 * NetErrorLogger and turned into onError; a transport failure is mapped by ErrorHandler. Password
 * login and token refresh share one request id, so only the latest of the two stays tracked.
 */
package com.telritra.android.maker.data.payment;

import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.telritra.android.callback.LoadCallback;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.api.ApiService2;
import com.telritra.android.maker.data.bean.network.PermissionBean;
import com.telritra.android.maker.data.bean.network.SchoolPavilionBean;
import com.telritra.android.maker.data.bean.network.SchoolResourceBean;
import com.telritra.android.maker.data.bean.network.StudentClass;
import com.telritra.android.maker.data.bean.network.Token;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.maker.data.remote.UserApi;
import com.telritra.android.maker.utils.AppConfig;
import com.telritra.android.maker.utils.ErrorHandler;
import com.telritra.android.maker.utils.Md5Util;
import com.telritra.android.maker.utils.NetErrorLogger;
import com.telritra.android.util.EventCodes;
import com.telritra.android.util.LogUtils;
import com.ixririo.libs.httpclient.ResponseParser;
import com.ixririo.libs.httpclient.RetrofitClient;
import com.ixririo.libs.httpclient.data.BaseResponse;
import com.ixririo.libs.httpclient.data.DataResponse;
import com.ixririo.libs.httpclient.data.ListResponse;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements UserApi over the network. Each instance holds its own request ids and its own table
 * of in-flight calls, so cancelRequests on one instance leaves calls started by another instance
 * alone.
 */
public class RemoteDataSource implements UserApi {

    /**
     * Field initializers run before the constructor body, so these ids are drawn from
     * EventCodes.nextId() in declaration order each time an instance is built. In the code shown
     * they are used only as keys into pendingCalls; the public ones can also be read by callers.
     */
    public final int loginRequestId = EventCodes.nextId();
    public final int userRequestId = EventCodes.nextId();
    public final int schoolRequestId = EventCodes.nextId();
    public final int studentClassRequestId = EventCodes.nextId();
    public final int studentListRequestId = EventCodes.nextId();
    /**
     * Key for getUsersByStatus, which posts to the children endpoint.
     */
    public final int childrenRequestId = EventCodes.nextId();
    /**
     * Key for verifyAccount, which asks the server to send a verification code.
     */
    public final int verifyCodeRequestId = EventCodes.nextId();
    /**
     * These two ids are private; they key getSchoolResource and getPermissions.
     */
    private final int schoolResourceRequestId = EventCodes.nextId();
    private final int permissionRequestId = EventCodes.nextId();

    /**
     * Maps a request id to its Call. There is one slot per id, so starting the same kind of
     * request again overwrites the earlier entry without cancelling it. Entries are removed in the
     * callbacks, and cancelRequests empties the whole table.
     */
    private SparseArray<Call> pendingCalls;

    /**
     * Retrofit-generated implementation of ApiService2, created once per instance from the shared
     * RetrofitClient and used by every request method below.
     */
    private ApiService2 apiService;

    public RemoteDataSource() {
        // takes one more id from the shared counter without keeping it
        EventCodes.nextId();
        pendingCalls = new SparseArray<>();
        // Must be set before any request method runs, since every method dereferences it straight
        // away.
        apiService = RetrofitClient.getInstance().create(ApiService2.class);
    }

    /**
     * Posts class_id with type "1" to the student list endpoint and passes the returned user list
     * to the callback. The request carries no token, so the error logger receives null for it.
     */
    @Override
    public void getUsersByClass(String classId, final LoadCallback<List<User>> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("class_id", classId);
        params.put("type", "1");
        // OkHttp encodes the string with the charset named in the media type, UTF-8 here; every
        // method below builds its body the same way.
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(params)
        );
        // Logs the same JSON that is sent, under a fixed Chinese label.
        LogUtils.log("获取学生列表------" + new Gson().toJson(params));
        Call<ListResponse<User>> call = apiService.getStudentList(body);
        // Registered before enqueue so cancelRequests can reach the call while it is in flight.
        pendingCalls.put(studentListRequestId, call);
        call.enqueue(new Callback<ListResponse<User>>() {
            @Override
            public void onResponse(Call<ListResponse<User>> call, Response<ListResponse<User>> response) {
                // Removed first, whether or not a callback was given, so the table stops holding a
                // finished call.
                pendingCalls.remove(studentListRequestId);
                if (callback != null) {

                   
                    // isSuccessful means an HTTP 2xx status; the body code is the server's own
                    // status, where 0 means success and anything else is reported as an error.
                    if(response.isSuccessful()){
                        if (response.body().code == 0) {
                            callback.onSuccess(response.body().data);
                        } else {

                            // Records the raw response, the body message and code, and the request
                            // JSON, so the failure can be matched to what was sent.
                            new NetErrorLogger<ListResponse<User>>().
                                    logNetError(response.toString()+" \n --> response.body().message == "+response.body().message+" \n --> response.body().code == "+response.body().code,null,new Gson().toJson(params));

                            // The server's own code and message reach the caller unchanged; for
                            // example, code 1003 with its message becomes onError(1003, message).
                            callback.onError(response.body().code, response.body().message);
                        }
                    }else {

                        new NetErrorLogger<ListResponse<User>>().
                                logNetError(response.toString()+" \n --> response.body().message == "+(response.body() != null ? response.body().message : null)+" \n --> response.body().code == "+(response.body() != null ? response.body().code : null),null,new Gson().toJson(params));

                        // For a non-2xx status, ResponseParser reads the error body into a
                        // BaseResponse. The callback gets the HTTP status, for example 500, with
                        // the parsed message, or the fixed Chinese fallback when parsing yields
                        // null or an empty message.
                        BaseResponse errorResponse = ResponseParser.parseResponse(response);
                        callback.onError(
                                response.code(),
                                (errorResponse != null && !TextUtils.isEmpty(errorResponse.message)) ? errorResponse.message : "获取失败");

                    }
                }
            }

            @Override
            public void onFailure(Call<ListResponse<User>> call, Throwable t) {
                // Covers failures that produced no HTTP response at all, such as a network error
                // or a cancelled call; ErrorHandler turns the Throwable into a code and a message.
                pendingCalls.remove(studentListRequestId);
                if (callback != null) {
                    callback.onError(
                            ErrorHandler.getErrorCode(t),
                            ErrorHandler.getErrorMessage(t));
                }
            }
        });
    }

    /**
     * Asks the server to send a verification code to the phone. The sign is the MD5 hex of the
     * phone number followed by the configured salt. onSuccess is only ever called with true; every
     * failure goes through onError.
     */
    @Override
    public void verifyAccount(String phone, final LoadCallback<Boolean> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        // The sign is built from the same phone value that is sent, so the server can recompute it
        // with the same salt.
        params.put("sign", Md5Util.getInstance().md5Hex(phone + AppConfig.getInstance().getSignSalt()));
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(params)
        );
        // Only the server's code and message matter here; no data is read from the body.
        Call<BaseResponse> call = apiService.sendVerificationCode(body);
        pendingCalls.put(verifyCodeRequestId, call);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                pendingCalls.remove(verifyCodeRequestId);
                if (callback != null) {


                    if(response.isSuccessful()){
                        if (response.body().code == 0) {
                            callback.onSuccess(true);
                        } else {

                            new NetErrorLogger<BaseResponse>().
                                    logNetError(response.toString()+" \n --> response.body().message == "+response.body().message+" \n --> response.body().code == "+response.body().code,null,new Gson().toJson(params));


                            callback.onError(response.body().code, response.body().message);
                        }
                    }else {

                        new NetErrorLogger<BaseResponse>().
                                logNetError(response.toString()+" \n --> response.body().message == "+(response.body() != null ? response.body().message : null)+" \n --> response.body().code == "+(response.body() != null ? response.body().code : null),null,new Gson().toJson(params));


                        // Error-body parsing and the fallback text work as in getUsersByClass.
                        BaseResponse errorResponse = ResponseParser.parseResponse(response);
                        callback.onError(
                                response.code(),
                                (errorResponse != null && !TextUtils.isEmpty(errorResponse.message)) ? errorResponse.message : "获取失败");

                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // The entry is dropped on failure too, so a failed call never stays in the table.
                pendingCalls.remove(verifyCodeRequestId);
                if (callback != null) {
                    callback.onError(
                            ErrorHandler.getErrorCode(t),
                            ErrorHandler.getErrorMessage(t));
                }
            }
        });
    }

    /**
     * Fetches the classes of the user identified by token.id, sent as user_id in string form. The
     * token must be non-null, because token.id is read before the request is built.
     */
    @Override
    public void getStudentClasses(Token token, final LoadCallback<List<StudentClass>> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(token.id));

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(params)
        );
        // Tracked under studentClassRequestId, so a second call to this method replaces the first
        // in the table.
        Call<ListResponse<StudentClass>> call = apiService.getStudentClasses(body);
        pendingCalls.put(studentClassRequestId, call);
        call.enqueue(new Callback<ListResponse<StudentClass>>() {
            @Override
            public void onResponse(Call<ListResponse<StudentClass>> call, Response<ListResponse<StudentClass>> response) {
                pendingCalls.remove(studentClassRequestId);
                if (callback != null) {


                    if(response.isSuccessful()){
                        if (response.body().code == 0) {
                            callback.onSuccess(response.body().data);
                        } else {

                            // Unlike the user-list requests, the token goes to the logger, so the
                            // error record carries the user it was made for.
                            new NetErrorLogger<ListResponse<StudentClass>>().
                                    logNetError(response.toString()+" \n --> response.body().message == "+response.body().message+" \n --> response.body().code == "+response.body().code,token,new Gson().toJson(params));

                            callback.onError(response.body().code, response.body().message);
                        }
                    }else {
                        new NetErrorLogger<ListResponse<StudentClass>>().
                                logNetError(response.toString()+" \n --> response.body().message == "+(response.body() != null ? response.body().message : null)+" \n --> response.body().code == "+(response.body() != null ? response.body().code : null),token,new Gson().toJson(params));

                        BaseResponse errorResponse = ResponseParser.parseResponse(response);
                        callback.onError(
                                response.code(),
                                (errorResponse != null && !TextUtils.isEmpty(errorResponse.message)) ? errorResponse.message : "获取失败");

                    }
                }
            }

            @Override
            public void onFailure(Call<ListResponse<StudentClass>> call, Throwable t) {
                pendingCalls.remove(studentClassRequestId);
                if (callback != null) {
                    callback.onError(
                            ErrorHandler.getErrorCode(t),
                            ErrorHandler.getErrorMessage(t));
                }
            }
        });
    }

    /**
     * Fetches one user's details. The key here is "id", not "user_id" as in getStudentClasses, and
     * the value is again token.id as a string.
     */
    @Override
    public void getUserInfo(Token token, final LoadCallback<User> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(token.id));

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(params));


        Call<DataResponse<User>> call = apiService.getUserInfo(body);
        pendingCalls.put(userRequestId, call);
        call.enqueue(new Callback<DataResponse<User>>() {
            @Override
            public void onResponse(Call<DataResponse<User>> call, Response<DataResponse<User>> response) {
                pendingCalls.remove(userRequestId);
                if (callback != null) {


                    // The body null check sends a 2xx response with no body into the else branch,
                    // where it is reported with its HTTP status instead of failing on
                    // response.body().
                    if(response.isSuccessful() && response.body() != null){
                        if (response.body().code == 0) {
                            callback.onSuccess(response.body().data);
                        } else {
                            new NetErrorLogger<DataResponse<User>>().
                                    logNetError(response.toString()+" \n --> response.body().message == "+response.body().message+" \n --> response.body().code == "+response.body().code,token,new Gson().toJson(params));


                            callback.onError(response.body().code, response.body().message);
                        }
                    }else {
                        new NetErrorLogger<DataResponse<User>>().
                                logNetError(response.toString()+" \n --> response.body().message == "+(response.body() != null ? response.body().message : null)+" \n --> response.body().code == "+(response.body() != null ? response.body().code : null),token,new Gson().toJson(params));


                        // The body is null or the status is not 2xx here, so the logger and the
                        // callback both depend on the null-tolerant message and code expressions.
                        BaseResponse errorResponse = ResponseParser.parseResponse(response);
                        callback.onError(
                                response.code(),
                                (errorResponse != null && !TextUtils.isEmpty(errorResponse.message)) ? errorResponse.message : "获取失败");

                    }
                }
            }

            @Override
            public void onFailure(Call<DataResponse<User>> call, Throwable t) {
                pendingCalls.remove(userRequestId);
                if (callback != null) {
                    callback.onError(
                            ErrorHandler.getErrorCode(t),
                            ErrorHandler.getErrorMessage(t));
                }
            }
        });
    }

    /**
     * Logs in either by user name and password or by phone and verification code, depending on
     * whether verificationCode is empty; a null code also counts as empty. On success the callback
     * receives the Token from the body.
     */
    @Override
    public void loginWithPassword(String account, String password, String verificationCode, final LoadCallback<Token> callback) {
        HashMap<String, String> params = new HashMap<>();
        // without a code: password login (type 2), otherwise phone + code login (type 3)
        if (TextUtils.isEmpty(verificationCode)) {
            params.put("user_name", account);
            params.put("password", password);
            params.put("type", "2");
            // The sign covers account, password, the type digit and the salt in that order; for
            // account "u1" and password "p1" the hashed string is "u1p12" followed by the salt.
            // The empty string literal adds nothing.
            String result = account + "" + password + "2" + AppConfig.getInstance().getSignSalt();
            params.put("sign", Md5Util.getInstance().md5Hex(result));
        } else {
            params.put("phone", account);
            params.put("code", verificationCode);
            params.put("type", "3");
            // The same scheme with the code in place of the password and type digit 3; for phone
            // "p" and code "c" the hashed string is "pc3" followed by the salt.
            String result = account + "" + verificationCode + "3" + AppConfig.getInstance().getSignSalt();
            params.put("sign", Md5Util.getInstance().md5Hex(result));
        }
        // A copy without the password key is what the error logger receives in every branch, so
        // the password never reaches the log; the code and the sign are still in it.
        HashMap<String, String> logParams = new HashMap<>(params);
        logParams.remove("password");

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(params));
        Call<DataResponse<Token>> call = apiService.login(body);
        // Shares loginRequestId with refreshToken, so whichever of the two was started last owns
        // the slot.
        pendingCalls.put(loginRequestId, call);
        call.enqueue(new Callback<DataResponse<Token>>() {
            @Override
            public void onResponse(Call<DataResponse<Token>> call, Response<DataResponse<Token>> response) {
                pendingCalls.remove(loginRequestId);

                if (callback != null) {


                    if(response.isSuccessful()){

                        if(response.body() != null){
                            // A code of 0 with null data also counts as a failure and reaches
                            // onError with code 0 and the server message.
                            if (response.body().code == 0  && response.body().data != null) {
                                callback.onSuccess(response.body().data);
                            } else {


                                new NetErrorLogger<DataResponse<Token>>().
                                        logNetError(response.toString()+" \n --> response.body().message == "+response.body().message+" \n --> response.body().code == "+response.body().code,null,new Gson().toJson(logParams));

                                callback.onError(response.body().code, response.body().message);
                            }
                        }else {

                            // A 2xx response with no body has no server code or message, so the
                            // callback gets -99 with the fixed Chinese login-failure text.
                            new NetErrorLogger<DataResponse<Token>>().
                                    logNetError(response.toString()+" \n --> response.body().message == "+null+" \n --> response.body().code == "+null,null,new Gson().toJson(logParams));

                            callback.onError(-99, "登录失败");
                        }

                    }else {

                        new NetErrorLogger<DataResponse<Token>>().
                                logNetError(response.toString()+" \n --> response.body().message == "+(response.body() != null ? response.body().message : null)+" \n --> response.body().code == "+(response.body() != null ? response.body().code : null),null,new Gson().toJson(logParams));


                        // Same error-body handling as the other requests, but the fallback text is
                        // the login-failure message.
                        BaseResponse errorResponse = ResponseParser.parseResponse(response);
                        callback.onError(
                                response.code(),
                                (errorResponse != null && !TextUtils.isEmpty(errorResponse.message)) ? errorResponse.message : "登录失败");

                    }
                }
            }

            @Override
            public void onFailure(Call<DataResponse<Token>> call, Throwable t) {
                pendingCalls.remove(loginRequestId);
                if (callback != null) {
                    callback.onError(
                            ErrorHandler.getErrorCode(t),
                            ErrorHandler.getErrorMessage(t));
                }
            }
        });
    }

    /**
     * Gets a fresh Token by posting to the same login endpoint with type "1" and the given id. The
     * sign is the MD5 hex of the id followed by a fixed literal suffix rather than the configured
     * salt.
     */
    @Override
    public void refreshToken(String id, final LoadCallback<Token> callback) {
        HashMap<String, String> params = new HashMap<>();
        String key = id + "1@company.example";
        String md5 = Md5Util.getInstance().md5Hex(key);
        params.put("id", id);
        params.put("type", "1");
        params.put("sign", md5);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(params));
        Call<DataResponse<Token>> call = apiService.login(body);
        // Replaces any entry left by loginWithPassword under the same key; if both are in flight,
        // only this call stays reachable by cancelRequests.
        pendingCalls.put(loginRequestId, call);
        call.enqueue(new Callback<DataResponse<Token>>() {
            @Override
            public void onResponse(Call<DataResponse<Token>> call, Response<DataResponse<Token>> response) {
                pendingCalls.remove(loginRequestId);

                if (callback != null) {


                    if(response.isSuccessful()){

                        // One combined check: a 2xx status that has a body, body code 0 and
                        // non-null data is the only success case.
                        if(response.body() != null && response.body().code == 0  && response.body().data != null){

                            callback.onSuccess(response.body().data);

                        }else {

                            // Any other 2xx outcome reports -99 with the fixed text, so the
                            // server's own code and message are not passed on. The callback runs
                            // before the error is logged.
                            callback.onError(-99, "登录失败");

                            new NetErrorLogger<DataResponse<Token>>().
                                    logNetError(response.toString()+" \n --> response.body().message == "+(response.body() != null ? response.body().message : null)+" \n --> response.body().code == "+(response.body() != null ? response.body().code : null),null,new Gson().toJson(params));

                        }

                    }else {

                        // For a non-2xx status, the HTTP status and parsed message reach the
                        // caller, as in loginWithPassword.
                        new NetErrorLogger<DataResponse<Token>>().
                                logNetError(response.toString()+" \n --> response.body().message == "+(response.body() != null ? response.body().message : null)+" \n --> response.body().code == "+(response.body() != null ? response.body().code : null),null,new Gson().toJson(params));


                        BaseResponse errorResponse = ResponseParser.parseResponse(response);
                        callback.onError(
                                response.code(),
                                (errorResponse != null && !TextUtils.isEmpty(errorResponse.message)) ? errorResponse.message : "登录失败");

                    }
                }
            }

            @Override
            public void onFailure(Call<DataResponse<Token>> call, Throwable t) {
                pendingCalls.remove(loginRequestId);
                if (callback != null) {
                    callback.onError(
                            ErrorHandler.getErrorCode(t),
                            ErrorHandler.getErrorMessage(t));
                }
            }
        });
    }

    /**
     * Fetches the school pavilions for token.id. A successful list is handed to the callback and
     * then stored in the app-wide DataManager.
     */
    @Override
    public void getSchoolPavilions(Token token, final LoadCallback<List<SchoolPavilionBean>> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(token.id));
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(params));
        Call<ListResponse<SchoolPavilionBean>> call = apiService.getSchoolPavilions(body);
        pendingCalls.put(schoolRequestId, call);
        call.enqueue(new Callback<ListResponse<SchoolPavilionBean>>() {
            @Override
            public void onResponse(Call<ListResponse<SchoolPavilionBean>> call, Response<ListResponse<SchoolPavilionBean>> response) {

                if (callback != null) {

                    // A missing body goes to the error branch, as in getUserInfo.
                    if(response.isSuccessful() && response.body() != null){

                        if (response.body().code == 0) {


                            callback.onSuccess(response.body().data);
                            // Runs after the callback returns, so during onSuccess the DataManager
                            // still holds the earlier list; if onSuccess throws, the new list is
                            // not stored. A null data field is stored as it is.
                            AppContext.getInstance().getDataManager().setSchoolPavilions(response.body().data);

                        } else {


                            new NetErrorLogger<ListResponse<SchoolPavilionBean>>().
                                    logNetError(response.toString()+" \n --> response.body().message == "+response.body().message+" \n --> response.body().code == "+response.body().code,token,new Gson().toJson(params));



                            callback.onError(response.body().code, response.body().message);
                        }
                    }else {

                        new NetErrorLogger<ListResponse<SchoolPavilionBean>>().
                                logNetError(response.toString()+" \n --> response.body().message == "+(response.body() != null ? response.body().message : null)+" \n --> response.body().code == "+(response.body() != null ? response.body().code : null),token,new Gson().toJson(params));


                        BaseResponse errorResponse = ResponseParser.parseResponse(response);
                        callback.onError(
                                response.code(),
                                (errorResponse != null && !TextUtils.isEmpty(errorResponse.message)) ? errorResponse.message : "获取失败");

                    }
                }

            }

            @Override
            public void onFailure(Call<ListResponse<SchoolPavilionBean>> call, Throwable t) {
                // Drops the entry on transport failure.
                pendingCalls.remove(schoolRequestId);
                if (callback != null) {
                    callback.onError(
                            ErrorHandler.getErrorCode(t),
                            ErrorHandler.getErrorMessage(t));
                }
            }
        });

    }

    /**
     * Cancels every tracked call that is not already cancelled, then empties the table. Retrofit
     * reports a cancelled enqueued call through onFailure, so callbacks still receive an error,
     * which ErrorHandler produces from the cancellation exception.
     */
    @Override
    public void cancelRequests() {
        // Size is read once; the loop only reads entries, so indices stay valid until the clear
        // below.
        int size = pendingCalls.size();

        for (int i = 0; i < size; i++) {
            Call call = pendingCalls.valueAt(i);
            // Skips empty slots and calls that were cancelled already.
            if (call != null && !call.isCanceled()) {
                call.cancel();
            }
        }
        // After the clear, removals from late callbacks find nothing and have no effect.
        pendingCalls.clear();
    }

    /**
     * Fetches the school resource record for token.id; the token must be non-null. The callback
     * gets the body data on code 0, and that data is not stored anywhere else here.
     */
    @Override
    public void getSchoolResource(Token token, final LoadCallback<SchoolResourceBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(token.id));
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(params));
        Call<DataResponse<SchoolResourceBean>> call = apiService.getSchoolResource(body);
        pendingCalls.put(schoolResourceRequestId, call);
        call.enqueue(new Callback<DataResponse<SchoolResourceBean>>() {
            @Override
            public void onResponse(Call<DataResponse<SchoolResourceBean>> call, Response<DataResponse<SchoolResourceBean>> response) {
                if (callback != null) {

                    // Requires a body before reading the code, as in getUserInfo.
                    if(response.isSuccessful() && response.body() != null){
                        if (response.body().code == 0) {
                            callback.onSuccess(response.body().data);
                        } else {
                            new NetErrorLogger<DataResponse<SchoolResourceBean>>().
                                    logNetError(response.toString()+" \n --> response.body().message == "+response.body().message+" \n --> response.body().code == "+response.body().code,token,new Gson().toJson(params));

                            callback.onError(response.body().code, response.body().message);
                        }

                    }else {

                        new NetErrorLogger<DataResponse<SchoolResourceBean>>().
                                logNetError(response.toString()+" \n --> response.body().message == "+(response.body() != null ? response.body().message : null)+" \n --> response.body().code == "+(response.body() != null ? response.body().code : null),token,new Gson().toJson(params));


                        // Error-body parsing and the fallback message follow the same rule as the
                        // other data requests.
                        BaseResponse errorResponse = ResponseParser.parseResponse(response);
                        callback.onError(
                                response.code(),
                                (errorResponse != null && !TextUtils.isEmpty(errorResponse.message)) ? errorResponse.message : "获取失败");

                    }
                }

            }

            @Override
            public void onFailure(Call<DataResponse<SchoolResourceBean>> call, Throwable t) {
                pendingCalls.remove(schoolResourceRequestId);
                if (callback != null) {
                    callback.onError(
                            ErrorHandler.getErrorCode(t),
                            ErrorHandler.getErrorMessage(t));
                }
            }
        });
    }

    /**
     * Fetches the permission record for token.id and passes the body data to the callback on code
     * 0; the flow mirrors getSchoolResource.
     */
    @Override
    public void getPermissions(Token token, final LoadCallback<PermissionBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(token.id));
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(params));
        Call<DataResponse<PermissionBean>> call = apiService.getPermission(body);
        pendingCalls.put(permissionRequestId, call);
        call.enqueue(new Callback<DataResponse<PermissionBean>>() {
            @Override
            public void onResponse(Call<DataResponse<PermissionBean>> call, Response<DataResponse<PermissionBean>> response) {
                if (callback != null) {
                    // Both a non-2xx status and a missing body lead to the error branch below.
                    if(response.isSuccessful() && response.body() != null){
                        if (response.body().code == 0) {
                            callback.onSuccess(response.body().data);
                        } else {


                            new NetErrorLogger<DataResponse<PermissionBean>>().
                                    logNetError(response.toString()+" \n --> response.body().message == "+response.body().message+" \n --> response.body().code == "+response.body().code,token,new Gson().toJson(params));


                            callback.onError(response.body().code, response.body().message);
                        }

                    }else {

                        new NetErrorLogger<DataResponse<PermissionBean>>().
                                logNetError(response.toString()+" \n --> response.body().message == "+(response.body() != null ? response.body().message : null)+" \n --> response.body().code == "+(response.body() != null ? response.body().code : null),token,new Gson().toJson(params));


                        // The caller gets the HTTP status and the parsed message, or the fixed
                        // fallback text.
                        BaseResponse errorResponse = ResponseParser.parseResponse(response);
                        callback.onError(
                                response.code(),
                                (errorResponse != null && !TextUtils.isEmpty(errorResponse.message)) ? errorResponse.message : "获取失败");

                    }
                }

            }

            @Override
            public void onFailure(Call<DataResponse<PermissionBean>> call, Throwable t) {
                pendingCalls.remove(permissionRequestId);
                if (callback != null) {
                    callback.onError(
                            ErrorHandler.getErrorCode(t),
                            ErrorHandler.getErrorMessage(t));
                }
            }
        });
    }

    /**
     * Fetches the user list from the children endpoint, filtered by the with_scene_result flag. No
     * token is sent or logged for this request.
     */
    @Override
    public void getUsersByStatus(boolean withSceneResult, final LoadCallback<List<User>> callback) {
        // The map holds Object values so Gson writes the flag as a JSON boolean, giving
        // {"with_scene_result":true}, where the other requests send only string values.
        HashMap<String, Object> params = new HashMap<>();
        params.put("with_scene_result", withSceneResult);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(params)
        );
        // Logs the request JSON under its own fixed Chinese label before sending.
        LogUtils.log("获取孩子列表----" + new Gson().toJson(params));
        Call<ListResponse<User>> call = apiService.getChildren(body);
        pendingCalls.put(childrenRequestId, call);
        call.enqueue(new Callback<ListResponse<User>>() {
            @Override
            public void onResponse(Call<ListResponse<User>> call, Response<ListResponse<User>> response) {
                // Removed before the callback check, as in the other list requests.
                pendingCalls.remove(childrenRequestId);
                if (callback != null) {

                    if(response.isSuccessful()){

                        if (response.body().code == 0) {
                            callback.onSuccess(response.body().data);
                        } else {
                            new NetErrorLogger<ListResponse<User>>().
                                    logNetError(response.toString()+" \n --> response.body().message == "+response.body().message+" \n --> response.body().code == "+response.body().code,null,new Gson().toJson(params));


                            // Reports the server's code and message, as in getUsersByClass.
                            callback.onError(response.body().code, response.body().message);
                        }

                    }else {

                        new NetErrorLogger<ListResponse<User>>().
                                logNetError(response.toString()+" \n --> response.body().message == "+(response.body() != null ? response.body().message : null)+" \n --> response.body().code == "+(response.body() != null ? response.body().code : null),null,new Gson().toJson(params));


                        BaseResponse errorResponse = ResponseParser.parseResponse(response);
                        callback.onError(
                                response.code(),
                                (errorResponse != null && !TextUtils.isEmpty(errorResponse.message)) ? errorResponse.message : "获取失败");

                    }
                }
            }

            @Override
            public void onFailure(Call<ListResponse<User>> call, Throwable t) {
                // Drops the entry on transport failure, which includes a call cancelled by
                // cancelRequests.
                pendingCalls.remove(childrenRequestId);
                if (callback != null) {
                    callback.onError(
                            ErrorHandler.getErrorCode(t),
                            ErrorHandler.getErrorMessage(t));
                }
            }
        });
    }
}
