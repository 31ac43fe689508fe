/*
 * Lets the user choose a membership recharge plan and pay for it, with the presenter as the source
 * of data and actions. Plan lists are requested on each resume, and showMemberRule puts them into
 * a four-column grid. Picking a plan stores it in selectedRule and requests payment methods, which
 * showUserPayments hands to payDialog. Choosing a method calls onMemberPay, which builds a
 * MemberOrder from selectedRule. An order string given to showUserMessage goes to Alipay, and the
 * handler reacts to the outcome; showUser caches a user and announces the change through a sticky
 * EventBus event.
 */
package com.telritra.android.maker.ui.fragment.member;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telritra.android.bean.BaseEvent;
import com.telritra.android.util.EventCodes;
import com.telritra.android.util.ToastUtils;
import com.telritra.android.maker.MyApplication;
import com.telritra.android.maker.R;
import com.telritra.android.maker.adpater.member.MemberRechargeAdapter;
import com.telritra.android.maker.adpater.recharge.RechargeDecoration;
import com.telritra.android.maker.alipay.AlipayHelper;
import com.telritra.android.maker.alipay.AlipayAuthResult;
import com.telritra.android.maker.alipay.AlipayPayResult;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.maker.data.bean.recharge.MemberOrder;
import com.telritra.android.maker.data.bean.recharge.MemberRechargeRule;
import com.telritra.android.maker.data.bean.recharge.Payment;
import com.telritra.android.maker.data.bean.recharge.Recharge;
import com.telritra.android.maker.contract.user.UserView;
import com.telritra.android.maker.recharge.RechargePresenter;
import com.telritra.android.maker.widget.BeanRechargeDialog;
import com.telritra.android.maker.wxapi.PayHelper;
import com.telritra.android.maker.wxapi.PayParams;
import com.telritra.android.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FragmentMemberRecharge extends BaseFragment<RechargePresenter> implements UserView, MemberRechargeAdapter.OnRuleSelectListener, BeanRechargeDialog.PaymentListener {

    /**
     * Created in initViews, so onResume and the callbacks below depend on initViews having run
     * first.
     */
    private RechargePresenter presenter;
    private MemberRechargeAdapter adapter;
    /**
     * Set from the latest rule list and sent back as is_first (1 or 0) in the order.
     */
    private boolean isFirstRecharge;
    /**
     * Set by onRuleSelected, and onMemberPay builds the order fields from this field, so a rule
     * must be selected before a non-11 payment or building the order throws NullPointerException.
     */
    private MemberRechargeRule.MemberRechargeRuleListDTO selectedRule;
    /**
     * Given to the adapter in initViews; showMemberRule refills this same instance rather than
     * replacing it.
     */
    private List<MemberRechargeRule.MemberRechargeRuleListDTO> rechargeRules;
    private BeanRechargeDialog payDialog;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    public static FragmentMemberRecharge newInstance() {
        return new FragmentMemberRecharge();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recharge;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The fragment is the presenter's view and also the listener for both the adapter and the
        // dialog, so all callbacks land on this instance.
        presenter = new RechargePresenter(getContext(), this);

        rechargeRules = new ArrayList<>();

        adapter = new MemberRechargeAdapter(rechargeRules);
        adapter.setListener(this);

        // The span of 4 here matches the GridLayoutManager span on the next line.
        mRecyclerView.addItemDecoration(new RechargeDecoration(4));
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),4));
        mRecyclerView.setAdapter(adapter);

        payDialog = new BeanRechargeDialog(getContext());
        payDialog.setPaymentListener(this);

    }

    @Override
    public void showUser(User user) {
        if(null != user){
            // The sticky post lets subscribers that register later still receive the latest
            // USER_UPDATED event.
            AppContext.getInstance().getSelectedUserCache().setUser(user);
            EventBus.getDefault().postSticky(new BaseEvent(EventCodes.USER_UPDATED, null));
        }
    }

    @Override
    public void showUserMessage(String result) {
        // A null order string means nothing is sent to Alipay.
        if(null == result){
            return;
        }
        //调起支付宝支付
        AlipayHelper.pay(getActivity(),handler,result);
    }

    @Override
    public void showUserPayments(List<Payment> payments) {
        // A selected rule is shown next to the payment methods; with no rule selected, only the
        // methods appear.
        if(null != payDialog ){
            payDialog.showPayments(payments);
            if(null != selectedRule){
                payDialog.showMemberRule(selectedRule);
            }

        }
    }

    /**
     * Created with no Looper argument, so it uses the Looper of the thread that constructs the
     * fragment; returning false lets Handler.handleMessage run after this callback.
     */
    private Handler handler = new Handler(msg -> {
        switch (msg.what) {
            case 1: // 支付结果
                // msg.obj is cast unchecked to a String map, so any other payload would throw
                // ClassCastException here.
                AlipayPayResult payResult = new AlipayPayResult((Map<String, String>) msg.obj);
                payResult.getResult();

                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为“9000”则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtils.showShortToast(MyApplication.getInstance().getApplicationContext(),"支付成功");
                    // On success the user info is requested again so the new membership state can
                    // reach showUser.
                    presenter.loadUserInfo();
                } else {
                    // 判断resultStatus 为非“9000”则代表可能支付失败
                    ToastUtils.showShortToast(MyApplication.getInstance().getApplicationContext(),"支付失败：" + payResult);
                }
                break;
            case 2: // 授权结果
                AlipayAuthResult authResult = new AlipayAuthResult((Map<String, String>) msg.obj,true);
                String resultStatus1 = authResult.getResultStatus();

                // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
                if (TextUtils.equals(resultStatus1, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    ToastUtils.showShortToast(MyApplication.getInstance().getApplicationContext(),"授权成功");
                } else {
                    // 其他状态值则为授权失败
                    ToastUtils.showShortToast(MyApplication.getInstance().getApplicationContext(),"授权失败");
                }
                break;
            default:
                break;
        }
        return false;

    });

    @Override
    protected void initListeners() {

    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

    }

    @Override
    public void showMemberRule(MemberRechargeRule rule) {
        // Clearing first means a repeated delivery replaces the list instead of appending
        // duplicates; any isFirst value other than 1 counts as not first.
        rechargeRules.clear();
        rechargeRules.addAll(rule.getMemberRechargeRuleList());
        isFirstRecharge = rule.getIsFirst() == 1;
        adapter.setFirstRecharge(isFirstRecharge);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRuleSelected(MemberRechargeRule.MemberRechargeRuleListDTO rule) {
        // Each selection sends a new payment-method request, and the latest selection is the one
        // kept.
        this.selectedRule = rule;
        presenter.loadPayments();
    }

    @Override
    public void onRechargePay(Recharge recharge, Payment payment) {

    }

    @Override
    public void onMemberPay(MemberRechargeRule.MemberRechargeRuleListDTO rule, Payment payment) {
        if(null != payDialog ){
            payDialog.dismiss();
        }

        // payment_type 11 goes through PayHelper; every other type builds an order from
        // selectedRule and this payment's id for the presenter.
        if(payment.payment_type == 11){
            PayParams params = new PayParams();
            PayHelper.sendPayRequest(params);

        }else{
            MemberOrder order = new MemberOrder();
            order.member_recharge_rule_id = selectedRule.getId();
            order.version = selectedRule.getVersion();
            order.price = selectedRule.getRealPrice();
            // For example, isFirstRecharge true gives is_first 1, which mirrors the getIsFirst()
            // == 1 test in showMemberRule.
            order.is_first = isFirstRecharge?1:0;
            order.type = selectedRule.getType();
            order.payment_channel_id = payment.id;
            presenter.createAlipayOrder(order);
        }

    }
    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void showLoading(String message, DialogInterface.OnCancelListener cancelListener) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onResume() {
        // Rules are requested on every resume, not only on first display.
        presenter.loadRechargeRules();
        super.onResume();
    }
}
