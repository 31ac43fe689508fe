/*
 * Sends scoring, story-record and file-upload requests to the server through a Retrofit
 * ScoreService, and reports each outcome to a LoadCallback. Every request method builds either a
 * parameter map serialized to JSON with Gson or a multipart body. It stores the resulting Call in
 * requestCalls under a tag set in the constructor, then enqueues it. On completion the tag is
 * removed first. If a callback was given, an HTTP success with body code 0 becomes onSuccess,
 * often after ThemeDataAdapter reshapes the data, and every other outcome is logged through
 * NetErrorLogger and becomes onError. cancelRequests cancels whatever is still tracked and empties
 * the map.
 */
package com.telritra.android.maker.data.network;

import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.SceneGroup;
import com.telritra.android.bean.Story;
import com.telritra.android.callback.LoadCallback;
import com.telritra.android.enums.ItemType;
import com.telritra.android.enums.NextQuestionType;
import com.telritra.android.enums.VideoUploadEnum;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.adpater.ThemeDataAdapter;
import com.telritra.android.maker.api.ScoreService;
import com.telritra.android.maker.data.ExaminationType;
import com.telritra.android.maker.data.bean.SceneResultDetail;
import com.telritra.android.maker.data.bean.Score;
import com.telritra.android.maker.data.bean.SpeckProspect;
import com.telritra.android.maker.data.bean.SpeckStory;
import com.telritra.android.maker.data.bean.SpeckStoryResultGroup;
import com.telritra.android.maker.data.bean.local.CommitScoreBean;
import com.telritra.android.maker.data.bean.network.AttachFilesForT5;
import com.telritra.android.maker.data.bean.network.MFile;
import com.telritra.android.maker.data.bean.network.QueryStoryBean;
import com.telritra.android.maker.data.bean.network.SchoolPavilionBean;
import com.telritra.android.maker.data.bean.network.StoryRecord;
import com.telritra.android.maker.data.bean.network.StoryRecordItem;
import com.telritra.android.maker.data.bean.network.Theme;
import com.telritra.android.maker.data.bean.theme.ScoreData;
import com.telritra.android.maker.data.bean.theme.TopicResult;
import com.telritra.android.maker.data.remote.topic.TopicScoreApi;
import com.telritra.android.maker.learn.LearnFragmentFactory;
import com.telritra.android.maker.utils.ErrorHandler;
import com.telritra.android.maker.utils.FileTypeChecker;
import com.telritra.android.maker.utils.NetErrorLogger;
import com.telritra.android.maker.widget.ChildScoreDialog;
import com.telritra.android.util.EventCodes;
import com.telritra.android.util.LogUtils;
import com.ixririo.libs.httpclient.ResponseParser;
import com.ixririo.libs.httpclient.RetrofitClient;
import com.ixririo.libs.httpclient.data.BaseResponse;
import com.ixririo.libs.httpclient.data.DataResponse;
import com.ixririo.libs.httpclient.data.ListResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements TopicScoreApi with per-instance state: each instance has its own tags, its own call
 * map and its own service proxy, so cancelRequests on one instance only touches calls started
 * through that instance.
 */
public class ScoreRemoteRepository implements TopicScoreApi {

    /**
     * In-flight calls keyed by tag. SparseArray.put replaces any existing value for the key, so
     * when two requests share a tag only the most recently started one is held here and reachable
     * from cancelRequests. Each completion or failure removes its own tag.
     */
    private SparseArray<Call> requestCalls;
    /**
     * Tag values are assigned once in the constructor and are public so callers can tell requests
     * apart.
     */
    public final int fetchScoreTag;
    public final int queryStoryTag;
    public final int commitScoreTag;
    public final int commitScoreCallTag;
    public final int submitFreeSpeechTag;
    public final int submitSceneScoreTag;
    public final int uploadTag;
    public final int submitSpeckTag;
    public final int teacherScoreTag;

    /**
     * Retrofit proxy for the score endpoints, created once per instance and shared by every
     * request method.
     */
    private ScoreService scoreApi;

    /**
     * Tags take codes from EventCodes.nextCode in a fixed sequence, so inserting, removing or
     * reordering a call here can change the code every later tag receives, including
     * teacherScoreTag after the two discarded codes.
     */
    public ScoreRemoteRepository() {
        fetchScoreTag = EventCodes.nextCode();
        queryStoryTag = EventCodes.nextCode();
        commitScoreTag = EventCodes.nextCode();
        commitScoreCallTag = EventCodes.nextCode();
        submitFreeSpeechTag = EventCodes.nextCode();
        // 自由讲评分接口
        submitSceneScoreTag = EventCodes.nextCode();
        uploadTag = EventCodes.nextCode();
        submitSpeckTag = EventCodes.nextCode();
        // 跳过两个不使用的编号
        EventCodes.nextCode();
        EventCodes.nextCode();
        teacherScoreTag = EventCodes.nextCode();
        // Both the call map and the service are built before any request method can run, so no
        // method checks them for null.
        requestCalls = new SparseArray<>();
        scoreApi = RetrofitClient.getInstance().create(ScoreService.class);
    }

    /**
     * Submits one recorded answer per prospect in result for a single scene group, then merges the
     * server's saved records back into that same result object. year and week go out as JSON
     * numbers here, while most other requests send them as strings. Example: three prospects with
     * sceneGroupIndex 2 yield three resource entries that share the formatted group index and
     * differ only in the story order inside scene_key and in audio_file_id.
     */
    @Override
    public void submitSpeckResult(String topicId, SpeckStoryResultGroup result, final int sceneGroupIndex,
                                  String userId, int year, int week, boolean isTeacher, final LoadCallback<SpeckStoryResultGroup> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("topic_id", topicId);
        params.put("user_id", userId);
        params.put("year", year);
        params.put("week", week);
        List<HashMap<String, Object>> resource = new ArrayList<>();
        // Iterates result.prospects directly, so an empty list sends an empty resource array.
        for (SpeckProspect prospect: result.prospects) {
            HashMap<String, Object> resultItem = new HashMap<>();
            resultItem.put("scene_group_index", LearnFragmentFactory.getInstance().formatStepNumber(sceneGroupIndex));
            // scene_key joins the formatted group index with the prospect's story order through
            // combineKey, which is what makes the entries' keys differ from one another.
            resultItem.put("scene_key", LearnFragmentFactory.getInstance().combineKey(LearnFragmentFactory.getInstance().formatStepNumber(sceneGroupIndex),
                    String.valueOf(prospect.story.getOrder())));
            resultItem.put("audio_file_id", prospect.voiceUrlId);
            // Every entry in one request carries the same type: "1" when isTeacher is true, "2"
            // otherwise.
            resultItem.put("type", isTeacher ? "1" : "2");
            resource.add(resultItem);
        }
        params.put("resource", resource);
        LogUtils.log("提交参数--------"+new Gson().toJson(params));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(params));
        Call<ListResponse<StoryRecordItem>> call = scoreApi.submitSpeckResult(body);
        // Tracking under submitSpeckTag lets cancelRequests abort this submission. A second
        // submission started before this one finishes replaces the entry.
        requestCalls.put(submitSpeckTag, call);
        call.enqueue(new Callback<ListResponse<StoryRecordItem>>() {
            @Override
            public void onResponse(Call<ListResponse<StoryRecordItem>> call, Response<ListResponse<StoryRecordItem>> response) {
                // The tag is removed before the callback check, so a finished call is untracked
                // even when no callback was supplied.
                requestCalls.remove(submitSpeckTag);
                if (null != callback) {
                    if (response.isSuccessful()) {
                        // Success needs all three: a parsed body, code 0 and non-null data.
                        // Anything else forwards the server's own code and message to onError.
                        if (null != response.body() && response.body().code == 0 && null != response.body().data) {
                            // 放置到result对象去
                            ThemeDataAdapter.fillProspectRecords(result, sceneGroupIndex,
                                    response.body().data);
                            // The callback receives the very instance that was passed in, now
                            // filled with the records, so any caller still holding result sees the
                            // change too.
                            callback.onSuccess(result);
                        } else {
                            // The logged context is the full request JSON, rebuilt from the
                            // captured params map at this point.
                            new NetErrorLogger<>().logNetError(response.toString() + " \n --> " +
                                            "response.body().message == " + response.body().message + " \n --> response.body().code == " + response.body().code,
                                    null, new Gson().toJson(params));
                            callback.onError(response.body().code, response.body().message);
                        }
                    } else {
                        // Retrofit leaves body() null for a non-2xx status, so the guarded
                        // expressions print null here. The real error payload is read through
                        // ResponseParser below.
                        new NetErrorLogger<>().logNetError(response.toString() + " \n --> " +
                                        "response.body().message == " + (null != response.body() ? response.body().message : null) + " \n --> response.body().code == " + (null != response.body() ? response.body().code : null),
                                null, new Gson().toJson(params));
                        // The BaseResponse that ResponseParser extracts from the error response
                        // supplies the message when it is non-empty, and a fixed fallback text is
                        // used otherwise. The reported code is the HTTP status, e.g. 500, not a
                        // body code.
                        BaseResponse netErrorMsg = ResponseParser.parseResponse(response);
                        callback.onError(response.code(), null != netErrorMsg && !TextUtils.isEmpty(netErrorMsg.message) ? netErrorMsg.message : "提交失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<ListResponse<StoryRecordItem>> call, Throwable t) {
                // Reached when no HTTP response was obtained. ErrorHandler turns the Throwable
                // into the code and message given to onError.
                requestCalls.remove(submitSpeckTag);
                if (null != callback) {
                    callback.onError(ErrorHandler.getErrorCode(t), ErrorHandler.getErrorMessage(t));
                }
            }
        });
    }

    /**
     * Loads saved speech records for a theme and folds them into a SpeckStory built from
     * speckSceneGroups. It always passes a null stepNumber to queryStoryRecords.
     */
    @Override
    public void querySpeckStory(String userId,
                                Theme themeDetail,
                                int currentYear,
                                int currentWeek,
                                List<SceneGroup> speckSceneGroups,
                                LoadCallback<SpeckStory> callback) {
        // 这类展馆按年、周为0查询
        if (AppContext.getInstance().getSession().isSpecialPavilion(themeDetail.pavilionId, themeDetail.type)) {
            // Only this method's copies of year and week change, because Java passes them by
            // value. The caller's variables stay as they were.
            currentYear = 0;
            currentWeek = 0;
        }
        queryStoryRecords(userId, themeDetail, currentYear, currentWeek, null, speckSceneGroups, callback);
    }

    /**
     * Posts the query, then flattens the sceneGroupData lists of every returned QueryStoryBean
     * into one list in response order. That list goes to ThemeDataAdapter.buildSpeckStory together
     * with theme and sceneGroups. year and week travel as JSON strings.
     */
    private void queryStoryRecords(String userId,
                                   final Theme theme,
                                   int year, int week, @Nullable Integer stepNumber,
                                   final List<SceneGroup> sceneGroups,
                                   final LoadCallback<SpeckStory> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("topic_id", theme.id);
        params.put("user_id", userId);
        params.put("year", year + "");
        params.put("week", week + "");
        params.put("scene_group_index", LearnFragmentFactory.getInstance().formatStepNumber(1));
        // A non-null stepNumber is formatted into scene_group_index. A null one stores a null
        // value, and the default Gson instance used here leaves null map values out of the JSON,
        // so the key is then not sent.
        if (stepNumber != null) {
            params.put("scene_group_index", LearnFragmentFactory.getInstance().formatStepNumber(stepNumber));
        } else {
            params.put("scene_group_index", null);
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(params));
        LogUtils.log("自由讲分数请求参数-----"+new Gson().toJson(params));
        Call<ListResponse<QueryStoryBean>> call = scoreApi.queryStoryRecords(body);
        // Stored under queryStoryTag, so a later query started before this one finishes replaces
        // it in the tracking map.
        requestCalls.put(queryStoryTag, call);
        call.enqueue(new Callback<ListResponse<QueryStoryBean>>() {
            @Override
            public void onResponse(Call<ListResponse<QueryStoryBean>> call, Response<ListResponse<QueryStoryBean>> response) {
                requestCalls.remove(queryStoryTag);
                if (null != callback) {
                    if (response.isSuccessful()) {
                        // Body code 0 is the only condition for success on this path.
                        if (response.body().code == 0) {
                            List<StoryRecord> storys = new ArrayList<>();
                            // An empty data list skips the loop, and buildSpeckStory then receives
                            // an empty record list rather than an error. Example: two beans
                            // carrying 2 and 3 records give one list of 5, with the first bean's
                            // records first.
                            if (response.body().data.size() > 0) {
                                for (QueryStoryBean queryStoryBean : response.body().data) {
                                    for (StoryRecord sceneGroupDatum : queryStoryBean.sceneGroupData) {
                                        storys.add(sceneGroupDatum);
                                    }
                                }
                            }
                            SpeckStory speckStory = ThemeDataAdapter.buildSpeckStory(theme, sceneGroups, storys);
                            callback.onSuccess(speckStory);
                        } else {
                            new NetErrorLogger<>().logNetError(response.toString() + " \n --> " +
                                            "response.body().message == " + response.body().message + " \n --> response.body().code == " + response.body().code,
                                    null, new Gson().toJson(params));
                            callback.onError(response.body().code, response.body().message);
                        }
                    } else {
                        new NetErrorLogger<>().logNetError(response.toString() + " \n --> " +
                                        "response.body().message == " + (null != response.body() ? response.body().message : null) + " \n --> response.body().code == " + (null != response.body() ? response.body().code : null),
                                null, new Gson().toJson(params));
                        BaseResponse netErrorMsg = ResponseParser.parseResponse(response);
                        // Read requests use a different fallback message from submissions when the
                        // error body has none.
                        callback.onError(response.code(), null != netErrorMsg && !TextUtils.isEmpty(netErrorMsg.message) ? netErrorMsg.message : "获取失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<ListResponse<QueryStoryBean>> call, Throwable t) {
                requestCalls.remove(queryStoryTag);
                if (null != callback) {
                    callback.onError(ErrorHandler.getErrorCode(t), ErrorHandler.getErrorMessage(t));
                }
            }
        });
    }

    /**
     * Submits a single icon answer with its scores, timings and progress, and reports the saved
     * result's id as a string. Most numeric inputs go out as strings through + "", but
     * direct_manual_score, the two progress values and next_icon_is_locked stay JSON numbers.
     * Example: a server result with id 57 reaches onSuccess as "57".
     */
    @Override
    public void submitStoryAnswer(String topicId, String userId, int sceneGroupIndex, String sceneKey,
                                  int iconIndex, String iconKey, String isLocked, String isGivenUp, String isFinish,
                                  int score, int manualScore, String isInputTimeout, int inputDuration,
                                  String isOutputTimeout, int outputDuration, int asrScoreType, String scoreMultiple,
                                  int week, int year, String audioFileId, List<String> clickedIconList,
                                  List<AttachFilesForT5> attachFiles,
                                  int sceneGroupProgress, int sceneProgress, int nextIconIsLocked,
                                  final LoadCallback<String> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("topic_id", topicId);
        params.put("user_id", userId);
        params.put("scene_group_index", sceneGroupIndex + "");
        // Concatenating with "" means a null sceneKey is sent as the text null rather than being
        // left out.
        params.put("scene_key", sceneKey + "");
        params.put("icon_index", iconIndex + "");
        params.put("icon_key", iconKey);
        params.put("is_locked", isLocked);
        params.put("is_given_up", isGivenUp);
        params.put("is_finish", isFinish);
        params.put("score", score + "");
        params.put("manual_score", manualScore + "");
        // Always -1 in this request, whatever arguments are passed.
        params.put("direct_manual_score", -1);
        params.put("is_input_timeout", isInputTimeout);
        params.put("input_duration", inputDuration + "");
        params.put("is_output_timeout", isOutputTimeout);
        params.put("output_duration", outputDuration + "");
        // When asrScoreType is -1 the key is omitted entirely instead of being sent with that
        // value.
        if (asrScoreType != -1) {
            params.put("asr_score_type", asrScoreType + "");
        }
        params.put("score_multiple", scoreMultiple);
        params.put("week", week + "");
        params.put("year", year + "");
        // TextUtils.isEmpty is true for both null and "", so audio_file_id is sent only when it
        // has characters.
        if (!TextUtils.isEmpty(audioFileId)) {
            params.put("audio_file_id", audioFileId);
        }
        // clicked_icon_list is put even when null, in which case Gson drops it. attach_file_list
        // is put only when it has at least one entry.
        params.put("clicked_icon_list", clickedIconList);
        params.put("scene_group_progress", sceneGroupProgress);
        params.put("scene_progress", sceneProgress);
        params.put("next_icon_is_locked", nextIconIsLocked);
        if (null != attachFiles && attachFiles.size() > 0) {
            params.put("attach_file_list", attachFiles);
        }
        LogUtils.log("学生提交分数参数-----"+new Gson().toJson(params));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(params));
        Call<DataResponse<SceneResultDetail>> call = scoreApi.submitStoryAnswer(body);
        // Shares teacherScoreTag with updateScoreDetail, so only the most recently started of the
        // two is tracked for cancellation at any time.
        requestCalls.put(teacherScoreTag, call);
        call.enqueue(new Callback<DataResponse<SceneResultDetail>>() {
            @Override
            public void onResponse(Call<DataResponse<SceneResultDetail>> call, Response<DataResponse<SceneResultDetail>> response) {
                requestCalls.remove(teacherScoreTag);
                if (null != callback) {
                    if (response.isSuccessful()) {
                        // data must be non-null for success because its id is read on the next
                        // line.
                        if (response.body().code == 0 && null != response.body().data) {
                            SceneResultDetail data = response.body().data;
                            callback.onSuccess(data.getId() + "");
                        } else {
                            new NetErrorLogger<>().logNetError(response.toString() + " \n --> " +
                                            "response.body().message == " + response.body().message + " \n --> response.body().code == " + response.body().code,
                                    null, new Gson().toJson(params));
                            callback.onError(response.body().code, response.body().message);
                        }
                    } else {
                        new NetErrorLogger<>().logNetError(response.toString() + " \n --> " +
                                        "response.body().message == " + (null != response.body() ? response.body().message : null) + " \n --> response.body().code == " + (null != response.body() ? response.body().code : null),
                                null, new Gson().toJson(params));
                        BaseResponse netErrorMsg = ResponseParser.parseResponse(response);
                        callback.onError(response.code(), null != netErrorMsg && !TextUtils.isEmpty(netErrorMsg.message) ? netErrorMsg.message : "提交失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<DataResponse<SceneResultDetail>> call, Throwable t) {
                requestCalls.remove(teacherScoreTag);
                if (null != callback) {
                    callback.onError(ErrorHandler.getErrorCode(t), ErrorHandler.getErrorMessage(t));
                }
            }
        });
    }

    /**
     * Recomputes the progress fields on detail in place, then posts the whole object as JSON and
     * returns the server's updated Score.Detail. The caller's detail keeps these changes even if
     * the request fails. detail.icon_key must be non-null. In the non-default branch,
     * detail.iconGroup and its child scene must also be non-null.
     */
    @Override
    public void updateScoreDetail(Score.Detail detail, int group, int child, boolean isRecord, final LoadCallback<Score.Detail> callback) {
        // Reset on every call, so a value already present on detail is never sent.
        detail.next_icon_is_locked = 0;
        // In the default-selection case the progress stays on the current child when the story's
        // next question type is REPLY, and otherwise moves on one child. Example: group 1, child 2
        // with a non-REPLY story gives scene_group_progress 1 and scene_progress 3. A null story
        // leaves both fields unchanged.
        if (detail.icon_key.equals(ChildScoreDialog.defaultSelection)) {
            Story story = detail.story;
            if (null != story) {
                if (story.getNextQuestionType().equals(NextQuestionType.REPLY)) {
                    detail.scene_group_progress = group;
                    detail.scene_progress = child;
                } else {
                    detail.scene_group_progress = group;
                    detail.scene_progress = child + 1;
                }
            }
        } else if (detail.iconGroup.getChildScene().getNextQuestionType() != NextQuestionType.REPLY && detail.story != null) { // 其他图标
            LearnFragmentFactory.getInstance().identity(String.valueOf(detail.story.getIconGroups().size()-1));
            // The progress moves to the next child only when the story's icon groups hold no item
            // of type ItemType.IconGroup and icon_key is the text of the last index. Example: four
            // entries, none of that type, with icon_key "3" give child + 1. Any other icon stays
            // on the current child.
            if (hasNoIconGroup(detail.story.getIconGroups()) && String.valueOf(detail.story.getIconGroups().size()-1).equals(detail.icon_key)) {
                detail.scene_group_progress = group;
                detail.scene_progress = child + 1;
            } else {
                detail.scene_group_progress = group;
                detail.scene_progress = child;
            }
        }
        // When neither branch above matched (a REPLY child scene, or a null story), both progress
        // fields keep whatever values detail already carried, and those are sent. Gson serializes
        // the entire detail object, not a chosen set of keys.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(detail));
        Call<DataResponse<Score.Detail>> call = scoreApi.updateScoreDetail(body);
        LogUtils.log("教师评分上传参数--------图景分组进度---"+detail.scene_group_progress+"--图景进度--"+detail.scene_progress);
        // Same tag as submitStoryAnswer, so a submission started there replaces this entry and the
        // reverse.
        requestCalls.put(teacherScoreTag, call);
        call.enqueue(new Callback<DataResponse<Score.Detail>>() {
            @Override
            public void onResponse(Call<DataResponse<Score.Detail>> call, Response<DataResponse<Score.Detail>> response) {
                requestCalls.remove(teacherScoreTag);
                if (null != callback) {
                    if (response.isSuccessful()) {
                        if (response.body().code == 0 && null != response.body().data) {
                            Score.Detail result = response.body().data;
                            callback.onSuccess(result);
                        } else {
                            new NetErrorLogger<>().logNetError(response.toString() + " \n --> " +
                                            "response.body().message == " + response.body().message + " \n --> response.body().code == " + response.body().code,
                                    null, new Gson().toJson(detail));
                            callback.onError(response.body().code, response.body().message);
                        }
                    } else {
                        new NetErrorLogger<>().logNetError(response.toString() + " \n --> " +
                                        "response.body().message == " + (null != response.body() ? response.body().message : null) + " \n --> response.body().code == " + (null != response.body() ? response.body().code : null),
                                null, new Gson().toJson(detail));
                        BaseResponse netErrorMsg = ResponseParser.parseResponse(response);
                        callback.onError(response.code(), null != netErrorMsg && !TextUtils.isEmpty(netErrorMsg.message) ? netErrorMsg.message : "提交失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<DataResponse<Score.Detail>> call, Throwable t) {
                requestCalls.remove(teacherScoreTag);
                if (null != callback) {
                    callback.onError(ErrorHandler.getErrorCode(t), ErrorHandler.getErrorMessage(t));
                }
            }
        });
    }

    /**
     * Commits a full score record built from scoreBean and returns the server's Score. Most fields
     * go through String.valueOf, so numeric fields travel as JSON strings. topic_id, user_id and
     * scene_key are put as they are.
     */
    @Override
    public void commitScore(CommitScoreBean scoreBean, final LoadCallback<Score> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", String.valueOf(scoreBean.id));
        params.put("topic_id", scoreBean.topic_id);
        params.put("user_id", scoreBean.user_id);
        params.put("type", String.valueOf(scoreBean.type));
        params.put("is_locked", String.valueOf(scoreBean.is_locked));
        params.put("is_given_up", String.valueOf(scoreBean.is_given_up));
        // Fixed to "1", so this request marks the record finished whatever scoreBean contains.
        params.put("is_finish", "1");
        params.put("scene_group_index", String.valueOf(scoreBean.scene_group_index));
        params.put("scene_key", scoreBean.scene_key);
        params.put("stage2_result", String.valueOf(scoreBean.stage2_result));
        params.put("stage3_score", String.valueOf(scoreBean.stage3_score));
        params.put("stage3_manual_score", String.valueOf(scoreBean.stage3_manual_score));
        params.put("stage4_score", String.valueOf(scoreBean.stage4_score));
        params.put("stage5_score", String.valueOf(scoreBean.stage5_score));
        params.put("stage5_manual_score", String.valueOf(scoreBean.stage5_manual_score));
        params.put("stage5_direct_manual_score", String.valueOf(scoreBean.stage5_direct_manual_score));
        params.put("week", String.valueOf(scoreBean.week));
        params.put("year", String.valueOf(scoreBean.year));
        params.put("input_duration_limit", String.valueOf(scoreBean.input_duration_limit));
        params.put("input_duration", String.valueOf(scoreBean.input_duration));
        params.put("output_duration_limit", String.valueOf(scoreBean.output_duration_limit));
        params.put("output_duration", String.valueOf(scoreBean.output_duration));
        params.put("scene_group_progress", String.valueOf(scoreBean.sceneGroupProgress));
        params.put("scene_progress", String.valueOf(scoreBean.sceneProgress));
        params.put("next_icon_is_locked", String.valueOf(scoreBean.nextIconIsLocked));
        // An audio_file_id of 0 leaves the key out of the request.
        if (scoreBean.audio_file_id != 0) {
            params.put("audio_file_id", String.valueOf(scoreBean.audio_file_id));
        }
        LogUtils.log("提交分数-------" + new Gson().toJson(params));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(params));
        Call<DataResponse<Score>> call = scoreApi.commitScore(body);
        // Tracked under commitScoreCallTag, which is the tag cancelRequests finds this call by.
        requestCalls.put(commitScoreCallTag, call);
        call.enqueue(new Callback<DataResponse<Score>>() {
            @Override
            public void onResponse(Call<DataResponse<Score>> call, Response<DataResponse<Score>> response) {
                requestCalls.remove(commitScoreCallTag);
                if (null != callback) {
                    if (response.isSuccessful()) {
                        // Only code 0 is checked, so onSuccess can receive null data.
                        if (response.body().code == 0) {
                            callback.onSuccess(response.body().data);
                        } else {
                            new NetErrorLogger<>().logNetError(response.toString() + " \n --> " +
                                            "response.body().message == " + response.body().message + " \n --> response.body().code == " + response.body().code,
                                    null, new Gson().toJson(params));
                            callback.onError(response.body().code, response.body().message);
                        }
                    } else {
                        new NetErrorLogger<>().logNetError(response.toString() + " \n --> " +
                                        "response.body().message == " + (null != response.body() ? response.body().message : null) + " \n --> response.body().code == " + (null != response.body() ? response.body().code : null),
                                null, new Gson().toJson(params));
                        BaseResponse netErrorMsg = ResponseParser.parseResponse(response);
                        callback.onError(response.code(), null != netErrorMsg && !TextUtils.isEmpty(netErrorMsg.message) ? netErrorMsg.message : "提交失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<DataResponse<Score>> call, Throwable t) {
                requestCalls.remove(commitScoreCallTag);
                if (null != callback) {
                    callback.onError(ErrorHandler.getErrorCode(t), ErrorHandler.getErrorMessage(t));
                }
            }
        });
    }

    /**
     * Posts a free-speech score for one scene and reports only whether the server accepted it.
     * onSuccess is only ever called with true, and every rejection or failure goes to onError, so
     * callers never receive false.
     */
    @Override
    public void checkScoreStatus(String userId, String topicId, String sceneKey, int stepNumber, int year, int week, int score, final LoadCallback<Boolean> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("topic_id", topicId);
        params.put("user_id", userId);
        params.put("score", score + "");
        params.put("scene_key", sceneKey);
        LogUtils.log("自由讲获取的------scene_key------评分--"+sceneKey);
        params.put("year", String.valueOf(year));
        params.put("week", String.valueOf(week));
        // stepNumber is shifted up by one before sending, e.g. stepNumber 0 sends "1".
        // submitStoryAnswer, by contrast, sends its sceneGroupIndex unchanged.
        params.put("scene_group_index", String.valueOf(stepNumber + 1));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(params));
        LogUtils.log("自由讲评分请求参数------"+new Gson().toJson(params));
        Call<BaseResponse> call = scoreApi.checkScoreStatus(body);
        requestCalls.put(submitSceneScoreTag, call);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                requestCalls.remove(submitSceneScoreTag);
                if (null != callback) {
                    if (response.isSuccessful()) {
                        // Acceptance is decided by body code 0 alone, since BaseResponse carries
                        // no data to check.
                        if (response.body().code == 0) {
                            callback.onSuccess(true);
                        } else {
                            new NetErrorLogger<>().logNetError(response.toString() + " \n --> " +
                                            "response.body().message == " + response.body().message + " \n --> response.body().code == " + response.body().code,
                                    null, new Gson().toJson(params));
                            callback.onError(response.body().code, response.body().message);
                        }
                    } else {
                        new NetErrorLogger<>().logNetError(response.toString() + " \n --> " +
                                        "response.body().message == " + (null != response.body() ? response.body().message : null) + " \n --> response.body().code == " + (null != response.body() ? response.body().code : null),
                                null, new Gson().toJson(params));
                        BaseResponse netErrorMsg = ResponseParser.parseResponse(response);
                        callback.onError(response.code(), null != netErrorMsg && !TextUtils.isEmpty(netErrorMsg.message) ? netErrorMsg.message : "提交失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                requestCalls.remove(submitSceneScoreTag);
                if (null != callback) {
                    callback.onError(ErrorHandler.getErrorCode(t), ErrorHandler.getErrorMessage(t));
                }
            }
        });
    }

    /**
     * Submits one free-speech answer whose stage fields depend on freeReportType, and reports the
     * saved record's id as a string. The booleans become "1" or "0", and the two progress values
     * stay JSON numbers.
     */
    @Override
    public void submitTopicAnswer(int freeReportType, String id, String userId, String topicId, int year, int currentWeek,
                                 Integer isLocked, String sceneKey,
                                 String stage2Result, int stage3Score, int stage5Score, String audioFileId,
                                 boolean isFinish, boolean isTopicFinish, int sceneGroupIndex,
                                 final int sceneGroupProgress, final int sceneProgress,
                                 final LoadCallback<String> callback) {
        HashMap<String, Object> params = new HashMap<>();
        // id is included only when it is non-empty. Otherwise the request carries no id key at
        // all.
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
        params.put("topic_id", topicId);
        params.put("year", String.valueOf(year));
        params.put("week", String.valueOf(currentWeek));
        params.put("user_id", userId);
        // A null isLocked becomes the text null through concatenation.
        params.put("is_locked", isLocked + "");
        params.put("scene_key", sceneKey);
        params.put("type", freeReportType + "");
        // WORD and GLOBAL_T1_TO_T3 send stage2_result and audio_file_id when they are non-empty,
        // plus both stage scores and a manual score of -1. VOICE, below, sends the two scores and
        // the -1 but no stage2 result or audio id. Every other type sends none of these stage
        // keys.
        if (freeReportType == ExaminationType.WORD.getValue() ||
                freeReportType == ExaminationType.GLOBAL_T1_TO_T3.getValue()) {
            if (!TextUtils.isEmpty(stage2Result)) {
                params.put("stage2_result", stage2Result);
            }
            params.put("stage3_score", stage3Score + "");
            params.put("stage5_score", stage5Score + "");
            params.put("stage5_manual_score", "-1");
            if (!TextUtils.isEmpty(audioFileId)) {
                params.put("audio_file_id", audioFileId);
            }
        }
        if (freeReportType == ExaminationType.VOICE.getValue()) {
            params.put("stage3_score", stage3Score + "");
            params.put("stage5_score", stage5Score + "");
            params.put("stage5_manual_score", "-1");
        }
        params.put("is_finish", isFinish ? "1" : "0");
        params.put("is_topic_finish", isTopicFinish ? "1" : "0");
        params.put("scene_group_index", sceneGroupIndex + "");
        params.put("scene_group_progress", sceneGroupProgress);
        params.put("scene_progress", sceneProgress);

        // Always 0 for this request, unlike submitStoryAnswer, which takes the value from its
        // caller.
        params.put("next_icon_is_locked", 0);
        LogUtils.log("提交自由讲---" + new Gson().toJson(params));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(params));
        Call<DataResponse<Score>> call = scoreApi.submitFreeSpeech(body);
        requestCalls.put(submitFreeSpeechTag, call);
        call.enqueue(new Callback<DataResponse<Score>>() {
            @Override
            public void onResponse(Call<DataResponse<Score>> call, Response<DataResponse<Score>> response) {
                requestCalls.remove(submitFreeSpeechTag);
                if (null != callback) {
                    if (response.isSuccessful()) {
                        // data must be non-null because its id is read, e.g. id 12 reaches the
                        // callback as "12".
                        if (response.body().code == 0 && null != response.body().data) {
                            callback.onSuccess(response.body().data.id + "");
                        } else {
                            new NetErrorLogger<>().logNetError(response.toString() + " \n --> response.body().message == " + response.body().message + " \n --> response.body().code == " + response.body().code,
                                    null, new Gson().toJson(params));
                            callback.onError(response.body().code, response.body().message);
                        }
                    } else {
                        new NetErrorLogger<>().logNetError(response.toString() + " \n --> " +
                                        "response.body().message == " + (null != response.body() ? response.body().message : null) + " \n --> response.body().code == " + (null != response.body() ? response.body().code : null),
                                null, new Gson().toJson(params));
                        BaseResponse netErrorMsg = ResponseParser.parseResponse(response);
                        callback.onError(response.code(), null != netErrorMsg && !TextUtils.isEmpty(netErrorMsg.message) ? netErrorMsg.message : "提交失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<DataResponse<Score>> call, Throwable t) {
                requestCalls.remove(submitFreeSpeechTag);
                if (null != callback) {
                    callback.onError(ErrorHandler.getErrorCode(t), ErrorHandler.getErrorMessage(t));
                }
            }
        });
    }

    /**
     * Fetches the scores for the topic in the given year and week and turns them into a
     * TopicResult through ThemeDataAdapter.buildTopicResult. The request body is built from
     * topic.id. topicTypeBean is read only inside the success path, to get the pavilion id for two
     * flags.
     */
    @Override
    public void queryTopicResult(SchoolPavilionBean.TopicTypeBean topicTypeBean, String topicId, final String userId,
                                 Theme topic, int year, int week, final List<SceneGroup> sceneGroups, final LoadCallback<TopicResult> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("topic_id", topic.id);
        params.put("user_id", userId + "");
        params.put("year", year + "");
        params.put("week", week + "");
        LogUtils.log("请求分数-------"+ new Gson().toJson(params));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(params));
        Call<ListResponse<ScoreData>> call = scoreApi.queryTopicResult(body);
        requestCalls.put(fetchScoreTag, call);
        call.enqueue(new Callback<ListResponse<ScoreData>>() {
            @Override
            public void onResponse(Call<ListResponse<ScoreData>> call, Response<ListResponse<ScoreData>> response) {
                requestCalls.remove(fetchScoreTag);
                if (null != callback) {
                    if (response.isSuccessful()) {
                        if (response.body().code == 0) {
                            List<ScoreData> scores = response.body().data;
                            // Both flags are looked up from LearnFragmentFactory when the response
                            // arrives, not when the request is built.
                            boolean isGlobalIcons = LearnFragmentFactory.getInstance().isGlobalIcons(topicTypeBean.getPavilionId());
                            boolean hasTaskT1T3 = LearnFragmentFactory.getInstance().hasTaskT1ToT3(topicTypeBean.getPavilionId());
                            // scores goes to buildTopicResult exactly as received, together with
                            // sceneGroups. An empty list is passed on rather than treated as an
                            // error.
                            TopicResult result = ThemeDataAdapter.buildTopicResult(topic.id, isGlobalIcons, hasTaskT1T3, sceneGroups, scores);
                            callback.onSuccess(result);
                        } else {
                            new NetErrorLogger<>().logNetError(response.toString() + " \n --> " +
                                            "response.body().message == " + response.body().message + " \n --> response.body().code == " + response.body().code,
                                    null, new Gson().toJson(params));
                            callback.onError(response.body().code, response.body().message);
                        }
                    } else {
                        new NetErrorLogger<>().logNetError(response.toString() + " \n --> " +
                                        "response.body().message == " + (null != response.body() ? response.body().message : null) + " \n --> response.body().code == " + (null != response.body() ? response.body().code : null),
                                null, new Gson().toJson(params));
                        BaseResponse netErrorMsg = ResponseParser.parseResponse(response);
                        callback.onError(response.code(), null != netErrorMsg && !TextUtils.isEmpty(netErrorMsg.message) ? netErrorMsg.message : "获取失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<ListResponse<ScoreData>> call, Throwable t) {
                requestCalls.remove(fetchScoreTag);
                if (null != callback) {
                    callback.onError(ErrorHandler.getErrorCode(t), ErrorHandler.getErrorMessage(t));
                }
            }
        });
    }

    @Override
    public void uploadAttachment(File file, final LoadCallback<MFile> callback) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        RequestBody body = RequestBody.create(MediaType.parse("audio/*"), file);
        builder.addFormDataPart("source", file.getName(), body);
        MultipartBody multipartBody = builder.build();
        Call<DataResponse<MFile>> upload = scoreApi.uploadFile(multipartBody);
        requestCalls.put(uploadTag, upload);
        upload.enqueue(new Callback<DataResponse<MFile>>() {
            @Override
            public void onResponse(Call<DataResponse<MFile>> call, Response<DataResponse<MFile>> response) {
                requestCalls.remove(uploadTag);
                if (null != callback) {
                    // body() is read before the status check. Retrofit leaves it null for a
                    // non-2xx status, which is why the else branch guards every access.
                    DataResponse<MFile> data = response.body();
                    if (response.isSuccessful()) {
                        if (data.code == 0 && null != data.data) {
                            callback.onSuccess(data.data);
                        } else {
                            new NetErrorLogger<>().logNetError(response.toString() + " \n --> " +
                                            "response.body().message == " + response.body().message + " \n --> response.body().code == " + response.body().code,
                                    null, "audio/*" + " --- " + file.getAbsolutePath());
                            callback.onError(data.code, data.message);
                        }
                    } else {
                        new NetErrorLogger<>().logNetError(response.toString() + " \n --> " +
                                        "response.body().message == " + (null != data ? data.message : null) + " \n --> response.body().code == " + (null != data ? data.code : null),
                                null, "audio/*" + " --- " + file.getAbsolutePath());
                        // Upload failures fall back to their own message when the error body has
                        // none.
                        BaseResponse netErrorMsg = ResponseParser.parseResponse(response);
                        callback.onError(response.code(), null != netErrorMsg && !TextUtils.isEmpty(netErrorMsg.message) ? netErrorMsg.message : "上传失败，请重试");
                    }

                }
            }

            @Override
            public void onFailure(Call<DataResponse<MFile>> call, Throwable t) {
                requestCalls.remove(uploadTag);
                if (null != callback) {
                    callback.onError(ErrorHandler.getErrorCode(t), ErrorHandler.getErrorMessage(t));
                }
            }
        });
    }

    /**
     * Sends the same upload as uploadAttachment, but the callback receives only the fid of the
     * returned MFile.
     */
    @Override
    public void uploadFileForText(File file, final LoadCallback<String> callback) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        RequestBody body = RequestBody.create(MediaType.parse("audio/*"), file);
        builder.addFormDataPart("source", file.getName(), body);
        MultipartBody multipartBody = builder.build();
        Call<DataResponse<MFile>> upload = scoreApi.uploadFile(multipartBody);
        // Every upload method in this class uses uploadTag, so starting one replaces any earlier
        // upload in the tracking map. Only the latest upload is cancelled by cancelRequests.
        requestCalls.put(uploadTag, upload);
        upload.enqueue(new Callback<DataResponse<MFile>>() {
            @Override
            public void onResponse(Call<DataResponse<MFile>> call, Response<DataResponse<MFile>> response) {
                requestCalls.remove(uploadTag);
                if (null != callback) {
                    DataResponse<MFile> data = response.body();
                    if (response.isSuccessful()) {
                        if (data.code == 0 && null != data.data) {
                            // Only the file id is passed on. The rest of the returned MFile is
                            // discarded here.
                            callback.onSuccess(data.data.fid);
                        } else {
                            new NetErrorLogger<>().logNetError(response.toString() + " \n --> " +
                                            "response.body().message == " + response.body().message + " \n --> response.body().code == " + response.body().code,
                                    null, "audio/*" + " --- " + file.getAbsolutePath());
                            callback.onError(data.code, data.message);
                        }
                    } else {
                        new NetErrorLogger<>().logNetError(response.toString() + " \n --> " +
                                        "response.body().message == " + (null != data ? data.message : null) + " \n --> response.body().code == " + (null != data ? data.code : null),
                                null, "audio/*" + " --- " + file.getAbsolutePath());
                        BaseResponse netErrorMsg = ResponseParser.parseResponse(response);
                        callback.onError(response.code(), null != netErrorMsg && !TextUtils.isEmpty(netErrorMsg.message) ? netErrorMsg.message : "上传失败，请重试");
                    }

                }
            }

            @Override
            public void onFailure(Call<DataResponse<MFile>> call, Throwable t) {
                requestCalls.remove(uploadTag);
                if (null != callback) {
                    callback.onError(ErrorHandler.getErrorCode(t), ErrorHandler.getErrorMessage(t));
                }
            }
        });
    }

    /**
     * Uploads like uploadAttachment, but the part's media type is the MIME string FileTypeChecker
     * derives from the file path. The same string also appears in the error logs.
     */
    @Override
    public void uploadAudio(File file, final LoadCallback<MFile> callback) {
        // MediaType.parse in OkHttp returns null for a string it cannot parse, and the part is
        // then sent without a content type.
        String mediaType = FileTypeChecker.getFileType(file.getPath()).getMimeType();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        RequestBody body = RequestBody.create(MediaType.parse(mediaType), file);
        builder.addFormDataPart("source", file.getName(), body);
        MultipartBody multipartBody = builder.build();
        Call<DataResponse<MFile>> upload = scoreApi.uploadFile(multipartBody);
        requestCalls.put(uploadTag, upload);
        upload.enqueue(new Callback<DataResponse<MFile>>() {
            @Override
            public void onResponse(Call<DataResponse<MFile>> call, Response<DataResponse<MFile>> response) {
                requestCalls.remove(uploadTag);
                if (null != callback) {
                    DataResponse<MFile> data = response.body();
                    if (response.isSuccessful()) {
                        if (data.code == 0 && null != data.data) {
                            callback.onSuccess(data.data);
                        } else {
                            new NetErrorLogger<>().logNetError(response.toString() + " \n --> " +
                                            "response.body().message == " + response.body().message + " \n --> response.body().code == " + response.body().code,
                                    null, mediaType + " --- " + file.getAbsolutePath());
                            callback.onError(data.code, data.message);
                        }
                    } else {
                        new NetErrorLogger<>().logNetError(response.toString() + " \n --> " +
                                        "response.body().message == " + (null != data ? data.message : null) + " \n --> response.body().code == " + (null != data ? data.code : null),
                                null, mediaType + " --- " + file.getAbsolutePath());
                        BaseResponse netErrorMsg = ResponseParser.parseResponse(response);
                        callback.onError(response.code(), null != netErrorMsg && !TextUtils.isEmpty(netErrorMsg.message) ? netErrorMsg.message : "上传失败，请重试");
                    }

                }
            }

            @Override
            public void onFailure(Call<DataResponse<MFile>> call, Throwable t) {
                requestCalls.remove(uploadTag);
                if (null != callback) {
                    callback.onError(ErrorHandler.getErrorCode(t), ErrorHandler.getErrorMessage(t));
                }
            }
        });
    }

    @Override
    public void uploadImage(File file, final LoadCallback<MFile> callback) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        RequestBody body = RequestBody.create(MediaType.parse("video/*"), file);
        builder.addFormDataPart("source", file.getName(), body);
        int uploadType = VideoUploadEnum.CHILD_SCENE_RESULT_STUDENT.getValue();
        // The user type is read once, while the request is built. It is not read again when the
        // response arrives.
        int userType = AppContext.getInstance().getSession().getCurrentUser().type;
        // 老师的情况
        if (userType == 2 || userType == 3) {
            uploadType = VideoUploadEnum.CHILD_SCENE_RESULT_TEACHER.getValue();
        }
        // A final copy is needed because the anonymous callback captures it for the error logs,
        // and uploadType is reassigned above.
        final int videoType = uploadType;
        builder.addFormDataPart("type", String.valueOf(uploadType));

        MultipartBody multipartBody = builder.build();
        Call<DataResponse<MFile>> upload = scoreApi.uploadImage(multipartBody);
        requestCalls.put(uploadTag, upload);
        upload.enqueue(new Callback<DataResponse<MFile>>() {
            @Override
            public void onResponse(Call<DataResponse<MFile>> call, Response<DataResponse<MFile>> response) {
                requestCalls.remove(uploadTag);
                if (null != callback) {
                    DataResponse<MFile> data = response.body();
                    if (response.isSuccessful()) {
                        if (data.code == 0 && null != data.data) {
                            callback.onSuccess(data.data);
                        } else {
                            new NetErrorLogger<>().logNetError(response.toString() + " \n --> " +
                                            "response.body().message == " + response.body().message + " \n --> response.body().code == " + response.body().code,
                                    null, videoType + " --- " + file.getAbsolutePath());
                            callback.onError(data.code, data.message);
                        }
                    } else {
                        new NetErrorLogger<>().logNetError(response.toString() + " \n --> " +
                                        "response.body().message == " + (null != data ? data.message : null) + " \n --> response.body().code == " + (null != data ? data.code : null),
                                null, videoType + " --- " + file.getAbsolutePath());
                        BaseResponse netErrorMsg = ResponseParser.parseResponse(response);
                        callback.onError(response.code(), null != netErrorMsg && !TextUtils.isEmpty(netErrorMsg.message) ? netErrorMsg.message : "上传失败，请重试");
                    }

                }
            }

            @Override
            public void onFailure(Call<DataResponse<MFile>> call, Throwable t) {
                requestCalls.remove(uploadTag);
                if (null != callback) {
                    callback.onError(ErrorHandler.getErrorCode(t), ErrorHandler.getErrorMessage(t));
                }
            }
        });
    }

    /**
     * Cancels every tracked call that is not already cancelled, then empties the map. A completion
     * that arrives afterwards calls remove on a key that is no longer there, which SparseArray
     * ignores. Calls that were replaced under a shared tag are no longer in the map, so they are
     * not reached here.
     */
    @Override
    public void cancelRequests() {
        // The size is read once. This is sound because the loop only reads entries and the map is
        // cleared only after every cancel has run.
        int size = requestCalls.size();
        for (int i = 0; i < size; i++) {
            Call call = requestCalls.valueAt(i);
            if (null != call && !call.isCanceled()) {
                call.cancel();
            }
        }
        requestCalls.clear();
    }

    // 是否没有任一icon
    private boolean hasNoIconGroup(List<IconGroup> iconGroups) {
        // Starts as true, so an empty list counts as having no item of that type. The loop stops
        // at the first item whose type equals ItemType.IconGroup. Example: a list whose second
        // item has that type returns false after checking two items.
        boolean noUnit = true;
        for (IconGroup iconGroup : iconGroups) {
            if (ItemType.IconGroup.equals(iconGroup.getItemType())) {
                noUnit = false;
                break;
            }
        }
        return noUnit;
    }
}
