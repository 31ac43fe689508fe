/*
 * Fetches game lists and per-game chapter lists from the server through a Retrofit service and
 * reports each result to a LoadCallback. Every request is stored in the calls array under a
 * request id fixed in the constructor, and its callbacks remove that entry only while it still
 * holds their own call. cancelRequests cancels whatever calls are stored and empties the array.
 * All three response handlers follow one pattern: a transport failure goes through ErrorHandler,
 * an HTTP success with a nonzero body code is logged and reported with that code, and an HTTP
 * error is logged and reported with the HTTP status and a parsed or fixed message.
 */
package com.telritra.android.maker.data.drawscene.edit;

import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.telritra.android.util.EventCodes;
import com.telritra.android.maker.data.bean.network.Game;
import com.telritra.android.maker.data.bean.network.GameChapter;
import com.telritra.android.maker.data.remote.scene.GameListApi;
import com.telritra.android.maker.api.GameService;
import com.telritra.android.maker.utils.ErrorHandler;
import com.telritra.android.maker.utils.NetErrorLogger;
import com.telritra.android.callback.LoadCallback;
import com.ixririo.libs.httpclient.ResponseParser;
import com.ixririo.libs.httpclient.RetrofitClient;
import com.ixririo.libs.httpclient.data.BaseResponse;
import com.ixririo.libs.httpclient.data.ListResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameRemoteRepository implements GameListApi {

    /**
     * Keys into the calls array, drawn once per instance from EventCodes in the constructor.
     */
    public final int loadGamesRequestId;
    public final int userGamesRequestId;
    public final int chaptersRequestId;


    /**
     * Holds at most one call per request id, so a second searchGames of the same kind overwrites
     * the first entry and cancelRequests then reaches only the newer call.
     */
    private SparseArray<Call> calls = new SparseArray<>();

    private GameService api;

    public GameRemoteRepository() {
        // 按顺序分配请求编号,其中部分编号本类不使用
        EventCodes.nextId();
        // The ids depend on how many nextId calls come before each assignment: loadGamesRequestId
        // is the second value drawn, userGamesRequestId the third and chaptersRequestId the tenth,
        // so adding or removing a call shifts every later id.
        loadGamesRequestId = EventCodes.nextId();
        userGamesRequestId = EventCodes.nextId();
        EventCodes.nextId();
        EventCodes.nextId();
        EventCodes.nextId();
        EventCodes.nextId();
        EventCodes.nextId();
        EventCodes.nextId();
        chaptersRequestId = EventCodes.nextId();
        // The service proxy comes from the shared RetrofitClient instance and is used for every
        // request below.
        api = RetrofitClient.getInstance().create(GameService.class);
    }


    /**
     * keyword and page are not sent to the server; only whether memberId is empty chooses between
     * the plain list and the per-user list.
     */
    @Override
    public void searchGames(String keyword, String memberId, int page, LoadCallback<List<Game>> callback) {

        if (TextUtils.isEmpty(memberId)) {
            //memberId为空,不带用户参数加载游戏列表
            Call<ListResponse<Game>> call = api.getGames();
            calls.put(loadGamesRequestId, call);
            call.enqueue(new Callback<ListResponse<Game>>() {

                @Override
                public void onFailure(Call<ListResponse<Game>> call, Throwable t) {
                    // The identity check keeps a late callback from an older call from removing
                    // the entry of a newer call stored under the same id.
                    if (calls.get(loadGamesRequestId) == call) calls.remove(loadGamesRequestId);
                    if (callback != null) {
                        // Reached for network errors and also for a call cancelled by
                        // cancelRequests, which Retrofit reports through onFailure.
                        callback.onError(ErrorHandler.getErrorCode(t), ErrorHandler.getErrorMessage(t));
                    }
                }

                @Override
                public void onResponse(Call<ListResponse<Game>> call, Response<ListResponse<Game>> response) {
                    if (calls.get(loadGamesRequestId) == call) calls.remove(loadGamesRequestId);
                    if (callback != null) {
                        if (response.isSuccessful()) {
                            ListResponse<Game> listResponse = response.body();
                            // A body code of 0 means success; any other value is a server-side
                            // error carried inside an HTTP success.
                            if (listResponse.code == 0) {
                                callback.onSuccess(listResponse.data);
                            } else {
                                // The last argument is empty because this request sends no
                                // parameters to record.
                                new NetErrorLogger<Game>().logNetError(
                                        response.toString() + " \n --> response.body().message == " + response.body().message + " \n --> response.body().code == " + response.body().code
                                        , null, "");
                                callback.onError(listResponse.code, listResponse.message);
                            }
                        } else {
                            // Retrofit leaves body() null for unsuccessful responses, so the null
                            // checks keep the log line from throwing and it records null for
                            // message and code.
                            ListResponse<Game> errorBody = response.body();
                            new NetErrorLogger<Game>().logNetError(
                                    response.toString() + " \n --> response.body().message == " + (errorBody != null ? errorBody.message : null) + " \n --> response.body().code == " + (errorBody != null ? errorBody.code : null)
                                    , null, "");
                            String error = null;
                            // A non-empty message from ResponseParser's BaseResponse is preferred;
                            // otherwise the fixed fallback text below is reported.
                            BaseResponse errorResponse = ResponseParser.parseResponse(response);
                            if (errorResponse != null && !TextUtils.isEmpty(errorResponse.message)) {
                                error = errorResponse.message;
                            }
                            if (TextUtils.isEmpty(error)) {
                                error = "获取失败，请重试";
                            }
                            // The reported code is the HTTP status, for example 500, not a body
                            // code as in the success branch.
                            callback.onError(response.code(), error);
                        }
                    }
                }
            });
        } else {
            //memberId不为空,按user_id加载游戏列表
            Map<String, String> params = new HashMap<>();
            // The request body is the single-entry map serialised as JSON, for example
            // {"user_id":"42"} for memberId "42".
            params.put("user_id", memberId);

            // The body is sent with a JSON UTF-8 media type so the service receives it as JSON
            // rather than form data.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                    , new Gson().toJson(params));

            Call<ListResponse<Game>> call = api.getUserGames(requestBody);
            calls.put(userGamesRequestId, call);
            call.enqueue(new Callback<ListResponse<Game>>() {

                @Override
                public void onFailure(Call<ListResponse<Game>> call, Throwable t) {
                    if (calls.get(userGamesRequestId) == call) calls.remove(userGamesRequestId);
                    if (callback != null) {
                        callback.onError(ErrorHandler.getErrorCode(t), ErrorHandler.getErrorMessage(t));
                    }
                }

                @Override
                public void onResponse(Call<ListResponse<Game>> call, Response<ListResponse<Game>> response) {
                    if (calls.get(userGamesRequestId) == call) calls.remove(userGamesRequestId);
                    if (callback != null) {
                        if (response.isSuccessful()) {
                            ListResponse<Game> listResponse = response.body();
                            if (listResponse.code == 0) {
                                callback.onSuccess(listResponse.data);
                            } else {
                                new NetErrorLogger<Game>().logNetError(
                                        response.toString() + " \n --> response.body().message == " + response.body().message + " \n --> response.body().code == " + response.body().code
                                        , null, new Gson().toJson(params));
                                callback.onError(listResponse.code, listResponse.message);
                            }
                        } else {
                            ListResponse<Game> errorBody = response.body();
                            new NetErrorLogger<Game>().logNetError(
                                    response.toString() + " \n --> response.body().message == " + (errorBody != null ? errorBody.message : null) + " \n --> response.body().code == " + (errorBody != null ? errorBody.code : null)
                                    , null, new Gson().toJson(params));
                            String error = null;
                            BaseResponse errorResponse = ResponseParser.parseResponse(response);
                            if (errorResponse != null && !TextUtils.isEmpty(errorResponse.message)) {
                                error = errorResponse.message;
                            }
                            if (TextUtils.isEmpty(error)) {
                                error = "获取失败，请重试";
                            }
                            callback.onError(response.code(), error);
                        }
                    }
                }
            });
        }
    }



    @Override
    public void loadChaptersForGame(Game game, String userId, String studentId, int page, LoadCallback<List<GameChapter>> callback) {
        // Concatenating with "" turns the numeric id into a string, for example id 7 becomes "7".
        loadChapters("" + game.id, userId, studentId, page, callback);
    }

    @Override
    public void loadChapters(String gameId, String userId,String studentId, int page, LoadCallback<List<GameChapter>> callback) {
        // A non-empty studentId replaces userId and is sent as user_id. When studentId is
        // empty, userId is sent, and it may be null.
        if (!TextUtils.isEmpty(studentId)) {
            userId = studentId;
        }
        Map<String, String> params = new HashMap<>();
        // gameId is already a String, so String.valueOf returns it unchanged, or the text "null"
        // when gameId is null.
        params.put("game_id", String.valueOf(gameId));
        params.put("user_id", userId);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , new Gson().toJson(params));

        Call<ListResponse<GameChapter>> call = api.getGameChapters(requestBody);
        calls.put(chaptersRequestId, call);
        call.enqueue(new Callback<ListResponse<GameChapter>>() {
            @Override
            public void onFailure(Call<ListResponse<GameChapter>> call, Throwable t) {
                if (calls.get(chaptersRequestId) == call) calls.remove(chaptersRequestId);
                if (callback != null) {
                    callback.onError(ErrorHandler.getErrorCode(t), ErrorHandler.getErrorMessage(t));
                }
            }

            @Override
            public void onResponse(Call<ListResponse<GameChapter>> call, Response<ListResponse<GameChapter>> response) {
                if (calls.get(chaptersRequestId) == call) calls.remove(chaptersRequestId);
                if (callback != null) {
                    if (response.isSuccessful()) {
                        // Unlike searchGames, this reads response.body() afresh for the code, data
                        // and message.
                        if (response.body().code == 0) {
                            callback.onSuccess(response.body().data);
                        } else {
                            new NetErrorLogger<GameChapter>().logNetError(
                                    response.toString() + " \n --> response.body().message == " + response.body().message + " \n --> response.body().code == " + response.body().code
                                    , null, new Gson().toJson(params));
                            callback.onError(response.body().code, response.body().message);
                        }
                    } else {
                        ListResponse<GameChapter> errorBody = response.body();
                        new NetErrorLogger<GameChapter>().logNetError(
                                response.toString() + " \n --> response.body().message == " + (errorBody != null ? errorBody.message : null) + " \n --> response.body().code == " + (errorBody != null ? errorBody.code : null)
                                , null, new Gson().toJson(params));
                        String error = null;
                        BaseResponse errorResponse = ResponseParser.parseResponse(response);
                        if (errorResponse != null && !TextUtils.isEmpty(errorResponse.message)) {
                            error = errorResponse.message;
                        }
                        if (TextUtils.isEmpty(error)) {
                            // The fallback message here is shorter than the one searchGames
                            // reports.
                            error = "获取失败";
                        }
                        callback.onError(response.code(), error);
                    }
                }
            }
        });
    }

    @Override
    public void cancelRequests() {
        // The size is read once and each stored call is cancelled unless it already is; their
        // onFailure callbacks then find no matching entry.
        for (int i = 0, size = calls.size(); i < size; i++) {
            Call call = calls.valueAt(i);
            if (call != null && !call.isCanceled()) {
                call.cancel();
            }
        }
        // Clearing drops every entry at once, so later callbacks of cancelled calls fail the
        // identity check and leave the array empty.
        calls.clear();
    }

}
