/*
 * Talks to the theme service through a Retrofit API: saving and updating theme metadata, uploading
 * images, videos and resource zips, listing and deleting themes, downloading a theme package and
 * publishing a local theme. Each Retrofit request builds a JSON or multipart body, stores its Call
 * in pendingCalls under a per-kind id, and enqueues it. The matching callback removes that entry
 * (the save paths only if it is still the same call), so cancelRequests can cancel whatever is
 * still tracked. Most handlers treat HTTP success with body code 0 as success. Other codes and
 * HTTP errors, usually logged through NetErrorLogger, go to onError. Publishing chains through
 * helper callbacks: load subject, validate, pack, upload zip, update resource info.
 */
package com.telritra.android.maker.data.drawscene.edit;

import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.telritra.android.maker.AppContext;
import com.telritra.android.enums.ThemePavilionType;
import com.telritra.android.callback.LoadCallback;
import com.telritra.android.callback.ProgressCallback;
import com.telritra.android.maker.data.bean.network.MFile;
import com.telritra.android.maker.data.bean.network.SceneGroupList;
import com.telritra.android.maker.data.bean.network.Theme;
import com.telritra.android.maker.data.bean.network.UploadResources;
import com.telritra.android.maker.data.bean.network.VideoFile;
import com.telritra.android.maker.data.remote.scene.ThemeApi;
import com.telritra.android.maker.api.callback.ResponseCallback;
import com.telritra.android.maker.utils.ErrorHandler;
import com.telritra.android.maker.utils.NetErrorLogger;
import com.telritra.android.util.EventCodes;
import com.telritra.android.util.FileUtils;
import com.telritra.android.util.LogUtils;
import com.ixririo.libs.httpclient.RetrofitClient;
import com.ixririo.libs.httpclient.ResponseParser;
import com.ixririo.libs.httpclient.data.BaseResponse;
import com.ixririo.libs.httpclient.data.DataResponse;
import com.ixririo.libs.httpclient.data.PageInfo;
import com.ixririo.libs.httpclient.data.TopicResponse;
import com.ixririo.libs.httpclient.http.HttpUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ThemeRemoteRepository implements ThemeApi {
    /**
     * Each id takes a value from EventCodes.nextId() when the repository is built and serves as
     * the pendingCalls key for one kind of request. A new request of the same kind replaces the
     * stored Call.
     */
    public final int imageUploadId = EventCodes.nextId();
    public final int zipUploadId = EventCodes.nextId();
    public final int themeListId = EventCodes.nextId();
    public final int themeSaveId = EventCodes.nextId();
    public final int updateResourceId = EventCodes.nextId();
    public final int deleteThemeId = EventCodes.nextId();
    public final int videoUploadId = EventCodes.nextId();

    /**
     * In-flight calls keyed by request kind. Only the latest call of each kind is kept, so only
     * that one can be cancelled by cancelRequests.
     */
    SparseArray<Call> pendingCalls = new SparseArray<>();

    /**
     * Retrofit service from the shared RetrofitClient. Every method that sends its own HTTP
     * request uses it, but submitThemeCover does not, since its download goes through HttpUtils.
     */
    private com.telritra.android.maker.api.ThemeApi themeApi = RetrofitClient.getInstance().create(com.telritra.android.maker.api.ThemeApi.class);

    /**
     * Downloads the theme package at url into a sibling path ending in .tmp. Only when the
     * download completes does DownloadProgressCallback replace the pack directory with it, so an
     * interrupted download leaves the current package in place.
     */
    @Override
    public void submitThemeCover(String resFormatVersion, final String themeId, String url, String fileName, final ProgressCallback<Object> callback) {
        // For example, if the pack directory is /x/42, the download goes to /x/42.tmp.
        final String tmpPath = AppContext.getInstance().getSubjectRepository().getPackDir(themeId) + ".tmp";
        // Removes any leftover temporary file from an earlier attempt before a new download writes
        // there.
        FileUtils.deleteFile(tmpPath);
        HttpUtils.download(url, tmpPath, new DownloadProgressCallback(this, themeId, tmpPath, resFormatVersion, callback), new HttpUtils.DownloadResult());
    }

    /**
     * Sends the editable metadata of an existing theme, including the pricing fields, to the same
     * save endpoint that saveTheme uses. Unlike saveTheme, it sends no difficulty, reset limit or
     * training types. The Theme the server returns is passed to callback.
     */
    @Override
    public void updateTheme(final String userId, @NonNull Theme theme, final LoadCallback<Theme> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("name", theme.title);
        params.put("res_format_version", theme.resFormatVersion);
        params.put("type", String.valueOf(theme.type));
        params.put("pavilion_id", theme.getPavilionId());
        params.put("has_story", theme.getHasNarrate());
        params.put("cover_file_id", theme.coverFid);
        params.put("maker", theme.author);
        params.put("topic_code", theme.topicCode);
        params.put("heard_shape_type", theme.caringTypeId);
        params.put("cash_type",theme.payTypeId);
        params.put("asr_score_amount",theme.starPriceBlue);
        params.put("asr_manual_score_amount",theme.starPriceYellow);
        params.put("direct_manual_score_amount",theme.starPriceRed);
        params.put("purple_direct_manual_score_amount",theme.starPriceViolet);
        params.put("attach_files", theme.attachFilesList);
        if (!TextUtils.isEmpty("")) {
            params.put("version_code", "");
        }

        // The parameter map is serialised with Gson into a UTF-8 JSON body; by Gson's default
        // settings, entries with null values are left out.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        Call<DataResponse<Theme>> call = themeApi.saveThemeInfo(requestBody);
        // Shares themeSaveId with saveTheme, so whichever save started last is the one kept in
        // pendingCalls.
        pendingCalls.put(themeSaveId, call);
        call.enqueue(new Callback<DataResponse<Theme>>() {
            @Override
            public void onResponse(Call<DataResponse<Theme>> call, Response<DataResponse<Theme>> response) {
                // Removes the entry only if it still holds this call, so an older response cannot
                // drop the tracking of a newer save started meanwhile.
                if (pendingCalls.get(themeSaveId) == call) {
                    pendingCalls.remove(themeSaveId);
                }
                if (callback != null) {

                    if (response.isSuccessful()) {
                        // Success needs both code 0 and non-null data. Code 0 with no data is
                        // treated as an error and reported with the body's code and message.
                        if (response.body().code == 0 && response.body().data != null) {
                            callback.onSuccess(response.body().data);
                        } else {
                            new NetErrorLogger().logNetError(response.toString()
                                    + " \n --> response.body().message == " + response.body().message
                                    + " \n --> response.body().code == " + response.body().code, null, new Gson().toJson(params));
                            callback.onError(response.body().code, response.body().message);
                        }
                    } else {
                        new NetErrorLogger().logNetError(response.toString()
                                + " \n --> response.body().message == " + (response.body() == null ? null : response.body().message)
                                + " \n --> response.body().code == " + (response.body() == null ? null : response.body().code), null, new Gson().toJson(params));
                        BaseResponse baseResponse = ResponseParser.parseResponse(response);
                        // The error body is parsed for a message; if there is none, a fixed
                        // fallback text is used. The HTTP status is the code.
                        callback.onError(response.code(), baseResponse == null || TextUtils.isEmpty(baseResponse.message) ? "获取失败" : baseResponse.message);
                    }
                }
            }

            @Override
            public void onFailure(Call<DataResponse<Theme>> call, Throwable t) {
                // Same identity check as in onResponse, here for transport failures and
                // cancellation.
                if (pendingCalls.get(themeSaveId) == call) {
                    pendingCalls.remove(themeSaveId);
                }
                if (callback != null) {
                    callback.onError(ErrorHandler.getErrorCode(t), ErrorHandler.getErrorMessage(t));
                }
            }
        });
    }

    /**
     * Uploads a video file as multipart form data, with the file in the source part and type as a
     * text field. The server's VideoFile description is returned through callback.
     */
    @Override
    public void uploadVideo(final File file, final int type, final LoadCallback<VideoFile> callback) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // A wildcard video type is sent whatever the file's real format.
        String fileType = "video/*";

        // OkHttp reads the file when the request is written, so the file must still exist when the
        // call runs.
        RequestBody requestBody = RequestBody.create(MediaType.parse(fileType), file);
        builder.addFormDataPart("source", file.getName(), requestBody);
        builder.addFormDataPart("type", String.valueOf(type));

        MultipartBody requestBodyList = builder.build();
        Call<DataResponse<VideoFile>> call = themeApi.uploadVideo(requestBodyList);

        pendingCalls.put(videoUploadId, call);
        call.enqueue(new Callback<DataResponse<VideoFile>>() {
            @Override
            public void onResponse(Call<DataResponse<VideoFile>> call, Response<DataResponse<VideoFile>> response) {
                pendingCalls.remove(videoUploadId);
                if (callback != null) {

                    // The body is read before the success check because both branches use it. It
                    // can be null on HTTP errors, which the error log guards against.
                    DataResponse<VideoFile> result = response.body();
                    if (response.isSuccessful()) {
                        // Requires code 0 and data present; anything else reports the body's code
                        // and message.
                        if (result.code == 0 && result.data != null) {
                            callback.onSuccess(result.data);
                        } else {
                            new NetErrorLogger().logNetError(response.toString()
                                    + " \n --> response.body().message == " + response.body().message
                                    + " \n --> response.body().code == " + response.body().code, null,
                                    type + " --- " + file.getPath());
                            callback.onError(result.code, result.message);
                        }
                    } else {
                        new NetErrorLogger().logNetError(response.toString()
                                + " \n --> response.body().message == " + (result == null ? null : result.message)
                                + " \n --> response.body().code == " + (result == null ? null : result.code), null,
                                type + " --- " + file.getPath());
                        BaseResponse baseResponse = ResponseParser.parseResponse(response);
                        // For non-2xx responses the HTTP status is the code, with the parsed error
                        // message or a fixed retry prompt as the message.
                        callback.onError(response.code(), baseResponse == null || TextUtils.isEmpty(baseResponse.message) ? "上传失败，请重试" : baseResponse.message);
                    }
                }
            }

            @Override
            public void onFailure(Call<DataResponse<VideoFile>> call, Throwable t) {
                pendingCalls.remove(videoUploadId);
                if (callback != null) {
                    callback.onError(ErrorHandler.getErrorCode(t), ErrorHandler.getErrorMessage(t));
                }
            }
        });
    }

    /**
     * Cancels every tracked call that is not already cancelled, then empties the map. Retrofit
     * reports a cancelled enqueued call to onFailure, so callers still receive onError.
     */
    @Override
    public void cancelRequests() {
        for (int i = 0, len = pendingCalls.size(); i < len; i++) {
            Call call = pendingCalls.valueAt(i);
            if (call != null && !call.isCanceled()) {
                call.cancel();
            }
        }
        // Clearing after cancelling means any later removal by a callback finds nothing to remove,
        // which SparseArray treats as a no-op.
        pendingCalls.clear();
    }

    /**
     * Uploads an image as multipart form data in the source part and returns the server's MFile
     * description. The MIME type is chosen from the path.
     */
    @Override
    public void uploadFile(File file, final LoadCallback<MFile> callback) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        String fileType;
        // The type is picked by a case-sensitive substring match anywhere in the path. a/b.jpg and
        // a/b.jpeg give image/jpeg, a/b.gif gives image/gif, and a.gif.jpg matches .jpg first.
        // Anything else, including a/b.JPG, is sent as image/png.
        if(file.getPath().contains(".jpg") || file.getPath().contains(".jpeg")){
            fileType ="image/jpeg";
        }else if(file.getPath().contains(".gif")){
            fileType ="image/gif";
        }else{
            fileType ="image/png";
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse(fileType), file);
        builder.addFormDataPart("source", file.getName(), requestBody);
        MultipartBody requestBodyList = builder.build();
        Call<DataResponse<MFile>> call = themeApi.uploadImage(requestBodyList);

        pendingCalls.put(imageUploadId, call);
        // Copied for use in the callback's error logs.
        String finalFileType = fileType;
        call.enqueue(new Callback<DataResponse<MFile>>() {
            @Override
            public void onResponse(Call<DataResponse<MFile>> call, Response<DataResponse<MFile>> response) {
                pendingCalls.remove(imageUploadId);
                if (callback != null) {

                    // Read once; it may be null on HTTP errors, which the error log allows for.
                    DataResponse<MFile> result = response.body();
                    if (response.isSuccessful()) {
                        // Success needs code 0 and non-null data. For any other outcome, the log
                        // records the MIME type and the absolute path.
                        if (result.code == 0 && result.data != null) {
                            callback.onSuccess(result.data);
                        } else {
                            new NetErrorLogger().logNetError(response.toString()
                                    + " \n --> response.body().message == " + response.body().message
                                    + " \n --> response.body().code == " + response.body().code, null,
                                    finalFileType + " --- " + file.getAbsolutePath());
                            callback.onError(result.code, result.message);
                        }
                    } else {
                        new NetErrorLogger().logNetError(response.toString()
                                + " \n --> response.body().message == " + (result == null ? null : result.message)
                                + " \n --> response.body().code == " + (result == null ? null : result.code), null,
                                finalFileType + " --- " + file.getAbsolutePath());
                        BaseResponse baseResponse = ResponseParser.parseResponse(response);
                        // Non-2xx responses fall back to a fixed retry prompt when no error
                        // message can be parsed.
                        callback.onError(response.code(), baseResponse == null || TextUtils.isEmpty(baseResponse.message) ? "上传失败，请重试" : baseResponse.message);
                    }
                }
            }

            @Override
            public void onFailure(Call<DataResponse<MFile>> call, Throwable t) {
                pendingCalls.remove(imageUploadId);
                if (callback != null) {
                    callback.onError(ErrorHandler.getErrorCode(t), ErrorHandler.getErrorMessage(t));
                }
            }
        });
    }

    /**
     * Deletes a theme on the server by its id. Only after the server reports code 0 does it remove
     * the local copy through the subject repository and report true; any failure leaves the local
     * copy in place.
     */
    @Override
    public void deleteTheme(final String userId, final Theme theme, final LoadCallback<Boolean> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", theme.id);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        Call<BaseResponse> call = themeApi.deleteTheme(requestBody);
        pendingCalls.put(deleteThemeId, call);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                pendingCalls.remove(deleteThemeId);
                if (callback != null) {
                    if (response.isSuccessful()) {
                        if (response.body().code == 0) {
                            LogUtils.logObjects("删除主题请求成功", theme);
                            // The local subject is deleted before onSuccess, so listeners run
                            // after the deletion has been requested.
                            AppContext.getInstance().getSubjectRepository().deleteSubject(theme.getResFormatVersion(), theme.id);
                            if (callback != null) {
                                callback.onSuccess(true);
                            }
                        } else {
                            new NetErrorLogger().logNetError(response.toString()
                                    + " \n --> response.body().message == " + response.body().message
                                    + " \n --> response.body().code == " + response.body().code, null, new Gson().toJson(params));
                            // Server refusals report the body's code and message, and nothing is
                            // deleted locally.
                            callback.onError(response.body().code, response.body().message);
                        }
                    } else {
                        new NetErrorLogger().logNetError(response.toString()
                                + " \n --> response.body().message == " + (response.body() == null ? null : response.body().message)
                                + " \n --> response.body().code == " + (response.body() == null ? null : response.body().code), null, new Gson().toJson(params));
                        BaseResponse baseResponse = ResponseParser.parseResponse(response);
                        // Non-2xx responses use a fixed delete-failure text when no message can be
                        // parsed.
                        callback.onError(response.code(), baseResponse == null || TextUtils.isEmpty(baseResponse.message) ? "删除失败" : baseResponse.message);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                pendingCalls.remove(deleteThemeId);
                if (callback != null) {
                    callback.onError(ErrorHandler.getErrorCode(t), ErrorHandler.getErrorMessage(t));
                }
            }
        });
    }

    /**
     * Publishes the uploaded resource package. It sends the package's file id, the theme's scene
     * count, cover and thumbnail ids, draft flag and languages, plus the per-group list built by
     * PublishThemeCallback, and returns the server's updated Theme. It is called from
     * ResourceUploadCallback after the zip upload, which sets the resource file id first.
     */
    public void updateResourceInfo(final String userId, final Theme theme, final List<SceneGroupList> list, final LoadCallback<Theme> callback) {

        HashMap<String, Object> params = new HashMap<>();

        params.put("res_file_id", theme.getResFileId());
        // user_id and scene_count are turned into strings by concatenation; a count of 7 becomes
        // "7".
        params.put("user_id", "" + userId);
        params.put("id", theme.id);
        params.put("scene_count", "" + theme.count);
        params.put("cover_file_id", theme.coverFid);
        params.put("thumbnail_file_id", theme.thumbFid);
        params.put("scene_group_list", list);
        // Sent as is, so the server sees the same draft flag that PublishThemeCallback used to
        // decide whether incomplete stories were allowed.
        params.put("is_draft", theme.isDraft);
        if (!TextUtils.isEmpty("")) {
            params.put("version_code", "");
        }
        params.put("language_list", theme.getLanguages());

        LogUtils.logObjects("更新资源包信息"+params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        Call<DataResponse<Theme>> call = themeApi.updateResourceInfo(requestBody);
        pendingCalls.put(updateResourceId, call);
        call.enqueue(new Callback<DataResponse<Theme>>() {
            @Override
            public void onResponse(Call<DataResponse<Theme>> call, Response<DataResponse<Theme>> response) {
                pendingCalls.remove(updateResourceId);
                if (callback != null) {

                    if (response.isSuccessful()) {
                        // Requires code 0 and returned data. Otherwise the body's code and message
                        // go to onError, and a copy of the parameters is logged.
                        if (response.body().code == 0 && response.body().data != null) {
                            callback.onSuccess(response.body().data);
                        } else {
                            new NetErrorLogger().logNetError(response.toString()
                                    + " \n --> response.body().message == " + response.body().message
                                    + " \n --> response.body().code == " + response.body().code, null, new Gson().toJson(params));
                            callback.onError(response.body().code, response.body().message);
                        }
                    } else {
                        new NetErrorLogger().logNetError(response.toString()
                                + " \n --> response.body().message == " + (response.body() == null ? null : response.body().message)
                                + " \n --> response.body().code == " + (response.body() == null ? null : response.body().code), null, new Gson().toJson(params));
                        BaseResponse baseResponse = ResponseParser.parseResponse(response);
                        callback.onError(response.code(), baseResponse == null || TextUtils.isEmpty(baseResponse.message) ? "获取失败" : baseResponse.message);
                    }
                }
            }

            @Override
            public void onFailure(Call<DataResponse<Theme>> call, Throwable t) {
                pendingCalls.remove(updateResourceId);
                if (callback != null) {
                    callback.onError(ErrorHandler.getErrorCode(t), ErrorHandler.getErrorMessage(t));
                }
            }
        });
    }

    /**
     * Uploads a packed resource zip from path as multipart form data. callback must be non-null,
     * because both outcomes call it without checking. Results arrive through onResult of
     * ResponseCallback.
     */
    public void uploadResourceZip(final String path, final ProgressCallback<UploadResources> callback) {
        File file = new File(path);

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // OkHttp reads the zip only when the request body is written, so the file at path must
        // remain until the upload finishes.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/zip"), file);
        builder.addFormDataPart("source", file.getName(), requestBody);

        MultipartBody requestBodyList = builder.build();

        Call<DataResponse<UploadResources>> call = themeApi.uploadResourceZip(requestBodyList);
        pendingCalls.put(zipUploadId, call);
        call.enqueue(new ResponseCallback<DataResponse<UploadResources>>() {
            @Override
            public void onResult(Call<DataResponse<UploadResources>> call, Response<DataResponse<UploadResources>> response) {
                pendingCalls.remove(zipUploadId);

                // Success checks only code 0, so the data passed on may be null.
                if (response.isSuccessful() && response.body().code == 0) {
                    callback.onSuccess(response.body().data);
                } else {

                    new NetErrorLogger().logNetError(response.toString()
                            + " \n --> response.body().message == " + (response.body() == null ? null : response.body().message)
                            + " \n --> response.body().code == " + (response.body() == null ? null : response.body().code), null,
                            "path --- " + path);

                    // Without a parsed body, the HTTP status code and reason phrase are reported;
                    // otherwise the body's own code and message.
                    callback.onError(response.body() == null ? response.code() : response.body().code,
                            response.body() == null ? response.message() : response.body().message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<UploadResources>> call, Throwable t) {
                LogUtils.log("上传失败" + call.toString() + "---" + t.getMessage());
                pendingCalls.remove(zipUploadId);
                callback.onError(ErrorHandler.getErrorCode(t), ErrorHandler.getErrorMessage(t));
            }
        });
    }

    /**
     * Requests one page of themes of a pavilion type, with a fixed page size of 12. Title, author
     * and topic code are added as topic_name, maker and topic_code filters only when non-empty.
     * ThemeListCallback handles the reply.
     */
    @Override
    public void listThemes(String userId, int pavilionType, int page, String author, String title, String topicCode, @NonNull final LoadCallback<List<Theme>> callback) {

        HashMap<String, Object> params = new HashMap<>();
        PageInfo pageInfo = new PageInfo();
        pageInfo.setPage(page);
        pageInfo.setSize(12);
        // page_info carries the page number and size as a nested object in the JSON.
        params.put("page_info", pageInfo);
        params.put("type", "" + pavilionType);
        if (!TextUtils.isEmpty(title)) {
            params.put("topic_name", title);
        }
        if (!TextUtils.isEmpty(author)) {
            params.put("maker", author);
        }
        if (!TextUtils.isEmpty(topicCode)) {
            params.put("topic_code", topicCode);
        }
        LogUtils.log("请求主题列表---" + new Gson().toJson(params));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        Call<TopicResponse<Theme>> call = themeApi.listThemes(requestBody);
        // Shares themeListId with listThemesByType, so only the most recently started list request
        // is tracked for cancellation.
        pendingCalls.put(themeListId, call);
        call.enqueue(new ThemeListCallback(this,callback));
    }

    /**
     * Starts publishing a locally stored theme by loading its subject for the theme's format
     * version and id. PublishThemeCallback then drives validation, packing, the zip upload and the
     * resource-info update, and reports to callback.
     */
    @Override
    public void copyTheme(String userId, Theme theme, final ProgressCallback<Theme> callback) {
        AppContext.getInstance().getSubjectRepository().loadSubject(theme.getResFormatVersion(), theme.id, new PublishThemeCallback(this, callback, theme,userId));

    }

    /**
     * Requests all themes of a pavilion type for one topic id, without paging.
     * ThemeListByTopicCallback handles the reply and keeps params for its error logs.
     */
    @Override
    public void listThemesByType(int pavilionType, String topicId, @NonNull final LoadCallback<List<Theme>> callback) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("topic_id", topicId);
        params.put("type", "" + pavilionType);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        Call<TopicResponse<Theme>> call = themeApi.listThemes(requestBody);
        pendingCalls.put(themeListId, call);
        call.enqueue(new ThemeListByTopicCallback(this,callback,params));
    }

    /**
     * Creates theme metadata through the save endpoint and returns the server's Theme. It sends
     * difficulty bounds only for language pavilion themes, plus the reset limit and training
     * types, but no pricing fields.
     */
    @Override
    public void saveTheme(String userId, @NonNull final Theme theme, final LoadCallback<Theme> callback) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("name", theme.title);
        params.put("res_format_version", theme.resFormatVersion);
        params.put("type", String.valueOf(theme.type));
        params.put("pavilion_id", theme.getPavilionId());
        params.put("has_story", theme.getHasNarrate());
        params.put("cover_file_id", theme.coverFid);
        params.put("maker", theme.author);

        params.put("topic_code", theme.topicCode);
        // 难度
        ThemePavilionType pavilionType = ThemePavilionType.getThemePavilionTypeById(theme.pavilionType);
        if (pavilionType == ThemePavilionType.LANGUAGE) {
            params.put("min_difficulty", "" + theme.difficultyMin);
            params.put("max_difficulty", "" + theme.difficultyMax);
        }

        //心型字段
        params.put("heard_shape_type", theme.caringTypeId);
        //图景次数
        params.put("reset_count_limit", "" + theme.maxResetTimes);
        //主题训练类型
        params.put("training_type_list", theme.trainTypeList);
        params.put("attach_files", theme.attachFilesList);

        if (!TextUtils.isEmpty("")) {
            params.put("version_code", "");
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        Call<DataResponse<Theme>> call = themeApi.saveThemeInfo(requestBody);
        // Same key as updateTheme; whichever of the two was started last is the tracked call.
        pendingCalls.put(themeSaveId, call);
        call.enqueue(new Callback<DataResponse<Theme>>() {
            @Override
            public void onResponse(Call<DataResponse<Theme>> call, Response<DataResponse<Theme>> response) {
                // The identity check keeps a newer save's entry when an older response arrives
                // late.
                if (pendingCalls.get(themeSaveId) == call) {
                    pendingCalls.remove(themeSaveId);
                }
                if (callback != null) {

                    if (response.isSuccessful()) {
                        // Code 0 without data counts as a failure.
                        if (response.body().code == 0 && response.body().data != null) {
                            callback.onSuccess(response.body().data);
                        } else {
                            new NetErrorLogger().logNetError(response.toString()
                                    + " \n --> response.body().message == " + response.body().message
                                    + " \n --> response.body().code == " + response.body().code, null, new Gson().toJson(params));
                            callback.onError(response.body().code, response.body().message);
                        }
                    } else {
                        new NetErrorLogger().logNetError(response.toString()
                                + " \n --> response.body().message == " + (response.body() == null ? null : response.body().message)
                                + " \n --> response.body().code == " + (response.body() == null ? null : response.body().code), null, new Gson().toJson(params));
                        BaseResponse baseResponse = ResponseParser.parseResponse(response);
                        // For non-2xx responses the HTTP status is the code, with the parsed
                        // message or a fixed fallback text.
                        callback.onError(response.code(), baseResponse == null || TextUtils.isEmpty(baseResponse.message) ? "获取失败" : baseResponse.message);
                    }
                }
            }

            @Override
            public void onFailure(Call<DataResponse<Theme>> call, Throwable t) {
                if (pendingCalls.get(themeSaveId) == call) {
                    pendingCalls.remove(themeSaveId);
                }
                if (callback != null) {
                    callback.onError(ErrorHandler.getErrorCode(t), ErrorHandler.getErrorMessage(t));
                }
            }
        });
    }



}
