/*
 * Connects LoginActivity's annotated fields and click handlers to the views of an inflated layout.
 * The constructor looks up each view by id, writes it into the activity's package-visible fields,
 * and attaches debounced click listeners that call the matching handler. unbind reverses this by
 * nulling those fields and removing the listeners. The clickable views are kept in fields here
 * only so that unbind can clear their listeners later.
 */
package com.telritra.android.maker.ui.activity.parent;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telritra.android.maker.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View btnCodeView;

  private View passwordLoginView;

  private View codeLoginView;

  private View loginView;

  private View scanLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    // findRequiredView and its variants throw when an id is missing from source, using the
    // description string in the message, so a layout lacking any of these ids fails here.
    this.target = target;

    View view;
    target.tvPasswordTab = Utils.findRequiredViewAsType(source, R.id.tv_password_tab, "field 'tvPasswordTab'", TextView.class);
    target.linePasswordTab = Utils.findRequiredView(source, R.id.line_password_tab, "field 'linePasswordTab'");
    target.tvCodeTab = Utils.findRequiredViewAsType(source, R.id.tv_code_tab, "field 'tvCodeTab'", TextView.class);
    target.lineCodeTab = Utils.findRequiredView(source, R.id.line_code_tab, "field 'lineCodeTab'");
    target.passwordLayout = Utils.findRequiredView(source, R.id.password_container, "field 'passwordLayout'");
    target.codeLayout = Utils.findRequiredView(source, R.id.verify_code_container, "field 'codeLayout'");
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // btn_code is both a bound field and a click target, so it is looked up once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onClickCode'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", TextView.class);
    btnCodeView = view;
    // DebouncingOnClickListener ignores clicks that come right after one it has already accepted,
    // so a quick double tap runs onClickCode only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCode();
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_password_login, "method 'onClickPasswordTab'");
    passwordLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPasswordTab();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_code_login, "method 'onClickCodeTab'");
    codeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCodeTab();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClickLogin'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scan_login, "method 'onClickScanLogin'");
    scanLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickScanLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields read null; CodeCountDownTimer already checks btnCode
    // for that.
    target.tvPasswordTab = null;
    target.linePasswordTab = null;
    target.tvCodeTab = null;
    target.lineCodeTab = null;
    target.passwordLayout = null;
    target.codeLayout = null;
    target.etPhone = null;
    target.etPassword = null;
    target.btnCode = null;
    target.etCode = null;

    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    passwordLoginView.setOnClickListener(null);
    passwordLoginView = null;
    codeLoginView.setOnClickListener(null);
    codeLoginView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    scanLoginView.setOnClickListener(null);
    scanLoginView = null;
  }
}
