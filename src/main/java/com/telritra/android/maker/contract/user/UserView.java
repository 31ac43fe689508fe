/*
 * User screen view with an untyped Object presenter, receiving the user, a text message, the
 * user's payment list and the member recharge rule.
 */
package com.telritra.android.maker.contract.user;

import com.telritra.android.common.view.PresenterView;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.maker.data.bean.recharge.MemberRechargeRule;
import com.telritra.android.maker.data.bean.recharge.Payment;

import java.util.List;

public interface UserView extends PresenterView<Object> {
    void showUser(User user);

    void showUserMessage(String message);

    void showUserPayments(List<Payment> payments);

    void showMemberRule(MemberRechargeRule memberRule);
}
