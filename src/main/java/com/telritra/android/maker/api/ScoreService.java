/*
 * Scoring, story record and file upload calls under api/ScoreService/, created from RetrofitClient
 * like the other interfaces. The JSON calls take a RequestBody. The uploads take a MultipartBody
 * that the caller assembles, parts and boundary included.
 */
package com.telritra.android.maker.api;

import com.ixririo.libs.httpclient.data.BaseResponse;
import com.ixririo.libs.httpclient.data.DataResponse;
import com.ixririo.libs.httpclient.data.ListResponse;
import com.telritra.android.maker.data.bean.SceneResultDetail;
import com.telritra.android.maker.data.bean.Score;
import com.telritra.android.maker.data.bean.network.MFile;
import com.telritra.android.maker.data.bean.network.QueryStoryBean;
import com.telritra.android.maker.data.bean.network.StoryRecordItem;
import com.telritra.android.maker.data.bean.network.VideoCountBean;
import com.telritra.android.maker.data.bean.theme.ScoreData;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ScoreService {

    @POST("api/ScoreService/getVideoCount")
    Call<DataResponse<VideoCountBean>> getVideoCount(@Body RequestBody body);

    /**
     * Submitting the speech result answers with a list of StoryRecordItem rather than a single
     * record.
     */
    @POST("api/ScoreService/submitSpeckResult")
    Call<ListResponse<StoryRecordItem>> submitSpeckResult(@Body RequestBody body);

    @POST("api/ScoreService/queryStoryRecords")
    Call<ListResponse<QueryStoryBean>> queryStoryRecords(@Body RequestBody body);

    @POST("api/ScoreService/submitStoryAnswer")
    Call<DataResponse<SceneResultDetail>> submitStoryAnswer(@Body RequestBody body);

    /**
     * Returns the nested Score.Detail type, not a whole Score.
     */
    @POST("api/ScoreService/updateScoreDetail")
    Call<DataResponse<Score.Detail>> updateScoreDetail(@Body RequestBody body);

    /**
     * commitScore and submitFreeSpeech both answer with a Score in a DataResponse.
     */
    @POST("api/ScoreService/commitScore")
    Call<DataResponse<Score>> commitScore(@Body RequestBody body);

    @POST("api/ScoreService/checkScoreStatus")
    Call<BaseResponse> checkScoreStatus(@Body RequestBody body);

    @POST("api/ScoreService/submitFreeSpeech")
    Call<DataResponse<Score>> submitFreeSpeech(@Body RequestBody body);

    @POST("api/ScoreService/queryTopicResult")
    Call<ListResponse<ScoreData>> queryTopicResult(@Body RequestBody body);

    /**
     * uploadFile and uploadImage post to different paths but both yield an MFile.
     * ThemeApi.uploadImage is a third path with the same type.
     */
    @POST("api/ScoreService/uploadFile")
    Call<DataResponse<MFile>> uploadFile(@Body MultipartBody body);

    @POST("api/ScoreService/uploadImage")
    Call<DataResponse<MFile>> uploadImage(@Body MultipartBody body);
}
