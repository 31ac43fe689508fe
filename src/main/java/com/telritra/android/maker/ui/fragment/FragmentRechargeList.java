/*
 * Lists recharge options in a four-column grid and drives the purchase flow through
 * RechargePresenter and a BeanRechargeDialog. Choosing an option passes it to the dialog, and the
 * dialog calls onRechargePay with the chosen payment. That method either sends a PayHelper request
 * or submits a RechargeOrder. showRechargeMessage hands a returned message string to
 * AlipayHelper.pay together with handler, and Alipay's results come back to handlePayResult as
 * what 1 for payment and what 2 for authorization. Loaded accounts are broadcast as an
 * AccountsEvent. onCreate creates the presenter and dialog, which the view callbacks depend on.
 */
package com.telritra.android.maker.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telritra.android.util.ToastUtils;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.MyApplication;
import com.telritra.android.maker.R;
import com.telritra.android.maker.adpater.recharge.RechargeAdapter;
import com.telritra.android.maker.adpater.recharge.RechargeDecoration;
import com.telritra.android.maker.alipay.AlipayAuthResult;
import com.telritra.android.maker.alipay.AlipayHelper;
import com.telritra.android.maker.alipay.AlipayPayResult;
import com.telritra.android.maker.contract.recharge.RechargeView;
import com.telritra.android.maker.data.bean.network.TopicFreeOrder;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.maker.data.bean.recharge.Account;
import com.telritra.android.maker.data.bean.recharge.MemberRechargeRule;
import com.telritra.android.maker.data.bean.recharge.Payment;
import com.telritra.android.maker.data.bean.recharge.Recharge;
import com.telritra.android.maker.data.bean.recharge.RechargeOrder;
import com.telritra.android.maker.data.bean.recharge.TopicOrder;
import com.telritra.android.maker.data.bean.recharge.TopicPrice;
import com.telritra.android.maker.event.AccountsEvent;
import com.telritra.android.maker.presenter.RechargePresenter;
import com.telritra.android.maker.widget.BeanRechargeDialog;
import com.telritra.android.maker.wxapi.PayHelper;
import com.telritra.android.maker.wxapi.PayParams;
import com.telritra.android.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 充值fragment
 *
 */
public class FragmentRechargeList extends BaseFragment<RechargePresenter> implements RechargeView, RechargeAdapter.OnRechargeSelectListener, BeanRechargeDialog.PaymentListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private List<Recharge> rechargeList;
    private RechargeAdapter adapter;
    private RechargePresenter presenter;

    /**
     * Defaults to 1 when there are no arguments; it is sent to the presenter as a string to choose
     * which recharge options and payment methods load.
     */
    private int rechargeType = 1;
    /**
     * Created in onCreate; the null checks cover callbacks that arrive before that.
     */
    private BeanRechargeDialog paymentDialog;
    /**
     * Created on the thread that builds the fragment and bound to that thread's Looper; every
     * message goes to handlePayResult.
     */
    private Handler handler = new Handler(msg -> handlePayResult(msg));

    /**
     * msg.obj is cast unchecked to Map<String, String>, so senders must post that type. Returning
     * false lets the Handler's own handleMessage run as well. Any what value other than 1 or 2 is
     * ignored.
     */
    private boolean handlePayResult(Message msg) {
        switch (msg.what) {
            case 1: {
                AlipayPayResult payResult = new AlipayPayResult((Map<String, String>) msg.obj);
                payResult.getResult();

                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    // On success the dialog closes and the accounts are reloaded so that balances
                    // reflect the payment.
                    ToastUtils.showShortToast(MyApplication.getInstance().getApplicationContext(), "支付成功");
                    if (paymentDialog != null)
                        paymentDialog.dismiss();
                    presenter.loadAccounts();
                } else {
                    // 判断resultStatus 为非“9000”则代表可能支付失败
                    ToastUtils.showShortToast(MyApplication.getInstance().getApplicationContext(), "支付失败：" + payResult);
                }
                break;
            }

            case 2: {
                AlipayAuthResult authResult = new AlipayAuthResult((Map<String, String>) msg.obj, true);
                String resultStatus = authResult.getResultStatus();

                // 判断resultStatus 为“9000”且result_code
                // 为“200”则代表授权成功
                if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    ToastUtils.showShortToast(MyApplication.getInstance().getApplicationContext(), "授权成功");
                } else {
                    // 其他状态值则为授权失败
                    ToastUtils.showShortToast(MyApplication.getInstance().getApplicationContext(), "授权失败");
                }
                break;
            }
        }
        return false;

    }

    /**
     * The type is stored under "type" and read back in initViews.
     */
    public static FragmentRechargeList newInstance(int rechargeType) {
        FragmentRechargeList fragment = new FragmentRechargeList();

        Bundle args = new Bundle();
        args.putInt("type", rechargeType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recharge;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The adapter keeps this same list instance, so showRecharges fills it in place rather
        // than replacing it.
        rechargeList = new ArrayList<>();
        adapter = new RechargeAdapter(rechargeList);

        adapter.setListener(this);
        // The decoration and the grid both use 4, matching the column count.
        mRecyclerView.addItemDecoration(new RechargeDecoration(4));

        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mRecyclerView.setAdapter(adapter);

        // Accounts and payment methods are requested here; the recharge options were already
        // requested in initViews.
        presenter.loadAccounts();
        presenter.loadPayments(String.valueOf(rechargeType));
    }


    @Override
    protected void initListeners() {

    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Without arguments, the field keeps its default of 1.
        if (getArguments() != null) {
            rechargeType = getArguments().getInt("type");
        }
        presenter.loadRecharges(String.valueOf(rechargeType));
    }

    @Override
    public void showRecharges(List<Recharge> list) {
        // Clearing and refilling keeps the list reference that the adapter holds; a null list
        // would fail in addAll.
        rechargeList.clear();
        rechargeList.addAll(list);
        adapter.notifyDataSetChanged();

    }


    @Override
    public void showAccounts(boolean refresh, List<Account> list) {

    }

    @Override
    public void showAccountList(List<Account> list) {
        // Posts to the default EventBus so that any subscriber receives the loaded accounts.
        org.greenrobot.eventbus.EventBus.getDefault().post(new AccountsEvent(list));
    }

    @Override
    public void showRechargeMessage(String message) {
        // A null message does nothing; otherwise Alipay is started and its result comes back
        // through handler.
        if (message == null) return;
        AlipayHelper.pay(getActivity(), handler, message);
    }

    @Override
    public void onPayFinished() {

    }

    @Override
    public void showTopicOrders(List<TopicOrder> list) {

    }

    @Override
    public void showTopicPrices(List<TopicPrice> list) {

    }

    @Override
    public void showPaymentList(List<Payment> list) {
        // Payment methods are only forwarded to the dialog, which lists them.
        if (paymentDialog != null)
            paymentDialog.showPayments(list);
    }

    @Override
    public void onRechargeSelected(Recharge recharge) {
        if (paymentDialog != null)
            paymentDialog.showRecharge(recharge);
    }


    @Override
    public void onRechargePay(Recharge recharge, Payment payment) {
        // The purchase is checked against the cached selected user before any order is built.
        User account = AppContext.getInstance().getSelectedUserCache().getUser();

        // User type 2 stops silently, and type 1 shows an alert and stops; every other type goes
        // on to pay.
        switch (account.type) {
            case 2:
                return;
            case 1:
                AlipayHelper.showAlert(getActivity(), "请联系家长沟通购买");
                return;
        }

        // Payment type 11 goes through PayHelper without building an order; every other type
        // builds a RechargeOrder for the presenter.
        if (payment.payment_type == 11) {

            PayHelper.sendPayRequest(new PayParams());
        } else {
            // The order copies the selected rule's id, version, price, coin and bonus fields and
            // the first-purchase flag, then adds the payment channel id.
            RechargeOrder order = new RechargeOrder();
            order.recharge_rule_id = recharge.id;
            order.recharge_rule_version = recharge.version;
            order.recharge_rule_price = recharge.price;
            order.recharge_rule_coin_type = recharge.coin_type;
            order.recharge_rule_coin_amount = recharge.coin_amount;
            order.recharge_rule_show_give_coin_type = recharge.show_give_coin_type;
            order.recharge_rule_show_give_coin_amount = recharge.show_give_coin_amount;
            order.recharge_rule_is_first = recharge.is_first;
            order.payment_channel_id = payment.id;

            presenter.submitRechargeOrder(order);
        }
    }

    @Override
    public void showFreeOrder(TopicFreeOrder freeOrder) {

    }

    @Override
    public void onMemberPay(MemberRechargeRule.MemberRechargeRuleListDTO memberRuler, Payment payment) {

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public boolean isActive() {
        // Treated as active until the fragment is detached.
        return !isDetached();
    }

    @Override
    public void showLoading(String message, DialogInterface.OnCancelListener cancelListener) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before views exist, because initViews and initData call the presenter and
        // the view callbacks use the dialog.
        presenter = new RechargePresenter(getContext(), this);
        paymentDialog = new BeanRechargeDialog(getContext());
        paymentDialog.setPaymentListener(this);
    }
}
