/*
 * Recharge screen view with an untyped Object presenter; it receives lists of recharges, payments,
 * topic prices, accounts and topic orders, a free order, text messages and a signal that payment
 * finished.
 */
package com.telritra.android.maker.contract.recharge;

import com.telritra.android.common.view.PresenterView;
import com.telritra.android.maker.data.bean.network.TopicFreeOrder;
import com.telritra.android.maker.data.bean.recharge.Account;
import com.telritra.android.maker.data.bean.recharge.Payment;
import com.telritra.android.maker.data.bean.recharge.Recharge;
import com.telritra.android.maker.data.bean.recharge.TopicOrder;
import com.telritra.android.maker.data.bean.recharge.TopicPrice;

import java.util.List;

public interface RechargeView extends PresenterView<Object> {

    void showRecharges(List<Recharge> recharges);

    void showPaymentList(List<Payment> payments);

    void showTopicPrices(List<TopicPrice> prices);

    void showAccountList(List<Account> accounts);

    void showRechargeMessage(String message);

    void showTopicOrders(List<TopicOrder> topicOrderList);

    void showFreeOrder(TopicFreeOrder freeOrder);

    void onPayFinished();

    /**
     * Unlike showAccountList, this variant carries a positive flag with the accounts.
     */
    void showAccounts(boolean positive, List<Account> accounts);
}
