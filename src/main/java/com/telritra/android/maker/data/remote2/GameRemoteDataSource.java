/*
 * Sends game results and fetches per-day statistics, user details and chapter details through
 * Retrofit calls built by HttpClient, reporting each outcome to a LoadCallback. Each method turns
 * its arguments into a string-to-string map, serialises it with Gson as a JSON body, stores the
 * enqueued Call in the shared calls array under that request kind's id, and removes it again in
 * whichever callback fires. Results split into transport failure, an HTTP success whose body
 * passes the method's success test, and everything else, which is logged with NetErrorLogger
 * alongside the request JSON and reported through onError. cancelRequests cancels whatever is
 * still stored and empties the array.
 */
package com.telritra.android.maker.data.remote2;

import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.telritra.android.callback.LoadCallback;
import com.telritra.android.maker.api.GameApi;
import com.telritra.android.maker.api.UserApi;
import com.telritra.android.maker.data.bean.network.GameChapter;
import com.telritra.android.maker.data.bean.network.GameStatistcs;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.maker.data.remote.game.GameReportApi;
import com.telritra.android.maker.utils.ErrorHandler;
import com.telritra.android.maker.utils.NetErrorLogger;
import com.telritra.android.util.DateUtils;
import com.telritra.android.util.IdGenerator;
import com.telritra.android.util.LogUtils;
import com.ixririo.libs.httpclient.HttpClient;
import com.ixririo.libs.httpclient.ResponseParser;
import com.ixririo.libs.httpclient.data.BaseResponse;
import com.ixririo.libs.httpclient.data.DataResponse;
import com.ixririo.libs.httpclient.data.ListResponse;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each instance keeps its own call registry, so cancelRequests only reaches requests started
 * through the same instance.
 */
public class GameRemoteDataSource implements GameReportApi {

    /**
     * Drawn from IdGenerator once per instance and used only as keys into calls, one key per
     * request kind; a second request of the same kind started before the first finishes overwrites
     * the entry, leaving only the newest call reachable by cancelRequests.
     */
    public final int submitRecordRequestId = IdGenerator.generate();
    public final int statisticsRequestId = IdGenerator.generate();
    public final int userRequestId = IdGenerator.generate();
    public final int chapterRequestId = IdGenerator.generate();

    /**
     * An entry exists only from enqueue until the first callback for that call or until
     * cancelRequests clears the array.
     */
    private SparseArray<Call> calls = new SparseArray<>();

    /**
     * Retrofit service for the game endpoints; userApi below serves the user-info endpoint.
     */
    private GameApi gameApi = HttpClient.builder().create(GameApi.class);

    private UserApi userApi = HttpClient.builder().create(UserApi.class);

    /*
     * 提交默认挑战结果
     * request；
     * game_id 游戏ID
     * game_level_id 关卡ID
     * user_id 用户ID
     * time 游戏时间
     * failure_num  错误次数
     * correct_num 成功次数
     * total 总次数
     * is_passed 是否通过（０，１）
     * */
    @Override
    public void submitGameResult(
            final String token, //token
            final String userId,  //用户ID
            final int gameMapId,   //游戏ID
            final int gameLevelId, //关卡ID
            final int totalTimes, //总次数
            final int successTimes, //成功次数
            final int totalTimeSeconds, //游戏时间
            final int failureTimes, //错误次数
            final boolean isPassed,  //是否通过
            final LoadCallback<Boolean> callBack) {

        // Every value is turned into a string before it goes in, so the JSON carries strings, e.g.
        // gameLevelId 3 becomes "3" and isPassed true becomes "1"; a null userId becomes the text
        // "null" through the concatenation.
        HashMap<String, String> requestBody = new HashMap<>();
        requestBody.put("game_id", gameMapId + ""); //游戏ID
        requestBody.put("game_level_id", gameLevelId + "");//游戏关卡ID
        requestBody.put("user_id", userId + "");
        requestBody.put("time", totalTimeSeconds + ""); //游戏时间
        requestBody.put("failure_num", failureTimes + ""); //错误次数
        requestBody.put("correct_num", successTimes + ""); //成功次数
        requestBody.put("total", totalTimes + ""); //总次数
        requestBody.put("is_passed", isPassed ? "1" : "0"); //是否通过
        RequestBody requestBodyObject =
                RequestBody.create(
                        MediaType.parse("application/json; charset=utf-8"),
                        new Gson().toJson(requestBody));

        Call<BaseResponse> call = gameApi.submitGameRecord(requestBodyObject);
        // Stored before enqueue so cancelRequests can reach the call while it is in flight.
        calls.put(submitRecordRequestId, call);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // Removed before the callback check, so the slot is freed even when no callback
                // was supplied.
                calls.remove(submitRecordRequestId);
                if (callBack != null) {
                    // A call cancelled through cancelRequests is also reported by Retrofit through
                    // onFailure, so the caller still receives onError for it.
                    callBack.onError(ErrorHandler.getErrorCode(t), ErrorHandler.getErrorMessage(t));
                }
            }

            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                calls.remove(submitRecordRequestId);
                // With a null callback nothing below runs, so no error is logged for this response
                // either.
                if (callBack != null) {
                    if (response.isSuccessful()) {
                        // Success needs an HTTP 2xx and a body code of 0; e.g. HTTP 200 with body
                        // code 0 gives onSuccess(true), while HTTP 200 with body code 7 and
                        // message "x" takes the else branch and reports onError(7, "x").
                        if (response.body() != null && response.body().code == 0) {
                            callBack.onSuccess(true);
                        } else {
                            NetErrorLogger<String> netErrorLogger = new NetErrorLogger<>();
                            // The logged text and the error passed on both read from
                            // response.body(), falling back to the HTTP status when it is empty.
                            int code = response.body() == null ? response.code() : response.body().code;
                            String message = response.body() == null ? "登录失败" : response.body().message;
                            netErrorLogger.logNetError(response.toString() + " \n --> response.body().message == " + message + " \n --> response.body().code == " + code, null, new Gson().toJson(requestBody));
                            callBack.onError(code, message);
                        }
                    } else {
                        NetErrorLogger<String> netErrorLogger = new NetErrorLogger<>();
                        // an unsuccessful response carries no parsed body
                        netErrorLogger.logNetError(response.toString(), null, new Gson().toJson(requestBody));
                        // ResponseParser reads the error body; when it yields nothing or an empty
                        // message the fixed fallback text is sent, e.g. HTTP 500 with an
                        // unreadable body reports onError(500, fallback).
                        BaseResponse responseError = ResponseParser.parseResponse(response);
                        callBack.onError(response.code(), responseError == null || TextUtils.isEmpty(responseError.message) ? "登录失败" : responseError.message);
                    }
                }
            }
        });
    }

    /**
     * 统计指定日期完成的游戏记录
     */
    @Override
    public void listStatistics(
            final String token,
            final Date date,
            final String studentId, //学生ID
            final int number, final LoadCallback<List<GameStatistcs>> callBack) {

        HashMap<String, String> requestBody = new HashMap<String, String>();
        // The pattern keeps only the calendar day, so the time of day in the Date is not sent.
        requestBody.put("date", DateUtils.format(date, "yyyy-MM-dd"));
        requestBody.put("student_id", studentId + "");

        RequestBody requestBodyObject =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        new Gson().toJson(requestBody));

        Call<ListResponse<GameStatistcs>> call = gameApi.getGameStatistics(requestBodyObject);
        calls.put(statisticsRequestId, call);
        call.enqueue(new Callback<ListResponse<GameStatistcs>>() {
            @Override
            public void onFailure(Call<ListResponse<GameStatistcs>> call, Throwable t) {
                calls.remove(statisticsRequestId);
                if (callBack != null) {
                    callBack.onError(ErrorHandler.getErrorCode(t), ErrorHandler.getErrorMessage(t));
                }
            }

            @Override
            public void onResponse(Call<ListResponse<GameStatistcs>> call,
                                   Response<ListResponse<GameStatistcs>> response) {
                calls.remove(statisticsRequestId);
                if (callBack != null) {
                    if (response.isSuccessful()) {
                        if (response.body() != null && response.body().code == 0) {
                            // data is passed on without a null check, unlike loadUser and
                            // loadChapter, which also need non-null data before onSuccess.
                            callBack.onSuccess(response.body().data);
                        } else {
                            int code = response.body() == null ? response.code() : response.body().code;
                            String message = response.body() == null ? "登录失败" : response.body().message;
                            // Here onError fires before the failure is logged, the reverse of the
                            // order in submitGameResult.
                            callBack.onError(code, message);
                            NetErrorLogger<String> netErrorLogger = new NetErrorLogger<>();
                            netErrorLogger.logNetError(response.toString() + " \n --> response.body().message == " + message + " \n --> response.body().code == " + code, null, new Gson().toJson(requestBody));
                        }
                    } else {
                        NetErrorLogger<String> netErrorLogger = new NetErrorLogger<>();
                        // an unsuccessful response carries no parsed body
                        netErrorLogger.logNetError(response.toString(), null, new Gson().toJson(requestBody));
                        BaseResponse responseError = ResponseParser.parseResponse(response);
                        callBack.onError(response.code(), responseError == null || TextUtils.isEmpty(responseError.message) ? "登录失败" : responseError.message);
                    }
                }
            }
        });

    }

    @Override
    public void cancelRequests() {

        // The size is read once before the loop; calls already cancelled are skipped, and clear()
        // afterwards drops every entry either way.
        final int COUNT = calls.size();

        for (int index = 0; index < COUNT; index++) {
            Call call = calls.valueAt(index);
            if (call != null && !call.isCanceled()) {
                call.cancel();
            }
        }
        calls.clear();
    }

    /**
     * 获取用户信息
     *
     * @param userId   用户id
     */
    @Override
    public void loadUser(final String token,
                         final String userId,
                         final LoadCallback<User> callBack) {

        HashMap<String, String> requestBody = new HashMap<>();
        requestBody.put("id", userId);

        RequestBody requestBodyObject = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(requestBody));

        Call<DataResponse<User>> call = userApi.getUserInfo(requestBodyObject);

        calls.put(userRequestId, call);

        // Only this method logs the request JSON before enqueueing it.
        LogUtils.log("获取用户信息---------" + new Gson().toJson(requestBody));

        call.enqueue(new Callback<DataResponse<User>>() {
            @Override
            public void onFailure(Call<DataResponse<User>> call, Throwable t) {
                calls.remove(userRequestId);
                if (callBack != null) {
                    callBack.onError(
                            ErrorHandler.getErrorCode(t),
                            ErrorHandler.getErrorMessage(t));
                }
            }

            @Override
            public void onResponse(
                    Call<DataResponse<User>> call, Response<DataResponse<User>> response) {

                calls.remove(userRequestId);
                if (callBack != null) {
                    if (response.isSuccessful()) {
                        // Success here also requires non-null data, so a body with code 0 but no
                        // data takes the else branch and reports onError(0, message).
                        if (response.body().code == 0 &&
                                response.body().data != null) {
                            callBack.onSuccess(response.body().data);
                        } else {

                            NetErrorLogger<String> netErrorLogger = new NetErrorLogger<>();
                            netErrorLogger.logNetError(response.toString() + " \n --> response.body().message == " + response.body().message + " \n --> response.body().code == " + response.body().code, null, new Gson().toJson(requestBody));
                            callBack.onError(response.body().code, response.body().message);
                        }
                    } else {

                        NetErrorLogger<String> netErrorLogger = new NetErrorLogger<>();
                        // an unsuccessful response carries no parsed body
                        netErrorLogger.logNetError(response.toString(), null, new Gson().toJson(requestBody));
                        BaseResponse responseError = ResponseParser.parseResponse(response);
                        // Uses a fallback text of its own, different from the one in
                        // submitGameResult and listStatistics.
                        callBack.onError(response.code(), responseError == null || TextUtils.isEmpty(responseError.message) ? "获取失败" : responseError.message);
                    }
                }
            }
        });
    }

    /**
     * 获取章节信息
     *
     * @param chapterId 章节id
     */
    @Override
    public void loadChapter(final String token,
                            final int chapterId,
                            final LoadCallback<GameChapter> callBack) {

        HashMap<String, String> requestBody = new HashMap<>();
        // The int id is sent as a string, e.g. chapterId 12 gives {"id":"12"}.
        requestBody.put("id", String.valueOf(chapterId));

        RequestBody requestBodyObject = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(requestBody));

        Call<DataResponse<GameChapter>> call = gameApi.getGameChapter(requestBodyObject);

        // Kept under chapterRequestId, apart from any pending user request, so both can be pending
        // at once and are cancelled together by cancelRequests.
        calls.put(chapterRequestId, call);

        call.enqueue(new Callback<DataResponse<GameChapter>>() {
            @Override
            public void onFailure(Call<DataResponse<GameChapter>> call, Throwable t) {
                calls.remove(chapterRequestId);
                if (callBack != null) {
                    callBack.onError(
                            ErrorHandler.getErrorCode(t),
                            ErrorHandler.getErrorMessage(t));
                }
            }

            @Override
            public void onResponse(
                    Call<DataResponse<GameChapter>> call, Response<DataResponse<GameChapter>> response) {

                calls.remove(chapterRequestId);
                if (callBack != null) {
                    if (response.isSuccessful()) {
                        // Same rule as loadUser: code 0 with null data is treated as an error and
                        // reported with code 0.
                        if (response.body().code == 0 &&
                                response.body().data != null) {
                            callBack.onSuccess(response.body().data);
                        } else {
                            NetErrorLogger<String> netErrorLogger = new NetErrorLogger<>();
                            netErrorLogger.logNetError(response.toString() + " \n --> response.body().message == " + response.body().message + " \n --> response.body().code == " + response.body().code, null, new Gson().toJson(requestBody));
                            callBack.onError(response.body().code, response.body().message);
                        }
                    } else {
                        NetErrorLogger<String> netErrorLogger = new NetErrorLogger<>();
                        // an unsuccessful response carries no parsed body
                        netErrorLogger.logNetError(response.toString(), null, new Gson().toJson(requestBody));
                        BaseResponse responseError = ResponseParser.parseResponse(response);
                        // Shares loadUser's fallback text when the error body gives no message.
                        callBack.onError(response.code(), responseError == null || TextUtils.isEmpty(responseError.message) ? "获取失败" : responseError.message);
                    }
                }
            }
        });
    }
}
