/*
 * Connects the dialog's fields and click handlers to the views of its inflated layout, and later
 * detaches them. The constructor looks up each required view by id, casts it to the field's type
 * and stores it on the dialog. The ten number keys and the unlock entry also get debouncing click
 * listeners that forward to onClickNumber and showCalculation, and each of these views is kept in
 * its own field here. unbind clears every dialog field and listener, and each binding can be
 * unbound only once.
 */
package com.telritra.android.maker.widget.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telritra.android.maker.R;

public class ForbiddenDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null here marks the binding as already cleared.
   */
  private ForbiddenDialog target;

  /**
   * Each key view is kept apart from the dialog's own field so that unbind can still remove its
   * listener after the dialog fields are nulled.
   */
  private View viewNum0;

  private View viewNum1;

  private View viewNum2;

  private View viewNum3;

  private View viewNum4;

  private View viewNum5;

  private View viewNum6;

  private View viewNum7;

  private View viewNum8;

  private View viewNum9;

  /**
   * Holds the unlock entry for the same reason, so unbind can detach the listener that calls
   * showCalculation.
   */
  private View viewUnlock;

  @UiThread
  public ForbiddenDialog_ViewBinding(ForbiddenDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout or the view has another type, so a mismatched layout fails at bind time rather than
    // on first use.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // One local is reused for every view that needs both a field and a click listener.
    View view;
    // The description names both the field and the method, so a missing view reports every binding
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.tv_number_0, "field 'tvNum0' and method 'onClickNumber'");
    target.tvNum0 = Utils.castView(view, R.id.tv_number_0, "field 'tvNum0'", TextView.class);
    viewNum0 = view;
    // DebouncingOnClickListener shares one enabled switch across all such listeners: after a click
    // the switch stays off until a posted task turns it back on, so clicks that land before that
    // task runs are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks that the clicked view is a TextView before handing it on, so
        // onClickNumber can read the key's own label as the digit.
        target.onClickNumber(Utils.<TextView>castParam(p0, "doClick", 0, "onClickNumber", 0, TextView.class));
      }
    });
    // The remaining keys repeat the same steps; all ten share onClickNumber, which tells them
    // apart only by their text.
    view = Utils.findRequiredView(source, R.id.tv_number_1, "field 'tvNum1' and method 'onClickNumber'");
    target.tvNum1 = Utils.castView(view, R.id.tv_number_1, "field 'tvNum1'", TextView.class);
    viewNum1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNumber(Utils.<TextView>castParam(p0, "doClick", 0, "onClickNumber", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_number_2, "field 'tvNum2' and method 'onClickNumber'");
    target.tvNum2 = Utils.castView(view, R.id.tv_number_2, "field 'tvNum2'", TextView.class);
    viewNum2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNumber(Utils.<TextView>castParam(p0, "doClick", 0, "onClickNumber", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_number_3, "field 'tvNum3' and method 'onClickNumber'");
    target.tvNum3 = Utils.castView(view, R.id.tv_number_3, "field 'tvNum3'", TextView.class);
    viewNum3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNumber(Utils.<TextView>castParam(p0, "doClick", 0, "onClickNumber", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_number_4, "field 'tvNum4' and method 'onClickNumber'");
    target.tvNum4 = Utils.castView(view, R.id.tv_number_4, "field 'tvNum4'", TextView.class);
    viewNum4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNumber(Utils.<TextView>castParam(p0, "doClick", 0, "onClickNumber", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_number_5, "field 'tvNum5' and method 'onClickNumber'");
    target.tvNum5 = Utils.castView(view, R.id.tv_number_5, "field 'tvNum5'", TextView.class);
    viewNum5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNumber(Utils.<TextView>castParam(p0, "doClick", 0, "onClickNumber", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_number_6, "field 'tvNum6' and method 'onClickNumber'");
    target.tvNum6 = Utils.castView(view, R.id.tv_number_6, "field 'tvNum6'", TextView.class);
    viewNum6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNumber(Utils.<TextView>castParam(p0, "doClick", 0, "onClickNumber", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_number_7, "field 'tvNum7' and method 'onClickNumber'");
    target.tvNum7 = Utils.castView(view, R.id.tv_number_7, "field 'tvNum7'", TextView.class);
    viewNum7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNumber(Utils.<TextView>castParam(p0, "doClick", 0, "onClickNumber", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_number_8, "field 'tvNum8' and method 'onClickNumber'");
    target.tvNum8 = Utils.castView(view, R.id.tv_number_8, "field 'tvNum8'", TextView.class);
    viewNum8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNumber(Utils.<TextView>castParam(p0, "doClick", 0, "onClickNumber", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_number_9, "field 'tvNum9' and method 'onClickNumber'");
    target.tvNum9 = Utils.castView(view, R.id.tv_number_9, "field 'tvNum9'", TextView.class);
    viewNum9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNumber(Utils.<TextView>castParam(p0, "doClick", 0, "onClickNumber", 0, TextView.class));
      }
    });
    // These three views have no click handler, so only the dialog's field is set.
    target.etAnswer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'etAnswer'", EditText.class);
    target.ivWrong = Utils.findRequiredViewAsType(source, R.id.iv_wrong, "field 'ivWrong'", ImageView.class);
    target.clCalculation = Utils.findRequiredViewAsType(source, R.id.cl_calculation, "field 'clCalculation'", ConstraintLayout.class);
    // The unlock entry gets both its field and a listener that opens the question panel through
    // showCalculation.
    view = Utils.findRequiredView(source, R.id.ll_unlock, "field 'llUnlock' and method 'showCalculation'");
    target.llUnlock = Utils.castView(view, R.id.ll_unlock, "field 'llUnlock'", LinearLayout.class);
    viewUnlock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCalculation();
      }
    });
    // Looked up last; setUnlocked toggles this view opposite to the unlock entry.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForbiddenDialog target = this.target;
    // A second unbind throws instead of repeating, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dialog fields are nulled so the dialog no longer refers to the views; after this,
    // setUnlocked sees a null llUnlock and does nothing.
    target.tvContent = null;
    target.tvNum0 = null;
    target.tvNum1 = null;
    target.tvNum2 = null;
    target.tvNum3 = null;
    target.tvNum4 = null;
    target.tvNum5 = null;
    target.tvNum6 = null;
    target.tvNum7 = null;
    target.tvNum8 = null;
    target.tvNum9 = null;
    target.etAnswer = null;
    target.ivWrong = null;
    target.clCalculation = null;
    target.llUnlock = null;
    target.tvTips = null;

    // Listeners are removed from the stored views because each listener captures the dialog and
    // would otherwise keep it reachable through those views.
    viewNum0.setOnClickListener(null);
    viewNum0 = null;
    viewNum1.setOnClickListener(null);
    viewNum1 = null;
    viewNum2.setOnClickListener(null);
    viewNum2 = null;
    viewNum3.setOnClickListener(null);
    viewNum3 = null;
    viewNum4.setOnClickListener(null);
    viewNum4 = null;
    viewNum5.setOnClickListener(null);
    viewNum5 = null;
    viewNum6.setOnClickListener(null);
    viewNum6 = null;
    viewNum7.setOnClickListener(null);
    viewNum7 = null;
    viewNum8.setOnClickListener(null);
    viewNum8 = null;
    viewNum9.setOnClickListener(null);
    viewNum9 = null;
    viewUnlock.setOnClickListener(null);
    viewUnlock = null;
  }
}
