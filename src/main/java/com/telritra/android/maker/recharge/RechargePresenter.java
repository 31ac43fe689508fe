/*
 * Drives the membership recharge screen by sending each request through one MemberRemoteSource,
 * created in the constructor, and passing the callback results to the UserView. The four load or
 * create methods are independent and can be called in any order. Errors show a toast, and some
 * error paths also give the view an empty or null result so it can leave its loading state. The
 * lifecycle hooks do nothing, so pending callbacks rely on the view's isActive check where one is
 * made.
 */
package com.telritra.android.maker.recharge;

import android.content.Context;

import com.telritra.android.callback.LoadCallback;
import com.telritra.android.lifecycle.LifecycleListener;
import com.telritra.android.maker.adpater.ThemeDataAdapter;
import com.telritra.android.maker.contract.user.UserView;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.maker.data.bean.recharge.Alipay;
import com.telritra.android.maker.data.bean.recharge.MemberOrder;
import com.telritra.android.maker.data.bean.recharge.MemberRechargeRule;
import com.telritra.android.maker.data.bean.recharge.Payment;
import com.telritra.android.maker.data.remote.member.MemberRemoteSource;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;
import com.ixririo.libs.httpclient.data.DataResponse;
import com.ixririo.libs.httpclient.data.ListResponse;

import java.util.ArrayList;

public class RechargePresenter implements LifecycleListener {
    /**
     * Used only for toasts in error callbacks.
     */
    private Context context;
    private UserView view;
    /**
     * Created in the constructor and used by every request method, so the presenter holds exactly
     * one remote source.
     */
    private MemberRemoteSource repository;


    public RechargePresenter(Context context, UserView view) {
        this.context = context;
        this.view = view;
        repository = new MemberRemoteSource();
    }

    //创建充值订单
    public void createAlipayOrder(MemberOrder order) {
        // Sends the order to the server; on success the view receives the order string taken from
        // the response's Alipay data.
        repository.createOrder(order, new LoadCallback<DataResponse<Alipay>>() {
            @Override
            public void onError(int errorCode, String message) {
                ToastUtils.showShortToast(context, message);
                // A null message tells the view that no order string came back, after the error
                // toast has been shown.
                view.showUserMessage(null);
            }

            @Override
            public void onSuccess(DataResponse<Alipay> payResponse) {
                view.showUserMessage(payResponse.data.alipay_app_order_string);
            }
        });
    }

    //加载用户信息
    public void loadUserInfo() {
        repository.getUserInfo(new LoadCallback<DataResponse<User>>() {
            @Override
            public void onError(int errorCode, String message) {
                ToastUtils.showShortToast(context, message);
                view.showUserPayments(new ArrayList<Payment>());
            }

            @Override
            public void onSuccess(DataResponse<User> userDataResponse) {
                // Success results are dropped once the view reports itself inactive, so a closed
                // screen is not updated.
                if (view.isActive()){
                    // The same User object is passed through ThemeDataAdapter.convertUserType and
                    // then handed to the view.
                    ThemeDataAdapter.convertUserType(userDataResponse.data);
                    view.showUser(userDataResponse.data);
                }
            }
        });
    }


    //加载会员充值规则
    public void loadRechargeRules() {
        repository.getRechargeRules(new LoadCallback<DataResponse<MemberRechargeRule>>() {
            @Override
            public void onError(int errorCode, String message) {
                // The rule request uses the error-code-aware toast and leaves the view unchanged
                // on failure.
                ToastUtils.showMessage(context, errorCode, message);
            }

            @Override
            public void onSuccess(DataResponse<MemberRechargeRule> memberRechargeRuleDataResponse) {
                LogUtils.log("会员充值规则请求成功------" + memberRechargeRuleDataResponse.data);
                if (view.isActive()) {
                    view.showMemberRule(memberRechargeRuleDataResponse.data);
                }
            }
        });
    }


    //加载充值账单数据
    public void loadPayments() {
        repository.getPayments(new LoadCallback<ListResponse<Payment>>() {
            @Override
            public void onError(int errorCode, String message) {
                ToastUtils.showShortToast(context, message);
                // An empty list rather than null lets the view render an empty bill list after a
                // failed load.
                view.showUserPayments(new ArrayList<Payment>());
            }

            @Override
            public void onSuccess(ListResponse<Payment> paymentListResponse) {
                if (view.isActive()) {
                    view.showUserPayments(paymentListResponse.data);
                }
            }
        });
    }


    /**
     * The lifecycle hooks are empty; outstanding requests are not cancelled here.
     */
    @Override
    public void onCreate() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }
}
