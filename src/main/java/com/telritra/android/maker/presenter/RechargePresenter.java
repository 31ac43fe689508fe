/*
 * Presenter for buying topics and recharging coin balances through PaymentClient. Each load or
 * submit method builds a LoadCallback that forwards the response data to one RechargeView method.
 * On failure it toasts the message and calls the view with an empty list, null, or onPayFinished
 * for free orders, so the view hears back on both outcomes. checkAffordable works locally on
 * prices and accounts the caller passes in, pairing each price with an account by coin type and
 * checking balance and validity window. The lifecycle hooks do nothing; pending requests are
 * cancelled only through cancelRequests.
 */
package com.telritra.android.maker.presenter;

import android.content.Context;

import com.telritra.android.callback.LoadCallback;
import com.telritra.android.lifecycle.LifecycleListener;
import com.telritra.android.maker.contract.recharge.RechargeView;
import com.telritra.android.maker.data.bean.local.BuyBean;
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
import com.telritra.android.maker.data.payment.PaymentClient;
import com.telritra.android.util.ToastUtils;
import com.ixririo.libs.httpclient.data.DataResponse;
import com.ixririo.libs.httpclient.data.ListResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RechargePresenter implements LifecycleListener {

    private Context context;
    private RechargeView view;
    private PaymentClient repository;

    public RechargePresenter(Context context, RechargeView view) {
        this.context = context;
        this.view = view;
        this.repository = new PaymentClient();
    }

    @Override
    public void onCreate() { }

    @Override
    public void onDestroy() { }

    @Override
    public void onResume() { }

    @Override
    public void onPause() { }

    /**
     * Cancels requests pending on the PaymentClient created in the constructor; onDestroy does not
     * call it.
     */
    public void cancelRequests() {
        repository.cancelRequests();
    }

    public void loadAccounts() {
        LoadCallback<ListResponse<Account>> callback = new LoadCallback<ListResponse<Account>>() {
            @Override
            public void onError(int code, String message) {
                ToastUtils.showShortToast(context, message);
                view.showAccountList(new ArrayList<Account>());
            }

            @Override
            public void onSuccess(ListResponse<Account> response) {
                view.showAccountList(response.data);
            }
        };
        repository.queryAccount(callback);
    }

    public void loadTopicPrices(String topicId) {
        LoadCallback<ListResponse<TopicPrice>> callback = new LoadCallback<ListResponse<TopicPrice>>() {
            @Override
            public void onError(int code, String message) {
                ToastUtils.showShortToast(context, message);
                view.showTopicPrices(new ArrayList<TopicPrice>());
            }

            @Override
            public void onSuccess(ListResponse<TopicPrice> response) {
                view.showTopicPrices(response.data);
            }
        };
        repository.queryTopicPrice(topicId, callback);
    }

    /**
     * Shows true if at least one price can be paid from its paired account. Accounts are scanned
     * in order, and the first account whose coin type pairs with the price type gets one result:
     * coin 1 with price 1 or 2, coin 2 with 3 or 4, coin 3 with 5 or 6, coin 4 with 7 or 8.
     * Example: price type 3 costing 50, with accounts [coin 1 holding 100, coin 2 holding 40],
     * skips the first account, records 40 >= 50 as false, and the view gets false.
     */
    public void checkAffordable(List<TopicPrice> prices, List<Account> accounts) {
        List<Boolean> isAffordable = new ArrayList<>();
        for (TopicPrice price : prices) {
            int priceType = price.coin_price_type_id;
            int amount = price.coin_amount;
            // Types above 8 add no result; types of 0 or below also match no case and add nothing.
            if (priceType > 8) continue;
            for (Account info : accounts) {
                switch (info.coin_type) {
                    case 1:
                        switch (priceType) {
                            case 1:
                            case 2:
                                addAffordability(info, amount, isAffordable);
                                break;
                            default:
                                // Inside the switch, continue moves to the next account, skipping
                                // one whose coin type does not pair with this price type.
                                continue;
                        }
                        break;
                    case 2:
                        switch (priceType) {
                            case 3:
                            case 4:
                                addAffordability(info, amount, isAffordable);
                                break;
                            default:
                                continue;
                        }
                        break;
                    case 3:
                        switch (priceType) {
                            case 5:
                            case 6:
                                addAffordability(info, amount, isAffordable);
                                break;
                            default:
                                continue;
                        }
                        break;
                    case 4:
                        switch (priceType) {
                            case 7:
                            case 8:
                                addAffordability(info, amount, isAffordable);
                                break;
                            default:
                                continue;
                        }
                        break;
                    default:
                        continue;
                }
                // Reached only after a result was added, so each price uses at most one account.
                break;
            }
        }
        // An empty result list, from no prices or no paired accounts, falls through to false.
        for (Boolean res : isAffordable) {
            if (res) {
                view.showAccounts(true, accounts);
                return;
            }
        }
        view.showAccounts(false, accounts);
    }

    private void addAffordability(Account balance, int price, List<Boolean> isAffordable) {
        // A time-limited account outside its validity window counts as unaffordable whatever its
        // balance. Other accounts compare coin_amount with the price, and an equal amount counts
        // as enough.
        if (balance.is_time_limit == 1 && isTimeLimited(balance)) {
            isAffordable.add(false);
            return;
        }
        boolean affordable = balance.coin_amount >= price;
        isAffordable.add(affordable);
    }

    /**
     * True when now is after valid_end or before valid_start; a bound that fails to parse is
     * replaced by the current time at parsing.
     */
    private boolean isTimeLimited(Account account) {
        Date now = new Date();
        Date startDate = parseDate(account.valid_start);
        Date endDate = parseDate(account.valid_end);
        long nowLong = now.getTime();
        long endLong = endDate.getTime();
        if (nowLong > endLong) {
            return true;
        }
        long startLong = startDate.getTime();
        return nowLong < startLong;
    }

    public void loadPayments(String topicId) {
        LoadCallback<ListResponse<Payment>> callback = new LoadCallback<ListResponse<Payment>>() {
            @Override
            public void onError(int code, String message) {
                ToastUtils.showShortToast(context, message);
                view.showPaymentList(new ArrayList<Payment>());
            }

            @Override
            public void onSuccess(ListResponse<Payment> response) {
                view.showPaymentList(response.data);
            }
        };
        repository.queryPaymentInfo(topicId, callback);
    }

    public void loadRecharges(String topicId) {
        LoadCallback<ListResponse<Recharge>> callback = new LoadCallback<ListResponse<Recharge>>() {
            @Override
            public void onError(int code, String message) {
                ToastUtils.showShortToast(context, message);
                view.showRecharges(new ArrayList<Recharge>());
            }

            @Override
            public void onSuccess(ListResponse<Recharge> response) {
                view.showRecharges(response.data);
            }
        };
        repository.createRecharge(topicId, callback);
    }

    /**
     * Turns each BuyBean into a BuyCommitBean with the shared priceTypeId and one coin amount. It
     * uses tickerPrice when tickerCheck is set and beanPrice otherwise, each replaced by its VIP
     * price when isVipTicker is true.
     */
    public void submitBuyOrder(boolean isVipTicker, boolean isVipBean, String topicId,
                               String ispTopicId, int priceTypeId, Week week, List<BuyBean> plans) {

        List<BuyCommitBean> beanCommits = new ArrayList<>();
        for (BuyBean plan : plans) {
            BuyCommitBean b = new BuyCommitBean();
            b.setOrder_type(plan.orderType);
            b.setCoin_price_type_id(plan.coinType);
            b.setPrice_type(priceTypeId);
            if (plan.tickerCheck) {
                b.setCoin_amount(plan.tickerPrice);
                if (isVipTicker) {
                    b.setCoin_amount(plan.tickerVipPrice);
                }
            } else {
                b.setCoin_amount(plan.beanPrice);
                if (isVipTicker) {
                    b.setCoin_amount(plan.beanVipPrice);
                }
            }
            beanCommits.add(b);
        }
        LoadCallback<ListResponse<TopicOrder>> callback = new LoadCallback<ListResponse<TopicOrder>>() {
            @Override
            public void onError(int code, String message) {
                ToastUtils.showShortToast(context, message);
                // The view receives null on failure, where the list loaders above pass an empty
                // list.
                view.showTopicOrders(null);
            }

            @Override
            public void onSuccess(ListResponse<TopicOrder> response) {
                view.showTopicOrders(response.data);
            }
        };

        repository.createTopicOrder(topicId, ispTopicId, week, beanCommits, callback);
    }

    public void submitRechargeOrder(RechargeOrder order) {
        LoadCallback<DataResponse<Alipay>> callback = new LoadCallback<DataResponse<Alipay>>() {
            @Override
            public void onError(int code, String message) {
                ToastUtils.showShortToast(context, message);
                view.showRechargeMessage(null);
            }

            @Override
            public void onSuccess(DataResponse<Alipay> response) {
                // Only the app order string from the Alipay payload reaches the view; a failure
                // passes null instead.
                view.showRechargeMessage(response.data.alipay_app_order_string);
            }
        };
        repository.createAlipayOrder(order, callback);
    }

    // 解析毫秒时间戳，失败时返回当前时间
    private Date parseDate(String strDate) {
        Date date;
        try {
            // Parses a decimal count of milliseconds since the epoch, so "1000" gives one second
            // past it. Null or non-numeric text throws, and the catch returns the current time.
            Long longTime = new Long(strDate);
            date = new Date(longTime);
        } catch (Exception e) {
            date = new Date();
        }
        return date;
    }

    // 提交免费订单
    public void submitFreeOrder(OrderForFree freeOrder) {
        LoadCallback<ListResponse<TopicFreeOrder>> callback = new LoadCallback<ListResponse<TopicFreeOrder>>() {
            @Override
            public void onError(int code, String message) {
                ToastUtils.showShortToast(context, message);
                view.onPayFinished();
            }

            @Override
            public void onSuccess(ListResponse<TopicFreeOrder> response) {
                // Only the first free order in the response is shown.
                view.showFreeOrder(response.data.get(0));
            }
        };
        repository.createFreeOrder(freeOrder, callback);
    }
}
