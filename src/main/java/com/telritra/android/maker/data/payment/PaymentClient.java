/*
 * Calls the ThemeApi endpoints that create free and paid topic orders, read account and payment
 * data, create recharges, query topic prices and create recharge orders. Every public method takes
 * the same path: put its arguments into a map, serialize the map to JSON with Gson, create a
 * Retrofit call, store it in pendingCalls under that endpoint's id, then enqueue it. The callback
 * removes the entry and turns the outcome into exactly one LoadCallback call. onSuccess fires only
 * for a 2xx response that has a body whose code is 0. cancelRequests reaches only calls whose
 * entries are still stored.
 */
package com.telritra.android.maker.data.payment;

import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.telritra.android.maker.AppContext;
import com.telritra.android.callback.LoadCallback;
import com.telritra.android.maker.data.bean.local.BuyCommitBean;
import com.telritra.android.maker.data.bean.network.OrderForFree;
import com.telritra.android.maker.data.bean.network.TopicFreeOrder;
import com.telritra.android.maker.data.bean.network.Week;
import com.telritra.android.maker.data.bean.recharge.Account;
import com.telritra.android.maker.data.bean.recharge.Alipay;
import com.telritra.android.maker.data.bean.recharge.Payment;
import com.telritra.android.maker.data.bean.recharge.Recharge;
import com.telritra.android.maker.data.bean.recharge.RechargeOrder;
import com.telritra.android.maker.data.bean.recharge.TopicOrder;
import com.telritra.android.maker.data.bean.recharge.TopicPrice;
import com.telritra.android.maker.api.ThemeApi;
import com.telritra.android.maker.utils.ErrorHandler;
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
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each instance has its own service proxy, request ids and pending-call table, so cancelRequests
 * on one PaymentClient never touches calls started through another instance.
 */
public class PaymentClient {
    /**
     * Holds the in-flight call for each request id, keyed by the ids below, so there is at most
     * one entry per endpoint. If a method is called again before its earlier call finishes, the
     * newer call replaces the older entry. In most methods the older call's callback then removes
     * the key, which also drops the newer call's entry. SparseArray is not synchronized, so put (on the caller's
     * thread) and remove (on the callback thread) must happen on the same thread.
     */
    private SparseArray<Call> pendingCalls;
    /**
     * This is the Retrofit proxy built once in the constructor. Each request method asks it for a
     * new Call, because a Retrofit Call can be enqueued only once.
     */
    private ThemeApi service;
    /**
     * These seven ids are the pendingCalls keys, one per endpoint, drawn from EventCodes.nextCode
     * as the instance is built. Two endpoints share a slot and overwrite each other's entries if
     * two of these values are equal.
     */
    private final int paymentRequestId = EventCodes.nextCode();
    private final int accountRequestId = EventCodes.nextCode();
    private final int rechargeRequestId = EventCodes.nextCode();
    private final int topicPriceRequestId = EventCodes.nextCode();
    private final int topicOrderRequestId = EventCodes.nextCode();
    private final int alipayRequestId = EventCodes.nextCode();
    private final int freeOrderRequestId = EventCodes.nextCode();

    /**
     * Only prepares the empty table and the proxy; no request is sent until one of the request
     * methods runs.
     */
    public PaymentClient() {
        pendingCalls = new SparseArray<>();
        service = RetrofitClient.getInstance().create(ThemeApi.class);
    }

    /**
     * Cancels every call still tracked in pendingCalls and empties it.
     */
    public void cancelRequests() {
        // SparseArray has no iterator, so entries are visited by index with valueAt. Calls already
        // cancelled are skipped. Cancelling an enqueued Retrofit call makes its onFailure run, so
        // each affected LoadCallback still receives onError instead of nothing.
        for (int i = 0; i < pendingCalls.size(); i++) {
            Call call = pendingCalls.valueAt(i);
            if (call != null && !call.isCanceled()) {
                call.cancel();
            }
        }
        // Clearing after the loop empties the table, so the remove calls in the cancelled calls'
        // callbacks later find nothing. A call whose entry was overwritten or removed earlier is
        // not in the table and is not cancelled here.
        pendingCalls.clear();
    }

    /**
     * 创建免费主题订单
     *
     * @param orderForFree
     * @param callback
     */
    public void createFreeOrder(final OrderForFree orderForFree, final LoadCallback callback) {
        // orderForFree and its nested week must be non-null. Reading week.week or week.year from a
        // null throws NullPointerException before any call is created or stored.
        Map<String, Object> params = new HashMap<>();
        params.put("student_id", orderForFree.student_id);
        params.put("topic_id", orderForFree.topic_id);
        params.put("week", orderForFree.week.week);
        params.put("year", orderForFree.week.year);
        params.put("price_type", orderForFree.price_type);
        // The JSON object goes out with a UTF-8 JSON media type. Under Gson's default settings a
        // map entry whose value is null is left out of the object rather than sent as null.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(params));
        Call<ListResponse<TopicFreeOrder>> topicOrderListResponseCall = service.createFreeTopicOrder(requestBody);
        // The entry is stored before enqueue, so it already exists when the callback compares it
        // or removes it.
        pendingCalls.put(freeOrderRequestId, topicOrderListResponseCall);

        // Logs the same JSON that is sent. The params map stays captured by the callback and is
        // serialized again for each error log below.
        LogUtils.log("创建免费订单请求----" + new Gson().toJson(params));
        topicOrderListResponseCall.enqueue(new Callback<ListResponse<TopicFreeOrder>>() {
            @Override
            public void onResponse(Call<ListResponse<TopicFreeOrder>> call, Response<ListResponse<TopicFreeOrder>> response) {
                // Removes the entry only if it still holds this exact call. If createFreeOrder was
                // called again meanwhile, the newer call keeps its entry and cancelRequests can
                // still cancel it. The other methods remove their key without this check.
                if (pendingCalls.get(freeOrderRequestId) == call) {
                    pendingCalls.remove(freeOrderRequestId);
                }
                if (callback != null) {
                    // Three outcomes follow. A 2xx response whose body has code 0 goes to
                    // onSuccess. A 2xx response whose body has any other code goes to onError with
                    // that body code. No body, or a status outside 200 to 299, goes to onError
                    // with the HTTP status.
                    if (response.body() != null && response.isSuccessful()) {
                        LogUtils.log("创建免费订单请求成功----" + new Gson().toJson(response.body()));
                        // The callback is a raw LoadCallback, so onSuccess receives the whole
                        // ListResponse, not the list inside it.
                        if (response.body().code == 0) {
                            callback.onSuccess(response.body());
                        } else {
                            // Sends the response summary, the server's message and code, and the
                            // request JSON to NetErrorLogger. The body's code, not the HTTP
                            // status, is then forwarded: an HTTP 200 body with code 5 and message
                            // m becomes onError(5, m).
                            new NetErrorLogger().logNetError(response.toString() + " \n --> response.body().message == " + response.body().message + " \n --> response.body().code == " + response.body().code, null, new Gson().toJson(params));
                            callback.onError(response.body().code, response.body().message);
                        }
                    } else {
                        // Retrofit leaves body() null for a non-2xx response, so in that case both
                        // ternaries log null. The guards keep this line from dereferencing a
                        // missing body.
                        new NetErrorLogger().logNetError(response.toString() + " \n --> response.body().message == " + (response.body() != null ? response.body().message : null) + " \n --> response.body().code == " + (response.body() != null ? response.body().code : null), null, new Gson().toJson(params));
                        BaseResponse baseResponse = ResponseParser.parseResponse(response);//返回错误信息
                        // The HTTP status becomes the error code. The parsed message is used when
                        // it is non-null and non-empty; otherwise the fixed fallback text is used.
                        // For example, HTTP 500 with an unparseable error body gives onError(500,
                        // fallback text).
                        callback.onError(response.code(), baseResponse != null && !TextUtils.isEmpty(baseResponse.message) ? baseResponse.message : "获取失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<ListResponse<TopicFreeOrder>> call, Throwable t) {
                // onFailure covers transport errors and cancellation. It uses the same identity
                // check as onResponse, and ErrorHandler derives both the code and the message from
                // the throwable.
                if (pendingCalls.get(freeOrderRequestId) == call) {
                    pendingCalls.remove(freeOrderRequestId);
                }
                if (callback != null) {
                    callback.onError(ErrorHandler.getErrorCode(t), ErrorHandler.getErrorMessage(t));
                }
            }
        });
    }

    /**
     * 创建普通主题订单
     *
     * @param student_id
     * @param topic_id
     * @param week
     * @param orderList
     * @param callback
     */
    public void createTopicOrder(String student_id, String topic_id, Week week, List<BuyCommitBean> orderList, final LoadCallback callback) {
        // week must be non-null. Gson writes orderList as a nested JSON array of each
        // BuyCommitBean's fields; an empty list is sent as [] and a null list is omitted.
        Map<String, Object> params = new HashMap<>();
        params.put("student_id", student_id);
        params.put("topic_id", topic_id);
        params.put("week", week.week);
        params.put("year", week.year);
        params.put("order_list", orderList);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(params));
        Call<ListResponse<TopicOrder>> topicOrderListResponseCall = service.createTopicOrder(requestBody);
        // A second createTopicOrder made before the first finishes replaces the first call's
        // entry, so only the latest call can be reached by cancelRequests.
        pendingCalls.put(topicOrderRequestId, topicOrderListResponseCall);
        LogUtils.log("创建普通主题订单------" + new Gson().toJson(params));
        topicOrderListResponseCall.enqueue(new Callback<ListResponse<TopicOrder>>() {
            @Override
            public void onResponse(Call<ListResponse<TopicOrder>> call, Response<ListResponse<TopicOrder>> response) {
                // Removes by key without checking which call owns the entry, so when calls
                // overlap, whichever callback runs first empties the slot.
                pendingCalls.remove(topicOrderRequestId);
                if (callback != null) {
                    if (response.body() != null && response.isSuccessful()) {
                        if (response.body().code == 0) {
                            // Like the free order, onSuccess gets the full
                            // ListResponse<TopicOrder> through the raw callback.
                            callback.onSuccess(response.body());
                        } else {
                            new NetErrorLogger().logNetError(response.toString() + " \n --> response.body().message == " + response.body().message + " \n --> response.body().code == " + response.body().code, null, new Gson().toJson(params));
                            callback.onError(response.body().code, response.body().message);
                        }
                    } else {
                        new NetErrorLogger().logNetError(response.toString() + " \n --> response.body().message == " + (response.body() != null ? response.body().message : null) + " \n --> response.body().code == " + (response.body() != null ? response.body().code : null), null, new Gson().toJson(params));
                        BaseResponse baseResponse = ResponseParser.parseResponse(response);//返回错误信息
                        // Same fallback rule as above: the HTTP status is the code, and the parsed
                        // error message is used unless it is empty.
                        callback.onError(response.code(), baseResponse != null && !TextUtils.isEmpty(baseResponse.message) ? baseResponse.message : "获取失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<ListResponse<TopicOrder>> call, Throwable t) {
                // A cancelled or failed request also ends here and reaches the caller as onError.
                pendingCalls.remove(topicOrderRequestId);
                if (callback != null) {
                    callback.onError(ErrorHandler.getErrorCode(t), ErrorHandler.getErrorMessage(t));
                }
            }
        });
    }

    /**
     * 查询账户信息
     *
     * @param callback
     */
    public void queryAccount(final LoadCallback<ListResponse<Account>> callback) {
        // No parameters are sent: the empty map serializes to {}, so the request carries an empty
        // JSON object rather than no body.
        Map<String, Object> params = new HashMap<>();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(params));
        Call<ListResponse<Account>> accountListResponseCall = service.queryAccount(requestBody);
        pendingCalls.put(accountRequestId, accountListResponseCall);
        accountListResponseCall.enqueue(new Callback<ListResponse<Account>>() {
            @Override
            public void onResponse(Call<ListResponse<Account>> call, Response<ListResponse<Account>> response) {
                // Removal comes before the callback runs, so a queryAccount started from inside
                // onSuccess or onError gets a fresh entry that is not then deleted.
                pendingCalls.remove(accountRequestId);

                if (callback != null) {
                    if (response.body() != null && response.isSuccessful()) {
                        if (response.body().code == 0) {
                            // This callback is typed, so onSuccess receives a
                            // ListResponse<Account>.
                            callback.onSuccess(response.body());
                        } else {
                            // Because params is empty, every error log for this endpoint records
                            // {} as the request.
                            new NetErrorLogger().logNetError(response.toString() + " \n --> response.body().message == " + response.body().message + " \n --> response.body().code == " + response.body().code, null, new Gson().toJson(params));
                            callback.onError(response.body().code, response.body().message);
                        }
                    } else {
                        new NetErrorLogger().logNetError(response.toString() + " \n --> response.body().message == " + (response.body() != null ? response.body().message : null) + " \n --> response.body().code == " + (response.body() != null ? response.body().code : null), null, new Gson().toJson(params));
                        BaseResponse baseResponse = ResponseParser.parseResponse(response);//返回错误信息
                        callback.onError(response.code(), baseResponse != null && !TextUtils.isEmpty(baseResponse.message) ? baseResponse.message : "获取失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<ListResponse<Account>> call, Throwable t) {
                pendingCalls.remove(accountRequestId);
                if (callback != null) {
                    callback.onError(ErrorHandler.getErrorCode(t), ErrorHandler.getErrorMessage(t));
                }
            }
        });
    }

    /**
     * 查询支付信息
     *
     * @param coin_price_group_id
     * @param callback
     */
    public void queryPaymentInfo(String coin_price_group_id, final LoadCallback<ListResponse<Payment>> callback) {
        Map<String, Object> params = new HashMap<>();
        // The id is passed through unchecked; a null id is omitted from the JSON rather than sent
        // as null.
        params.put("coin_price_group_id", coin_price_group_id);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(params));
        Call<ListResponse<Payment>> paymentListResponseCall = service.queryPaymentInfo(requestBody);
        // Uses its own slot, so a payment-info query and a recharge for the same group id can be
        // pending at the same time without displacing each other.
        pendingCalls.put(paymentRequestId, paymentListResponseCall);
        paymentListResponseCall.enqueue(new Callback<ListResponse<Payment>>() {
            @Override
            public void onResponse(Call<ListResponse<Payment>> call, Response<ListResponse<Payment>> response) {
                pendingCalls.remove(paymentRequestId);
                if (callback != null) {
                    if (response.body() != null && response.isSuccessful()) {
                        if (response.body().code == 0) {
                            // The typed callback receives a ListResponse<Payment> only when the
                            // body code is 0.
                            callback.onSuccess(response.body());
                        } else {
                            new NetErrorLogger().logNetError(response.toString() + " \n --> response.body().message == " + response.body().message + " \n --> response.body().code == " + response.body().code, null, new Gson().toJson(params));
                            callback.onError(response.body().code, response.body().message);
                        }
                    } else {
                        new NetErrorLogger().logNetError(response.toString() + " \n --> response.body().message == " + (response.body() != null ? response.body().message : null) + " \n --> response.body().code == " + (response.body() != null ? response.body().code : null), null, new Gson().toJson(params));
                        BaseResponse baseResponse = ResponseParser.parseResponse(response);//返回错误信息
                        // Non-2xx and bodiless responses follow the same mapping as the other
                        // endpoints, ending in onError with the HTTP status.
                        callback.onError(response.code(), baseResponse != null && !TextUtils.isEmpty(baseResponse.message) ? baseResponse.message : "获取失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<ListResponse<Payment>> call, Throwable t) {
                // Runs for network errors and for cancellation by cancelRequests.
                pendingCalls.remove(paymentRequestId);
                if (callback != null) {
                    callback.onError(ErrorHandler.getErrorCode(t), ErrorHandler.getErrorMessage(t));
                }
            }
        });
    }


    /**
     * Sends the coin price group id to the recharge-creation endpoint and reports a
     * ListResponse<Recharge> through the raw callback, using the same response mapping as the
     * other requests.
     */
    public void createRecharge(String coin_price_group_id, final LoadCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("coin_price_group_id", coin_price_group_id);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(params));
        Call<ListResponse<Recharge>> rechargeListResponseCall = service.createRecharge(requestBody);
        // This slot is separate from the payment-info slot even though both requests send the same
        // single field.
        pendingCalls.put(rechargeRequestId, rechargeListResponseCall);
        rechargeListResponseCall.enqueue(new Callback<ListResponse<Recharge>>() {
            @Override
            public void onResponse(Call<ListResponse<Recharge>> call, Response<ListResponse<Recharge>> response) {
                pendingCalls.remove(rechargeRequestId);
                if (callback != null) {
                    if (response.body() != null && response.isSuccessful()) {
                        if (response.body().code == 0) {
                            // Success again means a 2xx response, a present body and code 0, with
                            // the whole body passed on.
                            callback.onSuccess(response.body());
                        } else {
                            new NetErrorLogger().logNetError(response.toString() + " \n --> response.body().message == " + response.body().message + " \n --> response.body().code == " + response.body().code, null, new Gson().toJson(params));
                            callback.onError(response.body().code, response.body().message);
                        }
                    } else {
                        new NetErrorLogger().logNetError(response.toString() + " \n --> response.body().message == " + (response.body() != null ? response.body().message : null) + " \n --> response.body().code == " + (response.body() != null ? response.body().code : null), null, new Gson().toJson(params));
                        BaseResponse baseResponse = ResponseParser.parseResponse(response);//返回错误信息
                        callback.onError(response.code(), baseResponse != null && !TextUtils.isEmpty(baseResponse.message) ? baseResponse.message : "获取失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<ListResponse<Recharge>> call, Throwable t) {
                // Clears this endpoint's slot on failure as well, so a failed call never stays in
                // the table.
                pendingCalls.remove(rechargeRequestId);
                if (callback != null) {
                    callback.onError(ErrorHandler.getErrorCode(t), ErrorHandler.getErrorMessage(t));
                }
            }
        });
    }

    /**
     * 查询主题价格
     *
     * @param topic_id
     * @param callback
     */
    public void queryTopicPrice(String topic_id, final LoadCallback callback) {
        Map<String, Object> params = new HashMap<>();
        // A null topic id is dropped from the JSON body under Gson's defaults.
        params.put("topic_id", topic_id);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(params));
        LogUtils.log("查询主题价格-------" + new Gson().toJson(params));
        // Logs only whether an access token is present, as a masked placeholder or null, and never
        // the token value. This line needs getToken() to return an object.
        LogUtils.log("获取token---------" + (AppContext.getInstance().getUserManager().getToken().accessToken != null ? "******" : null));
        Call<ListResponse<TopicPrice>> topicPriceListResponseCall = service.queryTopicPrice(requestBody);
        // The entry is stored after both logs, so anything those logs throw prevents the call from
        // being created.
        pendingCalls.put(topicPriceRequestId, topicPriceListResponseCall);
        topicPriceListResponseCall.enqueue(new Callback<ListResponse<TopicPrice>>() {
            @Override
            public void onResponse(Call<ListResponse<TopicPrice>> call, Response<ListResponse<TopicPrice>> response) {
                pendingCalls.remove(topicPriceRequestId);
                if (callback != null) {
                    if (response.body() != null && response.isSuccessful()) {
                        if (response.body().code == 0) {
                            // onSuccess receives the whole ListResponse<TopicPrice> through the
                            // raw callback.
                            callback.onSuccess(response.body());
                        } else {
                            new NetErrorLogger().logNetError(response.toString() + " \n --> response.body().message == " + response.body().message + " \n --> response.body().code == " + response.body().code, null, new Gson().toJson(params));
                            callback.onError(response.body().code, response.body().message);
                        }
                    } else {
                        new NetErrorLogger().logNetError(response.toString() + " \n --> response.body().message == " + (response.body() != null ? response.body().message : null) + " \n --> response.body().code == " + (response.body() != null ? response.body().code : null), null, new Gson().toJson(params));
                        BaseResponse baseResponse = ResponseParser.parseResponse(response);//返回错误信息
                        callback.onError(response.code(), baseResponse != null && !TextUtils.isEmpty(baseResponse.message) ? baseResponse.message : "获取失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<ListResponse<TopicPrice>> call, Throwable t) {
                // Failure and cancellation both remove the slot and report through ErrorHandler.
                pendingCalls.remove(topicPriceRequestId);
                if (callback != null) {
                    callback.onError(ErrorHandler.getErrorCode(t), ErrorHandler.getErrorMessage(t));
                }
            }
        });
    }

    /**
     * 创建账户充值订单
     *
     * @param rechargeOrder
     * @param callback
     */
    public void createAlipayOrder(RechargeOrder rechargeOrder, final LoadCallback callback) {
        Map<String, Object> params = new HashMap<>();
        // Eleven fields are copied from rechargeOrder one by one, and rechargeOrder must be
        // non-null. Any RechargeOrder field not listed here is not sent.
        params.put("recharge_rule_id", rechargeOrder.recharge_rule_id);
        params.put("recharge_rule_version", rechargeOrder.recharge_rule_version);
        params.put("recharge_rule_price", rechargeOrder.recharge_rule_price);
        params.put("recharge_rule_coin_type", rechargeOrder.recharge_rule_coin_type);
        params.put("recharge_rule_coin_amount", rechargeOrder.recharge_rule_coin_amount);
        params.put("recharge_rule_show_give_coin_type", rechargeOrder.recharge_rule_show_give_coin_type);
        params.put("recharge_rule_show_give_coin_amount", rechargeOrder.recharge_rule_show_give_coin_amount);
        params.put("recharge_rule_is_first", rechargeOrder.recharge_rule_is_first);
        params.put("payment_channel_id", rechargeOrder.payment_channel_id);
        params.put("user_union_id", rechargeOrder.user_union_id);
        params.put("user_open_id", rechargeOrder.user_open_id);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(params));
        // Unlike the other endpoints, this one returns a DataResponse, not a ListResponse.
        // onSuccess receives a DataResponse&lt;Alipay&gt;.
        Call<DataResponse<Alipay>> topicOrderDataResponseCall = service.createRechargeOrder(requestBody);
        // Stored under its own id, apart from createRecharge, so both kinds of recharge request
        // can be in flight at once.
        pendingCalls.put(alipayRequestId, topicOrderDataResponseCall);
        topicOrderDataResponseCall.enqueue(new Callback<DataResponse<Alipay>>() {
            @Override
            public void onResponse(Call<DataResponse<Alipay>> call, Response<DataResponse<Alipay>> response) {
                pendingCalls.remove(alipayRequestId);
                if (callback != null) {
                    if (response.body() != null && response.isSuccessful()) {
                        // The success test matches the ListResponse endpoints: the body's code
                        // must be 0.
                        if (response.body().code == 0) {
                            callback.onSuccess(response.body());
                        } else {
                            new NetErrorLogger().logNetError(response.toString() + " \n --> response.body().message == " + response.body().message + " \n --> response.body().code == " + response.body().code, null, new Gson().toJson(params));
                            callback.onError(response.body().code, response.body().message);
                        }
                    } else {
                        new NetErrorLogger().logNetError(response.toString() + " \n --> response.body().message == " + (response.body() != null ? response.body().message : null) + " \n --> response.body().code == " + (response.body() != null ? response.body().code : null), null, new Gson().toJson(params));
                        BaseResponse baseResponse = ResponseParser.parseResponse(response);//返回错误信息
                        // Error parsing is the same as elsewhere, falling back to the fixed text
                        // when the parsed message is empty.
                        callback.onError(response.code(), baseResponse != null && !TextUtils.isEmpty(baseResponse.message) ? baseResponse.message : "获取失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<DataResponse<Alipay>> call, Throwable t) {
                // Removes the slot on failure; the caller then receives onError with
                // ErrorHandler's code and message.
                pendingCalls.remove(alipayRequestId);
                if (callback != null) {
                    callback.onError(ErrorHandler.getErrorCode(t), ErrorHandler.getErrorMessage(t));
                }
            }
        });
    }
}
