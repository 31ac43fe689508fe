/*
 * Wires DialogPrivacy's four view fields and their click handling. Each view is found by id, cast
 * to its field type and stored on the target. Each is also kept here so unbind() can detach its
 * listener. Every click is routed to the single target.onClick(View), which tells the views apart
 * by id.
 */
package com.telritra.android.maker.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telritra.android.maker.R;

public class DialogPrivacy_ViewBinding implements Unbinder {
  private DialogPrivacy target;

  /**
   * Kept apart from the target's fields because unbind() nulls those first and still needs these
   * to remove the listeners.
   */
  private View ivPrivacyView;

  private View tvPrivacyView;

  private View tvExitView;

  private View tvAgreeView;

  @UiThread
  public DialogPrivacy_ViewBinding(DialogPrivacy target, View source) {
    this.target = target;

    View view;
    // The error text names both the field and the method, so a missing id points at both uses.
    view = Utils.findRequiredView(source, R.id.iv_privacy, "field 'ivPrivacy' and method 'onClick'");
    target.ivPrivacy = Utils.castView(view, R.id.iv_privacy, "field 'ivPrivacy'", ImageView.class);
    ivPrivacyView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run its posted
    // re-enable step, so a fast double tap on agree or exit is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onClick'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onClick'");
    target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
    tvExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onClick'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogPrivacy target = this.target;
    // A second unbind() fails here, because the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPrivacy = null;
    target.tvPrivacy = null;
    target.tvExit = null;
    target.tvAgree = null;

    // Removing the listeners stops the anonymous classes, which capture target, from keeping the
    // dialog reachable through the views.
    ivPrivacyView.setOnClickListener(null);
    ivPrivacyView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
  }
}
