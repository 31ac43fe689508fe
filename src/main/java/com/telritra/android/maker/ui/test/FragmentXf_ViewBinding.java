/*
 * Binds FragmentXf's textView and btn1 fields from the inflated layout, and attaches click
 * listeners to btn2, btn3 and btn4 that call load, testXFYun and te. The three button views are
 * kept in fields so unbind can remove their listeners. After unbind, the binding holds no fragment
 * or views.
 */
package com.telritra.android.maker.ui.test;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telritra.android.maker.R;

public class FragmentXf_ViewBinding implements Unbinder {
  private FragmentXf target;

  private View loadButton;

  private View xfYunButton;

  private View speakButton;

  @UiThread
  public FragmentXf_ViewBinding(FragmentXf target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'textView'", TextView.class);
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", Button.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn2, "method 'load'");
    loadButton = view;
    // DebouncingOnClickListener drops a click that follows an accepted one before the next frame,
    // so a quick double tap calls load once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.load();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn3, "method 'testXFYun'");
    xfYunButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.testXFYun();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn4, "method 'te'");
    speakButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.te();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentXf target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.btn1 = null;

    // Each listener is removed before its field is nulled, since the view could not be reached
    // afterward.
    loadButton.setOnClickListener(null);
    loadButton = null;
    xfYunButton.setOnClickListener(null);
    xfYunButton = null;
    speakButton.setOnClickListener(null);
    speakButton = null;
  }
}
