/*
 * Makes the member-recharge network calls: creating a payment order, loading the current user, and
 * listing recharge rules and payment channels. Each method builds a JSON body from a HashMap,
 * which is empty for rules and channels, and enqueues a Retrofit call on one of two service
 * proxies. The call is kept in the shared pendingCalls array under its own request code until a
 * callback removes it. Every method routes results the same four ways: a present 2xx body with
 * code 0 goes to onSuccess with the whole response object, a nonzero code is logged and passed on,
 * an HTTP failure gets a parsed or default message with the status code, and a transport failure
 * is mapped by ErrorHandler. getUserInfo needs a session token and the rules success path reads
 * the session user, so both expect a signed-in session.
 */
package com.telritra.android.maker.data.remote.member;

import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.telritra.android.maker.data.bean.network.Token;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.maker.data.bean.recharge.Alipay;
import com.telritra.android.maker.data.bean.recharge.MemberOrder;
import com.telritra.android.maker.data.bean.recharge.MemberRechargeRule;
import com.telritra.android.maker.data.bean.recharge.Payment;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.api.ApiService2;
import com.telritra.android.maker.api.ThemeApi;
import com.telritra.android.maker.utils.ErrorHandler;
import com.telritra.android.maker.utils.NetErrorLogger;
import com.telritra.android.callback.LoadCallback;
import com.telritra.android.util.EventCodes;
import com.telritra.android.util.LogUtils;
import com.ixririo.libs.httpclient.ResponseParser;
import com.ixririo.libs.httpclient.RetrofitClient;
import com.ixririo.libs.httpclient.data.BaseResponse;
import com.ixririo.libs.httpclient.data.DataResponse;
import com.ixririo.libs.httpclient.data.ListResponse;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 会员充值
 */

public class MemberRemoteSource {

    /**
     * One key per request kind, so calls of different kinds are tracked side by side, while a
     * repeated call of the same kind overwrites the earlier entry.
     */
    private final int rulesRequestCode = EventCodes.generateId();
    private final int paymentsRequestCode = EventCodes.generateId();
    private final int orderRequestCode = EventCodes.generateId();
    private final int userRequestCode = EventCodes.generateId();
    // Requests in flight, keyed by their request code
    private SparseArray<Call> pendingCalls = new SparseArray<>();
    /**
     * rechargeApi serves order creation, rules and payment channels; userApi serves only the user
     * lookup.
     */
    private ThemeApi rechargeApi;
    private ApiService2 userApi;

    public MemberRemoteSource() {
        rechargeApi = RetrofitClient.getInstance().create(ThemeApi.class);
        userApi = RetrofitClient.getInstance().create(ApiService2.class);
    }

    /**
     * 创建订单
     *
     * @param callback 回调
     */
    public void createOrder(MemberOrder order, final LoadCallback<DataResponse<Alipay>> callback) {
        // The seven order fields are copied one by one into the body, so order must be non-null.
        HashMap<String, Object> condition = new HashMap<>();
        condition.put("member_recharge_rule_id", order.member_recharge_rule_id);
        condition.put("version", order.version);
        condition.put("price", order.price);
        condition.put("is_first", order.is_first);
        condition.put("automatic_renewal", order.automatic_renewal);
        condition.put("type", order.type);
        condition.put("payment_channel_id", order.payment_channel_id);
        // Serialized once for the body; the log and the error paths below serialize the map again.
        String json = new Gson().toJson(condition);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Call<DataResponse<Alipay>> call = rechargeApi.createMemberOrder(requestBody);
        pendingCalls.put(orderRequestCode, call);
        // Logged after the call is registered but before it is enqueued.
        LogUtils.log("创建订单请求数据------" + new Gson().toJson(condition));
        call.enqueue(new Callback<DataResponse<Alipay>>() {
            @Override
            public void onResponse(Call<DataResponse<Alipay>> call, Response<DataResponse<Alipay>> response) {
                pendingCalls.remove(orderRequestCode);
                if (callback != null) {
                    // The body is checked for null before its code is read, so a 2xx with an empty
                    // body takes the error branch with the HTTP status.
                    if (response.body() != null && response.isSuccessful()) {
                        if (response.body().code == 0) {
                            // The payment order string is read from data for the log, so a code-0
                            // response is expected to carry data; the callback still gets the
                            // whole DataResponse.
                            LogUtils.log("----创建订单----" + response.body().data.alipay_app_order_string);
                            callback.onSuccess(response.body());
                        } else {
                            new NetErrorLogger<Object>().logNetError(response.toString() + " \n --> response.body().message == " + response.body().message + " \n --> response.body().code == " + response.body().code, null, new Gson().toJson(condition));
                            callback.onError(response.body().code, response.body().message);
                        }
                    } else {
                        if (response.body() != null) {
                            new NetErrorLogger<Object>().logNetError(response.toString() + " \n --> response.body().message == " + response.body().message + " \n --> response.body().code == " + response.body().code, null, new Gson().toJson(condition));
                        }
                        // Same fallback as the other methods: with no parsable message the text is
                        // "获取失败" and the code is the HTTP status.
                        BaseResponse resp = ResponseParser.parseResponse(response);
                        String message = resp != null && !TextUtils.isEmpty(resp.message) ? resp.message : "获取失败";
                        callback.onError(response.code(), message);
                    }
                }
            }

            @Override
            public void onFailure(Call<DataResponse<Alipay>> call, Throwable t) {
                // A transport failure clears the order entry just as a response does.
                pendingCalls.remove(orderRequestCode);
                if (callback != null) {
                    int code = ErrorHandler.getErrorCode(t);
                    String message = ErrorHandler.getErrorMessage(t);
                    callback.onError(code, message);
                }
            }
        });
    }

    /**
     * 获取用户信息
     *
     * @param callback 回调
     */
    public void getUserInfo(final LoadCallback<DataResponse<User>> callback) {
        HashMap<String, Object> condition = new HashMap<>();
        // The user id comes from the session token, not from a parameter; e.g. token id 42 is sent
        // as the string "42". The token must be non-null.
        Token token = AppContext.getInstance().getSession().getToken();
        condition.put("id", String.valueOf(token.id));
        String json = new Gson().toJson(condition);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Call<DataResponse<User>> call = userApi.getUserInfo(requestBody);
        pendingCalls.put(userRequestCode, call);
        call.enqueue(new Callback<DataResponse<User>>() {
            @Override
            public void onResponse(Call<DataResponse<User>> call, Response<DataResponse<User>> response) {
                pendingCalls.remove(userRequestCode);
                if (callback != null) {
                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().code == 0) {
                            callback.onSuccess(response.body());
                        } else {
                            // Unlike the other methods, the logger here also gets the token as its
                            // second argument.
                            new NetErrorLogger<Object>().logNetError(response.toString() + " \n --> response.body().message == " + response.body().message + " \n --> response.body().code == " + response.body().code, token, new Gson().toJson(condition));
                            callback.onError(response.body().code, response.body().message);
                        }
                    } else {
                        if (response.body() != null) {
                            new NetErrorLogger<Object>().logNetError(response.toString() + " \n --> response.body().message == " + response.body().message + " \n --> response.body().code == " + response.body().code, token, new Gson().toJson(condition));
                        }
                        BaseResponse resp = ResponseParser.parseResponse(response);
                        String message = resp != null && !TextUtils.isEmpty(resp.message) ? resp.message : "获取失败";
                        callback.onError(response.code(), message);
                    }
                }
            }

            @Override
            public void onFailure(Call<DataResponse<User>> call, Throwable t) {
                pendingCalls.remove(userRequestCode);
                if (callback != null) {
                    int code = ErrorHandler.getErrorCode(t);
                    String message = ErrorHandler.getErrorMessage(t);
                    callback.onError(code, message);
                }
            }
        });
    }

    /**
     * 充值规则
     *
     * @param callback 回调
     */
    public void getRechargeRules(final LoadCallback<DataResponse<MemberRechargeRule>> callback) {
        HashMap<String, Object> condition = new HashMap<>();
        // An empty HashMap serializes to "{}", so the rules request has no parameters.
        String json = new Gson().toJson(condition);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Call<DataResponse<MemberRechargeRule>> call = rechargeApi.getMemberRechargeRules(requestBody);
        pendingCalls.put(rulesRequestCode, call);
        call.enqueue(new Callback<DataResponse<MemberRechargeRule>>() {
            @Override
            public void onResponse(Call<DataResponse<MemberRechargeRule>> call, Response<DataResponse<MemberRechargeRule>> response) {
                pendingCalls.remove(rulesRequestCode);
                if (callback != null) {
                    if (response.body() != null && response.isSuccessful()) {
                        if (response.body().code == 0) {
                            callback.onSuccess(response.body());
                            // Logged after onSuccess, reading the session user's id, so a
                            // signed-in user must exist when the rules arrive.
                            LogUtils.log("充值规则-----" + new Gson().toJson(response.body().data) + "--userId--" + AppContext.getInstance().getSession().getUser().id);
                        } else {
                            new NetErrorLogger<Object>().logNetError(response.toString() + " \n --> response.body().message == " + response.body().message + " \n --> response.body().code == " + response.body().code, null, new Gson().toJson(condition));
                            callback.onError(response.body().code, response.body().message);
                        }
                    } else {
                        if (response.body() != null) {
                            new NetErrorLogger<Object>().logNetError(response.toString() + " \n --> response.body().message == " + response.body().message + " \n --> response.body().code == " + response.body().code, null, new Gson().toJson(condition));
                        }
                        BaseResponse baseResponse = ResponseParser.parseResponse(response);
                        String message = baseResponse != null && !TextUtils.isEmpty(baseResponse.message) ? baseResponse.message : "获取失败";
                        // For an HTTP error the callback gets the status code, not a body code.
                        callback.onError(response.code(), message);
                    }
                }
            }

            @Override
            public void onFailure(Call<DataResponse<MemberRechargeRule>> call, Throwable t) {
                pendingCalls.remove(rulesRequestCode);
                if (callback != null) {
                    int code = ErrorHandler.getErrorCode(t);
                    String message = ErrorHandler.getErrorMessage(t);
                    callback.onError(code, message);
                }
            }
        });
    }

    /**
     * 支付通道
     *
     * @param callback 回调
     */
    public void getPayments(final LoadCallback<ListResponse<Payment>> callback) {
        HashMap<String, Object> condition = new HashMap<>();
        // The payment-channel request likewise sends an empty JSON object.
        String json = new Gson().toJson(condition);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Call<ListResponse<Payment>> call = rechargeApi.getPaymentChannels(requestBody);
        pendingCalls.put(paymentsRequestCode, call);
        call.enqueue(new Callback<ListResponse<Payment>>() {
            @Override
            public void onResponse(Call<ListResponse<Payment>> call, Response<ListResponse<Payment>> response) {
                pendingCalls.remove(paymentsRequestCode);
                if (callback != null) {
                    if (response.body() != null && response.isSuccessful()) {
                        if (response.body().code == 0) {
                            // The whole ListResponse is handed on, so the caller reads the channel
                            // list from it.
                            callback.onSuccess(response.body());
                        } else {
                            new NetErrorLogger<Object>().logNetError(response.toString() + " \n --> response.body().message == " + response.body().message + " \n --> response.body().code == " + response.body().code, null, new Gson().toJson(condition));
                            callback.onError(response.body().code, response.body().message);
                        }
                    } else {
                        if (response.body() != null) {
                            new NetErrorLogger<Object>().logNetError(response.toString() + " \n --> response.body().message == " + response.body().message + " \n --> response.body().code == " + response.body().code, null, new Gson().toJson(condition));
                        }
                        BaseResponse baseResponse = ResponseParser.parseResponse(response);
                        String message = baseResponse != null && !TextUtils.isEmpty(baseResponse.message) ? baseResponse.message : "获取失败";
                        callback.onError(response.code(), message);
                    }
                }
            }

            @Override
            public void onFailure(Call<ListResponse<Payment>> call, Throwable t) {
                // Removed here as well, so the payments entry never outlives its call.
                pendingCalls.remove(paymentsRequestCode);
                if (callback != null) {
                    int code = ErrorHandler.getErrorCode(t);
                    String message = ErrorHandler.getErrorMessage(t);
                    callback.onError(code, message);
                }
            }
        });

    }
}
