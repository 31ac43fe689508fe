/*
 * Binds each @BindView field of a GuideBar to the view with the matching id under the given source
 * view, and clears the fields again on unbind. The constructor uses ButterKnife's required
 * lookups, which throw IllegalStateException naming the field when an id is missing or, for typed
 * lookups, when the view has another class. unbind nulls the target reference first, so a second
 * call throws instead of clearing twice.
 */
package com.telritra.android.maker.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telritra.android.maker.R;

public class GuideBar_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private GuideBar target;

  /**
   * Must run on the UI thread; source is the root passed to ButterKnife.bind, here the GuideBar
   * itself.
   */
  @UiThread
  public GuideBar_ViewBinding(GuideBar target, View source) {
    this.target = target;

    target.barContainer = Utils.findRequiredViewAsType(source, R.id.bar_container, "field 'barContainer'", RelativeLayout.class);
    // Fields typed only as View use findRequiredView without a cast, so any view class fits those
    // ids.
    target.barContent = Utils.findRequiredView(source, R.id.barContent, "field 'barContent'");
    target.left_layout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'left_layout'", LinearLayout.class);
    target.left_layout_back = Utils.findRequiredViewAsType(source, R.id.left_layout_back, "field 'left_layout_back'", LinearLayout.class);
    target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", ImageView.class);
    target.tv_center = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tv_center'", TextView.class);
    target.centerLayout = Utils.findRequiredView(source, R.id.center_layout, "field 'centerLayout'");
    target.tabLayout = Utils.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.btnTab = Utils.findRequiredView(source, R.id.btn_tab, "field 'btnTab'");
    target.tabLine = Utils.findRequiredView(source, R.id.tab_line, "field 'tabLine'");
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    target.btnTab1 = Utils.findRequiredView(source, R.id.btn_tab1, "field 'btnTab1'");
    target.tabLine1 = Utils.findRequiredView(source, R.id.tab_line1, "field 'tabLine1'");
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tvTab1'", TextView.class);
    target.btnTab2 = Utils.findRequiredView(source, R.id.btn_tab2, "field 'btnTab2'");
    target.tabLine2 = Utils.findRequiredView(source, R.id.tab_line2, "field 'tabLine2'");
    target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tvTab2'", TextView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.typeLayout, "field 'typeLayout'", LinearLayout.class);
    target.right_layout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'right_layout'", RelativeLayout.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.ivAbandon = Utils.findRequiredViewAsType(source, R.id.iv_abandon, "field 'ivAbandon'", ImageView.class);
    target.tv_right_other = Utils.findRequiredViewAsType(source, R.id.tv_right_other, "field 'tv_right_other'", TextView.class);
    // The score-type field binds to id btn_score_type_for_t5, and that view must be a Button.
    target.btnScoreType = Utils.findRequiredViewAsType(source, R.id.btn_score_type_for_t5, "field 'btnScoreType'", Button.class);
  }

  /**
   * CallSuper requires subclasses that override unbind to call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    GuideBar target = this.target;
    // Guards against a second unbind, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, GuideBar methods that check their view for null do nothing, while methods that
    // use it directly, such as selectTab, throw NullPointerException.
    target.barContainer = null;
    target.barContent = null;
    target.left_layout = null;
    target.left_layout_back = null;
    target.btn_back = null;
    target.tv_center = null;
    target.centerLayout = null;
    target.tabLayout = null;
    target.btnTab = null;
    target.tabLine = null;
    target.tvTab = null;
    target.btnTab1 = null;
    target.tabLine1 = null;
    target.tvTab1 = null;
    target.btnTab2 = null;
    target.tabLine2 = null;
    target.tvTab2 = null;
    target.typeLayout = null;
    target.right_layout = null;
    target.tv_right = null;
    target.iv_right = null;
    target.ivAbandon = null;
    target.tv_right_other = null;
    target.btnScoreType = null;
  }
}
