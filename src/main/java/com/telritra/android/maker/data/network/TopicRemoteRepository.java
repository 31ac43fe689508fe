/*
 * Sends topic, theme, week and statistics requests through a Retrofit ThemeApi and reports each
 * outcome to a LoadCallback or ProgressCallback. Most request methods build a map of fields,
 * serialize it with Gson into a JSON RequestBody and enqueue the call. The answer then takes one
 * of three paths: a transport failure, HTTP success with body code 0, or any other code or HTTP
 * status, which is logged before onError. Week, theme list and statistics calls are kept in
 * requestCalls under fixed ids so that cancelRequests can stop them, while the other calls are not
 * tracked. saveTheme instead downloads a resource file and hands completion to
 * ThemeDownloadProgressListener.
 */
package com.telritra.android.maker.data.network;

import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.telritra.android.callback.LoadCallback;
import com.telritra.android.callback.ProgressCallback;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.api.ThemeApi;
import com.telritra.android.maker.data.bean.local.SceneGroupOption;
import com.telritra.android.maker.data.bean.network.ExchangeTheme;
import com.telritra.android.maker.data.bean.network.Theme;
import com.telritra.android.maker.data.bean.network.TopicSelectedStatus;
import com.telritra.android.maker.data.bean.network.TopicStatistics;
import com.telritra.android.maker.data.bean.network.Week;
import com.telritra.android.maker.data.bean.theme.ThemeSceneGroup;
import com.telritra.android.maker.utils.ErrorHandler;
import com.telritra.android.maker.utils.NetErrorLogger;
import com.telritra.android.util.EventCodes;
import com.telritra.android.util.LogUtils;
import com.ixririo.libs.httpclient.ResponseParser;
import com.ixririo.libs.httpclient.RetrofitClient;
import com.ixririo.libs.httpclient.data.BaseResponse;
import com.ixririo.libs.httpclient.data.DataResponse;
import com.ixririo.libs.httpclient.data.ListResponse;
import com.ixririo.libs.httpclient.data.PageInfo;
import com.ixririo.libs.httpclient.data.TopicResponse;
import com.ixririo.libs.httpclient.http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each instance holds its own request registry, so cancelRequests only reaches calls started
 * through the same instance.
 */
public class TopicRemoteRepository implements com.telritra.android.maker.data.remote.topic.ThemeApi {

  /**
   * Keys for requestCalls, one per tracked request kind, taken from EventCodes when the instance
   * is built. A new request of the same kind replaces the earlier entry under its key rather than
   * adding a second one.
   */
  public final int weekRequestId = EventCodes.nextCode();
  public final int themesRequestId = EventCodes.nextCode();
  public final int weekStatsRequestId = EventCodes.nextCode();
  public final int topicStatsRequestId = EventCodes.nextCode();
  public final int scoreStatsRequestId = EventCodes.nextCode();
  /**
   * In-flight calls by request id. At most one call per id is held, entries are removed when their
   * call finishes, and cancelRequests empties it. The Call type is left raw so that calls with
   * different response types share one map.
   */
  private SparseArray<Call> requestCalls = new SparseArray<>();

  private ThemeApi api;

  public TopicRemoteRepository() {
    // The Retrofit service is created once per instance from the shared RetrofitClient and is used
    // by every request method except saveTheme, which goes through HttpUtils.
    api = RetrofitClient.getInstance().create(ThemeApi.class);
  }

  /**
   * Tells the server to drop a topic selection for the status's topic, week and year. The call is
   * not registered in requestCalls, so cancelRequests cannot stop it.
   */
  @Override
  public void cancelTopicSelection(int finish, TopicSelectedStatus status,
      LoadCallback<BaseResponse> callback) {
    HashMap<String, Object> params = new HashMap<>();
    // With no signed-in user the id is sent as an empty string rather than left out, so the
    // request still goes out.
    params.put("user_id",
        (AppContext.getInstance().getUserManager().getCurrentUser() != null)
            ? AppContext.getInstance().getUserManager().getCurrentUser().id : "");
    // is_finish is sent as the int given, with no mapping of its values here.
    params.put("is_finish", finish);
    params.put("topic_id", status.getId());
    params.put("week", status.getWeek());
    params.put("year", status.getYear());
    // Every request in this class uses the same JSON content type and a fresh Gson with default
    // settings, so map entries whose value is null are left out of the body.
    RequestBody body =
        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
    // The enqueued call is not kept anywhere, so only its callback learns the outcome.
    api.cancelTopicSelection(body).enqueue(new Callback<BaseResponse>() {
      @Override
      public void onFailure(Call<BaseResponse> call, Throwable t) {
        // Transport errors such as no connection, a timeout or a cancellation carry no server
        // code, so ErrorHandler derives both the code and the text from the Throwable.
        if (callback != null) {
          callback.onError(ErrorHandler.getErrorCode(t),
              ErrorHandler.getErrorMessage(t));
        }
      }

      @Override
      public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        if (callback != null) {
          // HTTP 2xx only means the request reached the server; the application-level result is in
          // body().code, and only 0 counts as success.
          if (response.isSuccessful()) {
            if (response.body().code == 0) {
              callback.onSuccess(response.body());
            } else {
              // A 2xx reply with a non-zero code is logged together with the request JSON, and the
              // server's own code and message go to the caller.
              NetErrorLogger logger = new NetErrorLogger();
              logger.logNetError(
                  response.toString() + " \n --> response.body().message == "
                      + response.body().message
                      + " \n --> response.body().code == " + response.body().code, null,
                  new Gson().toJson(params));
              // The server's code and message are passed on as they are, so the caller sees the
              // same non-zero code the body held; for example, a body code of 1001 stays 1001.
              callback.onError(response.body().code, response.body().message);
            }
          } else {
            // For a non-2xx status the log uses the HTTP message and status code, under the same
            // label text as the branch above.
            NetErrorLogger logger = new NetErrorLogger();
            logger.logNetError(
                response.toString() + " \n --> response.body().message == "
                    + response.message()
                    + " \n --> response.body().code == " + response.code(), null,
                new Gson().toJson(params));
            // ResponseParser tries to read a BaseResponse out of the error body. When that yields
            // nothing or an empty message, the fixed fallback text is used, while the code passed
            // on is always the HTTP status, for example 500.
            BaseResponse baseResponse = ResponseParser.parseResponse(response);
            callback.onError(response.code(),
                baseResponse != null && !TextUtils.isEmpty(baseResponse.message)
                    ? baseResponse.message : "获取失败");
          }
        }
      }
    });
  }

  /**
   * Loads one page of themes for the given week and type and delivers only the list from the paged
   * response. Only one such request is tracked at a time: a new call replaces the previous one
   * under themesRequestId.
   */
  @Override
  public void getThemesByWeek(String authorId, String user_id, int type, final Week week, int page,
      final LoadCallback<List<Theme>> callback) {
    // These four fields are converted to strings before serializing, so the JSON carries them as
    // strings; for example, week 7 becomes "7". is_visible below stays a number.
    HashMap<String, Object> params = new HashMap<>();
    params.put("user_id", user_id + "");
    params.put("week", week.week + "");
    params.put("type", type + "");
    params.put("year", week.year + "");
    // The page number is passed through unchanged and the page size is fixed at 12. PageInfo is
    // serialized as a nested page_info object.
    PageInfo pageInfo = new PageInfo();
    pageInfo.setPage(page);
    pageInfo.setSize(12);
    params.put("page_info", pageInfo);
    // User types 1 and 3 add is_visible 1 to the body; every other type sends no is_visible field
    // at all.
    int role = AppContext.getInstance().getUserManager().getUser().type;
    if(role == 1 || role == 3) {
      params.put("is_visible", 1);
    }
    // The logged JSON is the same text that becomes the request body on the next line.
    LogUtils.log("请求参数" + new Gson().toJson(params));
    RequestBody body =
        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
    Call<TopicResponse<Theme>> call = api.getThemesByWeek(body);
    // Registered before enqueue so cancelRequests can reach it while in flight; both outcomes
    // remove it again unless a newer call has taken its place.
    requestCalls.put(themesRequestId, call);
    call.enqueue(new Callback<TopicResponse<Theme>>() {
      @Override
      public void onFailure(Call<TopicResponse<Theme>> call, Throwable t) {
        // After cancelRequests the slot is already empty, so get returns null and nothing is
        // removed; the callback still runs and reports the cancellation through onError.
        if (requestCalls.get(themesRequestId) == call) {
          requestCalls.remove(themesRequestId);
        }
        if (callback != null) {
          // A cancelled themes call also lands here, so callers see cancellation as an ordinary
          // error.
          callback.onError(ErrorHandler.getErrorCode(t), ErrorHandler.getErrorMessage(t));
        }
      }

      @Override
      public void onResponse(Call<TopicResponse<Theme>> call,
          Response<TopicResponse<Theme>> response) {
        if (requestCalls.get(themesRequestId) == call) {
          requestCalls.remove(themesRequestId);
        }
        if (callback != null) {
          if (response.isSuccessful()) {
            if (response.body().code == 0) {
              // Only data.list reaches the caller, and the rest of the TopicResponse is dropped.
              // The logging after onSuccess reads that same list, so it runs after the caller's
              // code has already received it.
              callback.onSuccess(response.body().data.list);
              LogUtils.log("返回的数据-----size---"+response.body().data.list.size());
              LogUtils.logObjects("返回数据---"+new Gson().toJson(response.body().data.list));
            } else {
              NetErrorLogger logger = new NetErrorLogger();
              logger.logNetError(
                  response.toString() + " \n --> response.body().message == "
                      + response.body().message
                      + " \n --> response.body().code == " + response.body().code, null,
                  new Gson().toJson(params));
              callback.onError(response.body().code, response.body().message);
            }
          } else {
            NetErrorLogger logger = new NetErrorLogger();
            logger.logNetError(
                response.toString() + " \n --> response.body().message == "
                    + response.message()
                    + " \n --> response.body().code == " + response.code(), null,
                new Gson().toJson(params));
            // As in every method here, an unreadable error body falls back to the fixed text,
            // while the HTTP status, for example 404, is the code given to onError.
            BaseResponse baseResponse = ResponseParser.parseResponse(response);
            callback.onError(response.code(),
                baseResponse != null && !TextUtils.isEmpty(baseResponse.message) ?
                    baseResponse.message : "获取失败");
          }
        }
      }
    });
  }

  /**
   * Fetches the week list with a request that carries no body or parameters. The call is tracked
   * under weekRequestId so that cancelRequests can stop it.
   */
  @Override
  public void getWeeks(String user_id, String siteId, @NonNull final LoadCallback<List<Week>> callback) {
    Call<ListResponse<Week>> call = api.getWeeks();
    requestCalls.put(weekRequestId, call);
    call.enqueue(new Callback<ListResponse<Week>>() {
      @Override
      public void onFailure(Call<ListResponse<Week>> call, Throwable t) {
        // The entry is removed before the callback runs, so a cancelRequests call made from inside
        // the callback finds nothing to cancel for this id.
        requestCalls.remove(weekRequestId);
        if (callback != null) {
          callback.onError(ErrorHandler.getErrorCode(t),
              ErrorHandler.getErrorMessage(t));
        }
      }

      @Override
      public void onResponse(Call<ListResponse<Week>> call,
          Response<ListResponse<Week>> response) {
        requestCalls.remove(weekRequestId);
        if (callback != null) {
          if (response.isSuccessful()) {
            if (response.body().code == 0) {
              callback.onSuccess(response.body().data);
            } else {
              NetErrorLogger logger = new NetErrorLogger();
              // With no request body to record, the log gets an empty string where other methods
              // pass the request JSON.
              logger.logNetError(
                  response.toString() + " \n --> response.body().message == "
                      + response.body().message
                      + " \n --> response.body().code == " + response.body().code, null, "");
              callback.onError(response.body().code, response.body().message);
            }
          } else {
            NetErrorLogger logger = new NetErrorLogger();
            logger.logNetError(
                response.toString() + " \n --> response.body().message == "
                    + response.message()
                    + " \n --> response.body().code == " + response.code(), null, "");
            BaseResponse baseResponse = ResponseParser.parseResponse(response);
            callback.onError(response.code(),
                baseResponse != null && !TextUtils.isEmpty(baseResponse.message) ?
                    baseResponse.message : "获取失败");
          }
        }
      }
    });
  }

  /**
   * Downloads the theme's resource file and reports progress, completion and failure through
   * ThemeDownloadProgressListener instead of a Retrofit callback. That listener reports
   * percentages; for example, 512 of 2048 bytes gives 25. On completion, when a subject is
   * current, it starts the install, and ThemeResourceInstallCallback turns the install's result
   * into onSuccess with the same Theme or onError with code -99.
   */
  @Override
  public void saveTheme(Theme theme, final ProgressCallback<Theme> progressListener) {
    // This directory path is passed both to HttpUtils.download and to the listener, which hands it
    // to installThemeResource once the download is done.
    String themeDirPath = AppContext.getInstance().getSubjectRepository().getThemeDirPath(theme.id);
    // The download is not registered in requestCalls, so cancelRequests does not stop it.
    HttpUtils.download(theme.getResFilePath(), themeDirPath,
        new ThemeDownloadProgressListener(this, theme, themeDirPath, progressListener),
        new HttpUtils.DownloadResult());

  }

  /**
   * Sends the four score amounts for a topic's week and year. The parameter names differ from the
   * JSON keys; for example, theme_score goes out as asr_score_amount and drawing_score as
   * purple_direct_manual_score_amount. Unlike the other topic calls, no user_id is added.
   */
  @Override
  public void exchangeTheme(TopicSelectedStatus status, int theme_score, int handwriting_score,
      int handwriting_direct_score, int drawing_score, final LoadCallback<ExchangeTheme> callback) {
    HashMap<String, Object> params = new HashMap<>();
    // topic_id, week and year come from the TopicSelectedStatus in the same way as in the topic
    // selection calls.
    params.put("topic_id", status.getId());
    params.put("week", status.getWeek());
    params.put("year", status.getYear());
    // The scores are sent exactly as passed, and zero or negative values are not filtered here.
    params.put("asr_score_amount", theme_score);
    params.put("asr_manual_score_amount", handwriting_score);
    params.put("direct_manual_score_amount", handwriting_direct_score);
    params.put("purple_direct_manual_score_amount", drawing_score);
    RequestBody body =
        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
    // On code 0 the caller gets the ExchangeTheme in data. The call is not tracked for
    // cancellation.
    api.exchangeTheme(body).enqueue(new Callback<DataResponse<ExchangeTheme>>() {
      @Override
      public void onFailure(Call<DataResponse<ExchangeTheme>> call, Throwable t) {
        if (callback != null) {
          callback.onError(ErrorHandler.getErrorCode(t),
              ErrorHandler.getErrorMessage(t));
        }
      }

      @Override
      public void onResponse(Call<DataResponse<ExchangeTheme>> call,
          Response<DataResponse<ExchangeTheme>> response) {
        if (callback != null) {
          if (response.isSuccessful()) {
            if (response.body().code == 0) {
              callback.onSuccess(response.body().data);
            } else {
              NetErrorLogger logger = new NetErrorLogger();
              logger.logNetError(
                  response.toString() + " \n --> response.body().message == "
                      + response.body().message
                      + " \n --> response.body().code == " + response.body().code, null,
                  new Gson().toJson(params));
              callback.onError(response.body().code, response.body().message);
            }
          } else {
            NetErrorLogger logger = new NetErrorLogger();
            logger.logNetError(
                response.toString() + " \n --> response.body().message == "
                    + response.message()
                    + " \n --> response.body().code == " + response.code(), null,
                new Gson().toJson(params));
            BaseResponse baseResponse = ResponseParser.parseResponse(response);
            callback.onError(response.code(),
                baseResponse != null && !TextUtils.isEmpty(baseResponse.message) ? baseResponse.message : "获取失败");
          }
        }
      }
    });
  }

  /**
   * Cancels every tracked call and empties the registry. Only the week, theme list and three
   * statistics requests are tracked, so requests such as selectTopic, exchangeTheme, the scene
   * group calls and theme downloads keep running.
   */
  @Override
  public void cancelRequests() {
    // The size is read once before the loop. Nothing in the loop changes the array, so index
    // access by valueAt visits each entry exactly once.
    int size = requestCalls.size();
    for (int i = 0; i < size; i++) {
      Call call = requestCalls.valueAt(i);
      // A null value or an already cancelled call is passed over. Each call cancelled here later
      // reaches its LoadCallback through onFailure, because Retrofit reports a cancellation as a
      // failure.
      if (call != null && !call.isCanceled()) {
        call.cancel();
      }
    }
    // Clearing after the loop drops the entries at once instead of waiting for each onFailure to
    // remove its own.
    requestCalls.clear();
  }

  /**
   * @param params [{key value}]
   */
  public void fetchTopicStatistics(List<Map<String, String>> params,
      final LoadCallback<TopicStatistics> callback) {


    // Turns each input map into one object with score_id set to a key and type set to that key's
    // value; for example, {"12":"1"} becomes {"score_id":"12","type":"1"}. A map with several
    // entries gives only the entry iterated last, in HashMap order, and an empty map gives an
    // empty object. The output keeps the order of the input list.
    List<Map<String, String>> pp = new ArrayList<>();
    for (Map<String, String> param : params) {
      Set<String> scoreIds = param.keySet();
      Map<String, String> scoreIdParam = new HashMap<>();
      // The inner loop writes the same two keys on each pass, which is why the last entry wins.
      for(String s: scoreIds) {
        scoreIdParam.put("score_id", s);
        String type = param.get(s);
        scoreIdParam.put("type", type);
      }
      pp.add(scoreIdParam);
    }

    // The body is a JSON array of these objects, not a JSON object as in the other requests.
    LogUtils.log("T6汇总--------"+new Gson().toJson(pp));
    RequestBody body =
        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(pp));
    // Tracked under topicStatsRequestId. fetchScoreStatistics calls the same endpoint under its
    // own id, so the two never replace each other's entry.
    Call<DataResponse<TopicStatistics>> call = api.getTopicStatistics(body);
    // Registering before enqueue lets cancelRequests reach the call while it is still in flight.
    requestCalls.put(topicStatsRequestId, call);
    call.enqueue(new Callback<DataResponse<TopicStatistics>>() {
      @Override
      public void onFailure(Call<DataResponse<TopicStatistics>> call, Throwable t) {
        // The entry is removed by id before the caller hears the outcome, in both callbacks.
        requestCalls.remove(topicStatsRequestId);
        if (callback != null) {
          callback.onError(ErrorHandler.getErrorCode(t), ErrorHandler.getErrorMessage(t));
        }
      }

      @Override
      public void onResponse(Call<DataResponse<TopicStatistics>> call,
          Response<DataResponse<TopicStatistics>> response) {
        // On success the TopicStatistics in data is passed through unchanged.
        requestCalls.remove(topicStatsRequestId);
        if (callback != null) {
          if (response.isSuccessful()) {
            if (response.body().code == 0) {
              callback.onSuccess(response.body().data);
            } else {
              NetErrorLogger logger = new NetErrorLogger();
              logger.logNetError(
                  response.toString() + " \n --> response.body().message == "
                      + response.body().message
                      + " \n --> response.body().code == " + response.body().code, null,
                  new Gson().toJson(pp));
              callback.onError(response.body().code, response.body().message);
            }
          } else {
            NetErrorLogger logger = new NetErrorLogger();
            logger.logNetError(
                response.toString() + " \n --> response.body().message == "
                    + response.message()
                    + " \n --> response.body().code == " + response.code(), null,
                new Gson().toJson(pp));
            BaseResponse baseResponse = ResponseParser.parseResponse(response);
            callback.onError(response.code(),
                baseResponse != null && !TextUtils.isEmpty(baseResponse.message) ?
                    baseResponse.message : "获取失败");
          }
        }
      }
    });
  }

  /**
   * @param params [{key value}]
   */
  public void fetchScoreStatistics(List<Map<String, String>> params,
      final LoadCallback<TopicStatistics> callback) {


    // Builds the same score_id and type array as fetchTopicStatistics: one object per input map,
    // with the same last-entry rule for maps holding more than one key.
    List<Map<String, String>> pp = new ArrayList<>();
    for (Map<String, String> param : params) {
      Set<String> scoreIds = param.keySet();
      Map<String, String> scoreIdParam = new HashMap<>();
      for(String s: scoreIds) {
        scoreIdParam.put("score_id", s);
        String type = param.get(s);
        scoreIdParam.put("type", type);
      }
      pp.add(scoreIdParam);
    }


    RequestBody body =
        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(pp));
    // Same endpoint and body shape as fetchTopicStatistics; only the registry id and the logging
    // of the returned data differ.
    Call<DataResponse<TopicStatistics>> call = api.getTopicStatistics(body);
    // Kept under scoreStatsRequestId, so this call neither replaces a running topic statistics
    // request nor removes it from cancelRequests' reach.
    requestCalls.put(scoreStatsRequestId, call);
    call.enqueue(new Callback<DataResponse<TopicStatistics>>() {
      @Override
      public void onFailure(Call<DataResponse<TopicStatistics>> call, Throwable t) {
        requestCalls.remove(scoreStatsRequestId);
        if (callback != null) {
          callback.onError(ErrorHandler.getErrorCode(t), ErrorHandler.getErrorMessage(t));
        }
      }

      @Override
      public void onResponse(Call<DataResponse<TopicStatistics>> call,
          Response<DataResponse<TopicStatistics>> response) {
        requestCalls.remove(scoreStatsRequestId);
        if (callback != null) {
          if (response.isSuccessful()) {
            if (response.body().code == 0) {
              // The returned statistics are logged as JSON before the caller receives them.
              LogUtils.log("返回的分数------"+new Gson().toJson(response.body().data));
              callback.onSuccess(response.body().data);
            } else {
              NetErrorLogger logger = new NetErrorLogger();
              logger.logNetError(
                  response.toString() + " \n --> response.body().message == "
                      + response.body().message
                      + " \n --> response.body().code == " + response.body().code, null,
                  new Gson().toJson(pp));
              callback.onError(response.body().code, response.body().message);
            }
          } else {
            NetErrorLogger logger = new NetErrorLogger();
            logger.logNetError(
                response.toString() + " \n --> response.body().message == "
                    + response.message()
                    + " \n --> response.body().code == " + response.code(), null,
                new Gson().toJson(pp));
            BaseResponse baseResponse = ResponseParser.parseResponse(response);
            callback.onError(response.code(),
                baseResponse != null && !TextUtils.isEmpty(baseResponse.message) ?
                    baseResponse.message : "获取失败");
          }
        }
      }
    });
  }

  /**
   * Requests statistics for one user's week, tracked under weekStatsRequestId. A second call
   * before the first finishes replaces the tracked entry.
   */
  public void fetchWeekStatistics(String user_id, int year, int week,
      final LoadCallback<TopicStatistics> callback) {
    HashMap<String, Object> params = new HashMap<>();
    // user_id goes in as given. Because Gson skips null map values by default, a null id leaves
    // the key out entirely, while year and week are always sent as numbers.
    params.put("user_id", user_id);
    params.put("year", year);
    params.put("week", week);
    LogUtils.log("请求参数----"+new Gson().toJson(params));
    RequestBody body =
        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
    // Uses its own statistics endpoint, separate from the one shared by the topic and score
    // statistics calls.
    Call<DataResponse<TopicStatistics>> call = api.getWeekStatistics(body);
    // Registered before enqueue, and both callbacks remove the weekStatsRequestId entry before
    // reporting.
    requestCalls.put(weekStatsRequestId, call);
    call.enqueue(new Callback<DataResponse<TopicStatistics>>() {
      @Override
      public void onFailure(Call<DataResponse<TopicStatistics>> call, Throwable t) {
        requestCalls.remove(weekStatsRequestId);
        if (callback != null) {
          callback.onError(ErrorHandler.getErrorCode(t), ErrorHandler.getErrorMessage(t));
        }
      }

      @Override
      public void onResponse(Call<DataResponse<TopicStatistics>> call,
          Response<DataResponse<TopicStatistics>> response) {
        requestCalls.remove(weekStatsRequestId);
        if (callback != null) {
          if (response.isSuccessful()) {
            if (response.body().code == 0) {
              callback.onSuccess(response.body().data);
            } else {
              NetErrorLogger logger = new NetErrorLogger();
              logger.logNetError(
                  response.toString() + " \n --> response.body().message == "
                      + response.body().message
                      + " \n --> response.body().code == " + response.body().code, null,
                  new Gson().toJson(params));
              callback.onError(response.body().code, response.body().message);
            }
          } else {
            NetErrorLogger logger = new NetErrorLogger();
            logger.logNetError(
                response.toString() + " \n --> response.body().message == "
                    + response.message()
                    + " \n --> response.body().code == " + response.code(), null,
                new Gson().toJson(params));
            BaseResponse baseResponse = ResponseParser.parseResponse(response);
            callback.onError(response.code(),
                baseResponse != null && !TextUtils.isEmpty(baseResponse.message) ? baseResponse.message : "获取失败");
          }
        }
      }
    });
  }

  /**
   * Sends a scene group update. updateSceneGroup, resetSceneGroup, lockSceneGroup and
   * unlockSceneGroup build the same body from a SceneGroupOption and differ only in the endpoint.
   * None of them is tracked for cancellation.
   */
  public void updateSceneGroup(SceneGroupOption option, final LoadCallback<BaseResponse> callback) {
    HashMap<String, Object> params = new HashMap<>();
    params.put("user_id",
        (AppContext.getInstance().getUserManager().getCurrentUser() != null)
            ? AppContext.getInstance().getUserManager().getCurrentUser().id : "");
    // topic_id, week and year come from option.status, so the option must carry a status;
    // scene_group_index and control_type are taken from the option itself.
    params.put("scene_group_index", option.scene_group_index);
    params.put("topic_id", option.status.getId());
    params.put("control_type", option.control_type);
    params.put("week", option.status.getWeek());
    params.put("year", option.status.getYear());

    RequestBody body =
        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
    api.updateSceneGroup(body).enqueue(new Callback<BaseResponse>() {
      @Override
      public void onFailure(Call<BaseResponse> call, Throwable t) {
        if (callback != null) {
          callback.onError(ErrorHandler.getErrorCode(t),
              ErrorHandler.getErrorMessage(t));
        }
      }

      @Override
      public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        if (callback != null) {
          if (response.isSuccessful()) {
            if (response.body().code == 0) {
              callback.onSuccess(response.body());
            } else {
              NetErrorLogger logger = new NetErrorLogger();
              logger.logNetError(
                  response.toString() + " \n --> response.body().message == "
                      + response.body().message
                      + " \n --> response.body().code == " + response.body().code, null,
                  new Gson().toJson(params));
              callback.onError(response.body().code, response.body().message);
            }
          } else {
            NetErrorLogger logger = new NetErrorLogger();
            logger.logNetError(
                response.toString() + " \n --> response.body().message == "
                    + response.message()
                    + " \n --> response.body().code == " + response.code(), null,
                new Gson().toJson(params));
            BaseResponse baseResponse = ResponseParser.parseResponse(response);
            callback.onError(response.code(),
                baseResponse != null && !TextUtils.isEmpty(baseResponse.message) ?
                    baseResponse.message : "获取失败");
          }
        }
      }
    });
  }

  /**
   * Same body as updateSceneGroup, posted to the reset endpoint.
   */
  public void resetSceneGroup(SceneGroupOption option, final LoadCallback<BaseResponse> callback) {
    HashMap<String, Object> params = new HashMap<>();
    params.put("user_id",
        (AppContext.getInstance().getUserManager().getCurrentUser() != null)
            ? AppContext.getInstance().getUserManager().getCurrentUser().id : "");
    params.put("scene_group_index", option.scene_group_index);
    params.put("topic_id", option.status.getId());
    params.put("control_type", option.control_type);
    params.put("week", option.status.getWeek());
    params.put("year", option.status.getYear());
    RequestBody body =
        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
    api.resetSceneGroup(body).enqueue(new Callback<BaseResponse>() {
      @Override
      public void onFailure(Call<BaseResponse> call, Throwable t) {
        if (callback != null) {
          callback.onError(ErrorHandler.getErrorCode(t),
              ErrorHandler.getErrorMessage(t));
        }
      }

      @Override
      public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        if (callback != null) {
          if (response.isSuccessful()) {
            if (response.body().code == 0) {
              callback.onSuccess(response.body());
            } else {
              NetErrorLogger logger = new NetErrorLogger();
              logger.logNetError(
                  response.toString() + " \n --> response.body().message == "
                      + response.body().message
                      + " \n --> response.body().code == " + response.body().code, null,
                  new Gson().toJson(params));
              callback.onError(response.body().code, response.body().message);
            }
          } else {
            NetErrorLogger logger = new NetErrorLogger();
            logger.logNetError(
                response.toString() + " \n --> response.body().message == "
                    + response.message()
                    + " \n --> response.body().code == " + response.code(), null,
                new Gson().toJson(params));
            BaseResponse baseResponse = ResponseParser.parseResponse(response);
            callback.onError(response.code(),
                baseResponse != null && !TextUtils.isEmpty(baseResponse.message) ? baseResponse.message : "获取失败");
          }
        }
      }
    });
  }

  /**
   * Loads the scene groups of a topic's week and year for the current user. Unlike the list calls
   * above, the whole ListResponse is passed on success rather than only its data, and the call is
   * not tracked.
   */
  public void fetchSceneGroups(TopicSelectedStatus status, final LoadCallback<ListResponse<ThemeSceneGroup>> callback) {
    HashMap<String, Object> params = new HashMap<>();
    params.put("user_id",
        (AppContext.getInstance().getUserManager().getCurrentUser() != null)
            ? AppContext.getInstance().getUserManager().getCurrentUser().id : "");
    params.put("topic_id", status.getId());
    params.put("week", status.getWeek());
    params.put("year", status.getYear());

    RequestBody body =
        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
    api.getSceneGroups(body).enqueue(new Callback<ListResponse<ThemeSceneGroup>>() {
      @Override
      public void onFailure(Call<ListResponse<ThemeSceneGroup>> call, Throwable t) {
        if (callback != null) {
          callback.onError(ErrorHandler.getErrorCode(t),
              ErrorHandler.getErrorMessage(t));
        }
      }

      @Override
      public void onResponse(Call<ListResponse<ThemeSceneGroup>> call, Response<ListResponse<ThemeSceneGroup>> response) {
        if (callback != null) {
          if (response.isSuccessful()) {
            if (response.body().code == 0) {
              // The caller receives the whole ListResponse and reads the groups from it.
              callback.onSuccess(response.body());
            } else {
              NetErrorLogger logger = new NetErrorLogger();
              logger.logNetError(
                  response.toString() + " \n --> response.body().message == "
                      + response.body().message
                      + " \n --> response.body().code == " + response.body().code, null,
                  new Gson().toJson(params));
              callback.onError(response.body().code, response.body().message);
            }
          } else {
            NetErrorLogger logger = new NetErrorLogger();
            logger.logNetError(
                response.toString() + " \n --> response.body().message == "
                    + response.message()
                    + " \n --> response.body().code == " + response.code(), null,
                new Gson().toJson(params));
            BaseResponse baseResponse = ResponseParser.parseResponse(response);
            callback.onError(response.code(),
                baseResponse != null && !TextUtils.isEmpty(baseResponse.message) ?
                    baseResponse.message : "获取失败");
          }
        }
      }
    });
  }

  /**
   * Marks a topic as selected, sending like_status along with the topic id, week and year.
   * selectTopic, submitTopic and confirmTopic build identical bodies and differ only in the
   * endpoint.
   */
  @Override
  public void selectTopic(TopicSelectedStatus status, int like_status,
      final LoadCallback<BaseResponse> callback) {
    HashMap<String, Object> params = new HashMap<>();
    params.put("user_id", (AppContext.getInstance().getUserManager().getCurrentUser() != null)
        ? AppContext.getInstance().getUserManager().getCurrentUser().id : "");
    params.put("topic_id", status.getId());
    params.put("week", status.getWeek());
    params.put("year", status.getYear());
    // like_status is passed through without any check on its value.
    params.put("like_status", like_status);

    RequestBody body =
        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
    // Success means body code 0, and the BaseResponse itself is the result, as for submitTopic and
    // confirmTopic.
    api.selectTopic(body).enqueue(new Callback<BaseResponse>() {
      @Override
      public void onFailure(Call<BaseResponse> call, Throwable t) {
        if (callback != null) {
          callback.onError(ErrorHandler.getErrorCode(t),
              ErrorHandler.getErrorMessage(t));
        }
      }

      @Override
      public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        if (callback != null) {
          if (response.isSuccessful()) {
            if (response.body().code == 0) {
              callback.onSuccess(response.body());
            } else {
              NetErrorLogger logger = new NetErrorLogger();
              logger.logNetError(
                  response.toString() + " \n --> response.body().message == "
                      + response.body().message
                      + " \n --> response.body().code == " + response.body().code, null,
                  new Gson().toJson(params));
              callback.onError(response.body().code, response.body().message);
            }
          } else {
            NetErrorLogger logger = new NetErrorLogger();
            logger.logNetError(
                response.toString() + " \n --> response.body().message == "
                    + response.message()
                    + " \n --> response.body().code == " + response.code(), null,
                new Gson().toJson(params));
            BaseResponse baseResponse = ResponseParser.parseResponse(response);
            callback.onError(response.code(),
                baseResponse != null && !TextUtils.isEmpty(baseResponse.message) ?
                    baseResponse.message : "获取失败");
          }
        }
      }
    });
  }

  /**
   * Same body as updateSceneGroup, sent to the lock endpoint. The call is untracked, so it keeps
   * running through cancelRequests.
   */
  public void lockSceneGroup(SceneGroupOption option, final LoadCallback<BaseResponse> callback) {
    HashMap<String, Object> params = new HashMap<>();
    params.put("user_id",
        (AppContext.getInstance().getUserManager().getCurrentUser() != null)
            ? AppContext.getInstance().getUserManager().getCurrentUser().id : "");
    params.put("scene_group_index", option.scene_group_index);
    params.put("topic_id", option.status.getId());
    params.put("control_type", option.control_type);
    params.put("week", option.status.getWeek());
    params.put("year", option.status.getYear());
    RequestBody body =
        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
    api.lockSceneGroup(body).enqueue(new Callback<BaseResponse>() {
      @Override
      public void onFailure(Call<BaseResponse> call, Throwable t) {
        if (callback != null) {
          callback.onError(ErrorHandler.getErrorCode(t),
              ErrorHandler.getErrorMessage(t));
        }
      }

      @Override
      public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        if (callback != null) {
          if (response.isSuccessful()) {
            if (response.body().code == 0) {
              callback.onSuccess(response.body());
            } else {
              NetErrorLogger logger = new NetErrorLogger();
              logger.logNetError(
                  response.toString() + " \n --> response.body().message == "
                      + response.body().message
                      + " \n --> response.body().code == " + response.body().code, null,
                  new Gson().toJson(params));
              callback.onError(response.body().code, response.body().message);
            }
          } else {
            NetErrorLogger logger = new NetErrorLogger();
            logger.logNetError(
                response.toString() + " \n --> response.body().message == "
                    + response.message()
                    + " \n --> response.body().code == " + response.code(), null,
                new Gson().toJson(params));
            BaseResponse baseResponse = ResponseParser.parseResponse(response);
            callback.onError(response.code(),
                baseResponse != null && !TextUtils.isEmpty(baseResponse.message) ? baseResponse.message : "获取失败");
          }
        }
      }
    });
  }

  /**
   * Same body as updateSceneGroup, sent to the unlock endpoint.
   */
  public void unlockSceneGroup(SceneGroupOption option, final LoadCallback<BaseResponse> callback) {
    HashMap<String, Object> params = new HashMap<>();
    params.put("user_id",
        (AppContext.getInstance().getUserManager().getCurrentUser() != null)
            ? AppContext.getInstance().getUserManager().getCurrentUser().id : "");
    params.put("scene_group_index", option.scene_group_index);
    params.put("topic_id", option.status.getId());
    params.put("control_type", option.control_type);
    params.put("week", option.status.getWeek());
    params.put("year", option.status.getYear());
    RequestBody body =
        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
    // Logged after the body is built from the same map, so the logged JSON matches what is sent.
    LogUtils.log("解锁图景分组------" + new Gson().toJson(params));
    // Handled like lockSceneGroup: body code 0 gives onSuccess with the BaseResponse, and anything
    // else logs the request JSON and calls onError.
    api.unlockSceneGroup(body).enqueue(new Callback<BaseResponse>() {
      @Override
      public void onFailure(Call<BaseResponse> call, Throwable t) {
        if (callback != null) {
          callback.onError(ErrorHandler.getErrorCode(t),
              ErrorHandler.getErrorMessage(t));
        }
      }

      @Override
      public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        if (callback != null) {
          if (response.isSuccessful()) {
            if (response.body().code == 0) {
              callback.onSuccess(response.body());
            } else {
              NetErrorLogger logger = new NetErrorLogger();
              logger.logNetError(
                  response.toString() + " \n --> response.body().message == "
                      + response.body().message
                      + " \n --> response.body().code == " + response.body().code, null,
                  new Gson().toJson(params));
              callback.onError(response.body().code, response.body().message);
            }
          } else {
            NetErrorLogger logger = new NetErrorLogger();
            logger.logNetError(
                response.toString() + " \n --> response.body().message == "
                    + response.message()
                    + " \n --> response.body().code == " + response.code(), null,
                new Gson().toJson(params));
            BaseResponse baseResponse = ResponseParser.parseResponse(response);
            callback.onError(response.code(),
                baseResponse != null && !TextUtils.isEmpty(baseResponse.message) ?
                    baseResponse.message : "获取失败");
          }
        }
      }
    });
  }

  /**
   * Submits a topic with the same fields as selectTopic. When no current user is found, user_id is
   * sent as an empty string.
   */
  @Override
  public void submitTopic(TopicSelectedStatus status, int like_status,
      final LoadCallback<BaseResponse> callback) {
    HashMap<String, Object> params = new HashMap<>();
    params.put("user_id", (AppContext.getInstance().getUserManager().getCurrentUser() != null)
        ? AppContext.getInstance().getUserManager().getCurrentUser().id : "");
    params.put("topic_id", status.getId());
    params.put("week", status.getWeek());
    params.put("year", status.getYear());
    params.put("like_status", like_status);

    RequestBody body =
        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
    // Result handling matches selectTopic: code 0 succeeds, while other codes and HTTP errors are
    // logged with the request JSON.
    api.submitTopic(body).enqueue(new Callback<BaseResponse>() {
      @Override
      public void onFailure(Call<BaseResponse> call, Throwable t) {
        if (callback != null) {
          callback.onError(ErrorHandler.getErrorCode(t),
              ErrorHandler.getErrorMessage(t));
        }
      }

      @Override
      public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        if (callback != null) {
          if (response.isSuccessful()) {
            if (response.body().code == 0) {
              callback.onSuccess(response.body());
            } else {
              NetErrorLogger logger = new NetErrorLogger();
              logger.logNetError(
                  response.toString() + " \n --> response.body().message == "
                      + response.body().message
                      + " \n --> response.body().code == " + response.body().code, null,
                  new Gson().toJson(params));
              callback.onError(response.body().code, response.body().message);
            }
          } else {
            NetErrorLogger logger = new NetErrorLogger();
            logger.logNetError(
                response.toString() + " \n --> response.body().message == "
                    + response.message()
                    + " \n --> response.body().code == " + response.code(), null,
                new Gson().toJson(params));
            BaseResponse baseResponse = ResponseParser.parseResponse(response);
            callback.onError(response.code(),
                baseResponse != null && !TextUtils.isEmpty(baseResponse.message) ?
                    baseResponse.message : "获取失败");
          }
        }
      }
    });
  }

  /**
   * Confirms a topic with the same body as selectTopic and submitTopic. The result handling,
   * including the fallback text for unreadable error bodies, is the same as theirs.
   */
  @Override
  public void confirmTopic(TopicSelectedStatus status, int like_status,
      final LoadCallback<BaseResponse> callback) {
    HashMap<String, Object> params = new HashMap<>();
    params.put("user_id", (AppContext.getInstance().getUserManager().getCurrentUser() != null)
        ? AppContext.getInstance().getUserManager().getCurrentUser().id : "");
    params.put("topic_id", status.getId());
    params.put("week", status.getWeek());
    params.put("year", status.getYear());
    params.put("like_status", like_status);

    RequestBody body =
        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
    // Not tracked in requestCalls, so it still completes and calls back after cancelRequests.
    api.confirmTopic(body).enqueue(new Callback<BaseResponse>() {
      @Override
      public void onFailure(Call<BaseResponse> call, Throwable t) {
        if (callback != null) {
          callback.onError(ErrorHandler.getErrorCode(t),
              ErrorHandler.getErrorMessage(t));
        }
      }

      @Override
      public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        if (callback != null) {
          if (response.isSuccessful()) {
            if (response.body().code == 0) {
              callback.onSuccess(response.body());
            } else {
              NetErrorLogger logger = new NetErrorLogger();
              logger.logNetError(
                  response.toString() + " \n --> response.body().message == "
                      + response.body().message
                      + " \n --> response.body().code == " + response.body().code, null,
                  new Gson().toJson(params));
              callback.onError(response.body().code, response.body().message);
            }
          } else {
            NetErrorLogger logger = new NetErrorLogger();
            logger.logNetError(
                response.toString() + " \n --> response.body().message == "
                    + response.message()
                    + " \n --> response.body().code == " + response.code(), null,
                new Gson().toJson(params));
            BaseResponse baseResponse = ResponseParser.parseResponse(response);
            callback.onError(response.code(),
                baseResponse != null && !TextUtils.isEmpty(baseResponse.message) ?
                    baseResponse.message : "获取失败");
          }
        }
      }
    });
  }
}
