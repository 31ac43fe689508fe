/*
 * Binds the nine view fields of DialogSearchTheme by id, each checked against its declared class,
 * and nulls them again in unbind(). No click handlers are set here; the dialog installs its own
 * once binding is done.
 */
package com.telritra.android.maker.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telritra.android.maker.R;

public class DialogSearchTheme_ViewBinding implements Unbinder {
  /**
   * Holds the dialog until unbind(), which sets it to null to mark the bindings as cleared.
   */
  private DialogSearchTheme target;

  @UiThread
  public DialogSearchTheme_ViewBinding(DialogSearchTheme target, View source) {
    this.target = target;

    target.etThemeName = Utils.findRequiredViewAsType(source, R.id.et_theme_name, "field 'etThemeName'", EditText.class);
    target.etThemeMaker = Utils.findRequiredViewAsType(source, R.id.et_theme_maker, "field 'etThemeMaker'", EditText.class);
    target.rlThemeType = Utils.findRequiredViewAsType(source, R.id.rl_theme_type, "field 'rlThemeType'", RelativeLayout.class);
    target.ivSelectStatus = Utils.findRequiredViewAsType(source, R.id.iv_select_status, "field 'ivSelectStatus'", ImageView.class);
    target.tvTypeValue = Utils.findRequiredViewAsType(source, R.id.tv_type_value, "field 'tvTypeValue'", TextView.class);
    // The layout id rv_list feeds the field rvListType, the list that setTopicTypes fills.
    target.rvListType = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvListType'", RecyclerView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", TextView.class);
    target.etThemeCode = Utils.findRequiredViewAsType(source, R.id.et_theme_code, "field 'etThemeCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogSearchTheme target = this.target;
    // Throws on a second unbind(), since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners the dialog set on these views stay attached; only the field references are
    // dropped.
    target.etThemeName = null;
    target.etThemeMaker = null;
    target.rlThemeType = null;
    target.ivSelectStatus = null;
    target.tvTypeValue = null;
    target.rvListType = null;
    target.btnCancel = null;
    target.btnSure = null;
    target.etThemeCode = null;
  }
}
