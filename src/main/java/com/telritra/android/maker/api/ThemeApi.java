/*
 * Theme, topic, scene group, order and payment calls under api/ThemeApi/, created from
 * RetrofitClient. Most take a RequestBody and answer with one of the response wrappers. getWeeks
 * takes nothing and is posted with an empty body, and three upload calls take a caller-built
 * MultipartBody. Theme lists come back in a TopicResponse, a wrapper no other interface in this
 * package uses.
 */
package com.telritra.android.maker.api;

import com.ixririo.libs.httpclient.data.BaseResponse;
import com.ixririo.libs.httpclient.data.DataResponse;
import com.ixririo.libs.httpclient.data.ListResponse;
import com.ixririo.libs.httpclient.data.TopicResponse;
import com.telritra.android.maker.data.bean.network.ExchangeTheme;
import com.telritra.android.maker.data.bean.network.MFile;
import com.telritra.android.maker.data.bean.network.Theme;
import com.telritra.android.maker.data.bean.network.TopicFreeOrder;
import com.telritra.android.maker.data.bean.network.TopicStatistics;
import com.telritra.android.maker.data.bean.network.UploadResources;
import com.telritra.android.maker.data.bean.network.VideoFile;
import com.telritra.android.maker.data.bean.network.Week;
import com.telritra.android.maker.data.bean.recharge.Account;
import com.telritra.android.maker.data.bean.recharge.Alipay;
import com.telritra.android.maker.data.bean.recharge.MemberRechargeRule;
import com.telritra.android.maker.data.bean.recharge.Payment;
import com.telritra.android.maker.data.bean.recharge.Recharge;
import com.telritra.android.maker.data.bean.recharge.TopicOrder;
import com.telritra.android.maker.data.bean.recharge.TopicPrice;
import com.telritra.android.maker.data.bean.theme.ThemeSceneGroup;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ThemeApi {

    /**
     * unlockTopics and cancelTopicSelection answer with the plain wrapper only, with no typed
     * payload.
     */
    @POST("api/ThemeApi/unlockTopics")
    Call<BaseResponse> unlockTopics(@Body RequestBody body);

    @POST("api/ThemeApi/cancelTopicSelection")
    Call<BaseResponse> cancelTopicSelection(@Body RequestBody body);

    /**
     * Shares its answer type, a TopicResponse of Theme, with listThemes at the end of this
     * interface.
     */
    @POST("api/ThemeApi/getThemesByWeek")
    Call<TopicResponse<Theme>> getThemesByWeek(@Body RequestBody body);

    /**
     * Takes no parameter, so Retrofit still sends a POST, with an empty body.
     */
    @POST("api/ThemeApi/getWeeks")
    Call<ListResponse<Week>> getWeeks();

    @POST("api/ThemeApi/exchangeTheme")
    Call<DataResponse<ExchangeTheme>> exchangeTheme(@Body RequestBody body);

    /**
     * getTopicStatistics and getWeekStatistics both parse into TopicStatistics.
     */
    @POST("api/ThemeApi/getTopicStatistics")
    Call<DataResponse<TopicStatistics>> getTopicStatistics(@Body RequestBody body);

    @POST("api/ThemeApi/getWeekStatistics")
    Call<DataResponse<TopicStatistics>> getWeekStatistics(@Body RequestBody body);

    /**
     * updateSceneGroup, resetSceneGroup, lockSceneGroup and unlockSceneGroup return the plain
     * wrapper, while getSceneGroups yields a list of ThemeSceneGroup.
     */
    @POST("api/ThemeApi/updateSceneGroup")
    Call<BaseResponse> updateSceneGroup(@Body RequestBody body);

    @POST("api/ThemeApi/resetSceneGroup")
    Call<BaseResponse> resetSceneGroup(@Body RequestBody body);

    @POST("api/ThemeApi/getSceneGroups")
    Call<ListResponse<ThemeSceneGroup>> getSceneGroups(@Body RequestBody body);

    @POST("api/ThemeApi/selectTopic")
    Call<BaseResponse> selectTopic(@Body RequestBody body);

    @POST("api/ThemeApi/lockSceneGroup")
    Call<BaseResponse> lockSceneGroup(@Body RequestBody body);

    @POST("api/ThemeApi/unlockSceneGroup")
    Call<BaseResponse> unlockSceneGroup(@Body RequestBody body);

    /**
     * submitTopic, like selectTopic and confirmTopic, declares no payload type.
     */
    @POST("api/ThemeApi/submitTopic")
    Call<BaseResponse> submitTopic(@Body RequestBody body);

    @POST("api/ThemeApi/confirmTopic")
    Call<BaseResponse> confirmTopic(@Body RequestBody body);

    /**
     * The free order call answers with a list of TopicFreeOrder, and the paid one with a list of
     * TopicOrder.
     */
    @POST("api/ThemeApi/createFreeTopicOrder")
    Call<ListResponse<TopicFreeOrder>> createFreeTopicOrder(@Body RequestBody body);

    @POST("api/ThemeApi/createTopicOrder")
    Call<ListResponse<TopicOrder>> createTopicOrder(@Body RequestBody body);

    /**
     * The account, payment info, recharge and price calls all answer with lists.
     */
    @POST("api/ThemeApi/queryAccount")
    Call<ListResponse<Account>> queryAccount(@Body RequestBody body);

    @POST("api/ThemeApi/queryPaymentInfo")
    Call<ListResponse<Payment>> queryPaymentInfo(@Body RequestBody body);

    @POST("api/ThemeApi/createRecharge")
    Call<ListResponse<Recharge>> createRecharge(@Body RequestBody body);

    @POST("api/ThemeApi/queryTopicPrice")
    Call<ListResponse<TopicPrice>> queryTopicPrice(@Body RequestBody body);

    /**
     * Recharge and member orders each return one Alipay record, whereas createRecharge returns a
     * list of Recharge.
     */
    @POST("api/ThemeApi/createRechargeOrder")
    Call<DataResponse<Alipay>> createRechargeOrder(@Body RequestBody body);

    @POST("api/ThemeApi/createMemberOrder")
    Call<DataResponse<Alipay>> createMemberOrder(@Body RequestBody body);

    @POST("api/ThemeApi/getMemberRechargeRules")
    Call<DataResponse<MemberRechargeRule>> getMemberRechargeRules(@Body RequestBody body);

    /**
     * Answers with the same Payment type as queryPaymentInfo.
     */
    @POST("api/ThemeApi/getPaymentChannels")
    Call<ListResponse<Payment>> getPaymentChannels(@Body RequestBody body);

    /**
     * saveThemeInfo and updateResourceInfo both return a single Theme.
     */
    @POST("api/ThemeApi/saveThemeInfo")
    Call<DataResponse<Theme>> saveThemeInfo(@Body RequestBody body);

    /**
     * A multipart upload: the caller builds the parts, and the body's own multipart type is the
     * content type sent.
     */
    @POST("api/ThemeApi/uploadVideo")
    Call<DataResponse<VideoFile>> uploadVideo(@Body MultipartBody body);

    @POST("api/ThemeApi/uploadImage")
    Call<DataResponse<MFile>> uploadImage(@Body MultipartBody body);

    @POST("api/ThemeApi/deleteTheme")
    Call<BaseResponse> deleteTheme(@Body RequestBody body);

    @POST("api/ThemeApi/updateResourceInfo")
    Call<DataResponse<Theme>> updateResourceInfo(@Body RequestBody body);

    /**
     * The resource zip also goes up as multipart, and the answer is an UploadResources record.
     */
    @POST("api/ThemeApi/uploadResourceZip")
    Call<DataResponse<UploadResources>> uploadResourceZip(@Body MultipartBody body);

    @POST("api/ThemeApi/listThemes")
    Call<TopicResponse<Theme>> listThemes(@Body RequestBody body);
}
