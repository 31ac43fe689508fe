/*
 * Binds LoginActivity's views by id into its fields and attaches click listeners that call its
 * five click methods. unbind later clears those fields and detaches the listeners, and the
 * instance can be unbound only once.
 */
package com.telritra.android.maker.ui.activity.teacher;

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
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as cleared.
   */
  private LoginActivity target;

  /**
   * Each clickable view is kept so that unbind can remove its listener.
   */
  private View viewBtnCode;

  private View viewBtnPasswordLogin;

  private View viewBtnCodeLogin;

  private View viewBtnLogin;

  private View viewBtnScanLogin;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing view throws IllegalStateException, and the quoted description names the field in
    // that message.
    target.tvPasswordTab = Utils.findRequiredViewAsType(source, R.id.tv_password_tab, "field 'tvPasswordTab'", TextView.class);
    target.linePasswordTab = Utils.findRequiredView(source, R.id.line_password_tab, "field 'linePasswordTab'");
    target.tvCodeTab = Utils.findRequiredViewAsType(source, R.id.tv_code_tab, "field 'tvCodeTab'", TextView.class);
    target.lineCodeTab = Utils.findRequiredView(source, R.id.line_code_tab, "field 'lineCodeTab'");
    target.passwordLayout = Utils.findRequiredView(source, R.id.password_container, "field 'passwordLayout'");
    target.codeLayout = Utils.findRequiredView(source, R.id.verify_code_container, "field 'codeLayout'");
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // btnCode is both a field and a click target, so it is looked up once, cast to TextView,
    // stored and given the listener.
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onClickCode'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", TextView.class);
    viewBtnCode = view;
    // ButterKnife's debouncing listener ignores a click that arrives while a previous one is still
    // pending, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCode();
      }
    });
    // etCode is bound after btnCode, so btnCode already has its click listener when this field is
    // filled.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_password_login, "method 'onClickPasswordTab'");
    viewBtnPasswordLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPasswordTab();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_code_login, "method 'onClickCodeTab'");
    viewBtnCodeLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCodeTab();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClickLogin'");
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scan_login, "method 'onClickScanLogin'");
    viewBtnScanLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickScanLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before anything else, so a second call throws IllegalStateException
    // instead of clearing twice.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Listeners are removed so that the views no longer call into the activity.
    viewBtnCode.setOnClickListener(null);
    viewBtnCode = null;
    viewBtnPasswordLogin.setOnClickListener(null);
    viewBtnPasswordLogin = null;
    viewBtnCodeLogin.setOnClickListener(null);
    viewBtnCodeLogin = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewBtnScanLogin.setOnClickListener(null);
    viewBtnScanLogin = null;
  }
}
