package com.telritra.android.maker.contract.recharge;

import com.telritra.android.maker.data.bean.recharge.Recharge;

import java.util.List;

/**
 * Only two methods get bodies here, and both are empty, so these calls do nothing unless a
 * subclass overrides them.
 */
public class RechargeViewAdapter implements RechargeView {

    @Override
    public void showRecharges(List<Recharge> recharges) {

    }

    @Override
    public void showRechargeMessage(String message) {

    }
}
