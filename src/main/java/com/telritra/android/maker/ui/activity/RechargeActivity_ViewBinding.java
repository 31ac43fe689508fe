/*
 * Connects RechargeActivity to its inflated layout. The constructor looks up each required view by
 * id, casts it to TextView and writes it into the activity's fields. It also attaches click
 * listeners that call the tab and back methods. Views carrying listeners are kept here so unbind
 * can detach them; unbind then clears every field and may be called only once.
 */
package com.telritra.android.maker.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telritra.android.maker.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is null after unbind, which is how a second unbind is detected.
   */
  private RechargeActivity target;

  /**
   * Kept only so that unbind can remove the listener set on this view.
   */
  private View goldRechargeView;

  private View sliverRechargeView;

  private View memberRechargeView;

  private View backView;

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the id is missing from the layout or
    // the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.recharge_option_gold_txt, "field 'mGoldRechargeTxt' and method 'gotoGoldRecharge'");
    target.mGoldRechargeTxt = Utils.castView(view, R.id.recharge_option_gold_txt, "field 'mGoldRechargeTxt'", TextView.class);
    goldRechargeView = view;
    // The debouncing listener lets one click through and ignores others that arrive before it
    // re-enables, so a double tap runs gotoGoldRecharge once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoGoldRecharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_option_sliver_txt, "field 'mSliverRechargeTxt' and method 'gotoSliverRecharge'");
    target.mSliverRechargeTxt = Utils.castView(view, R.id.recharge_option_sliver_txt, "field 'mSliverRechargeTxt'", TextView.class);
    sliverRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSliverRecharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_member_text, "field 'mRechargeMemberText' and method 'gotoMemberRecharge'");
    target.mRechargeMemberText = Utils.castView(view, R.id.recharge_member_text, "field 'mRechargeMemberText'", TextView.class);
    memberRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMemberRecharge();
      }
    });
    // Label views without click handlers are fetched and cast in one step.
    target.mGoldTicketValueTxt = Utils.findRequiredViewAsType(source, R.id.recharge_bean_gold_ticket_value_txt, "field 'mGoldTicketValueTxt'", TextView.class);
    target.mSliverTicketValueTxt = Utils.findRequiredViewAsType(source, R.id.recharge_bean_sliver_ticket_value_txt, "field 'mSliverTicketValueTxt'", TextView.class);
    target.mGoldValueTxt = Utils.findRequiredViewAsType(source, R.id.recharge_bean_gold_value_txt, "field 'mGoldValueTxt'", TextView.class);
    target.mSliverValueTxt = Utils.findRequiredViewAsType(source, R.id.recharge_bean_sliver_value_txt, "field 'mSliverValueTxt'", TextView.class);
    target.mGoldTicketDayTxt = Utils.findRequiredViewAsType(source, R.id.recharge_bean_gold_ticket_day_txt, "field 'mGoldTicketDayTxt'", TextView.class);
    target.mSliverTicketDayTxt = Utils.findRequiredViewAsType(source, R.id.recharge_bean_sliver_ticket_day_txt, "field 'mSliverTicketDayTxt'", TextView.class);
    // The back image is not stored in an activity field; only the method binding needs it.
    view = Utils.findRequiredView(source, R.id.recharge_toolbar_back_img, "method 'gotoFinish'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoFinish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // Fails fast on a second call instead of touching references that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoldRechargeTxt = null;
    target.mSliverRechargeTxt = null;
    target.mRechargeMemberText = null;
    target.mGoldTicketValueTxt = null;
    target.mSliverTicketValueTxt = null;
    target.mGoldValueTxt = null;
    target.mSliverValueTxt = null;
    target.mGoldTicketDayTxt = null;
    target.mSliverTicketDayTxt = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listener objects that reference the activity.
    goldRechargeView.setOnClickListener(null);
    goldRechargeView = null;
    sliverRechargeView.setOnClickListener(null);
    sliverRechargeView = null;
    memberRechargeView.setOnClickListener(null);
    memberRechargeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
