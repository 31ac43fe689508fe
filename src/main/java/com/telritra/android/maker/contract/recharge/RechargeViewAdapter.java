/*
 * Abstract base giving RechargeView empty bodies for the recharge list, message, presenter and
 * loading calls, so a subclass overrides only what it needs.
 */
package com.telritra.android.maker.contract.recharge;

import android.content.DialogInterface;

import com.telritra.android.maker.data.bean.recharge.Recharge;

import java.util.List;

public abstract class RechargeViewAdapter implements RechargeView {

    @Override
    public void showRecharges(List<Recharge> recharges) {

    }

    @Override
    public void showRechargeMessage(String message) {

    }

    @Override
    public void setPresenter(Object presenter) {
    }

    /**
     * Returns true unconditionally; a subclass that can become inactive must override this.
     */
    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public void showLoading(String message, DialogInterface.OnCancelListener cancelListener) {
    }

    @Override
    public void hideLoading() {
    }
}
