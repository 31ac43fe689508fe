/*
 * Fills the widget's view fields from an inflated view tree and clears them again. The constructor
 * looks up each field's child by id, casting it to the field's type, and stores it straight into
 * the widget's fields. unbind nulls the same fields and may run only once per binding instance.
 * The widget's annotations name R2 constants, while the lookups here use the matching R ids.
 */
package com.telritra.android.maker.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telritra.android.maker.R;

public class StudentInfoWidget_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; clearing it is what marks the binding as spent.
   */
  private StudentInfoWidget target;

  @UiThread
  public StudentInfoWidget_ViewBinding(StudentInfoWidget target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field if the id is absent from
    // source or the view has a different type, so a layout lacking any of these views cannot be
    // bound.
    target.infoContent = Utils.findRequiredViewAsType(source, R.id.infoContent, "field 'infoContent'", RelativeLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RelativeLayout.class);
    target.mRechargeView = Utils.findRequiredViewAsType(source, R.id.rechargeView, "field 'mRechargeView'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'infoLayout'", LinearLayout.class);
    target.btnChangeStudent = Utils.findRequiredViewAsType(source, R.id.btn_change_student, "field 'btnChangeStudent'", TextView.class);
    target.btnExit = Utils.findRequiredViewAsType(source, R.id.btn_exit, "field 'btnExit'", TextView.class);
    // The target field is typed as a plain View, so no cast is requested for this one.
    target.studentView = Utils.findRequiredView(source, R.id.studentView, "field 'studentView'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.mMakeView = Utils.findRequiredViewAsType(source, R.id.makeView, "field 'mMakeView'", LinearLayout.class);
    target.tvMake = Utils.findRequiredViewAsType(source, R.id.tv_make, "field 'tvMake'", TextView.class);
    target.tvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    target.mVolumeView = Utils.findRequiredViewAsType(source, R.id.volumeView, "field 'mVolumeView'", LinearLayout.class);
    target.ivVolume = Utils.findRequiredViewAsType(source, R.id.iv_volume, "field 'ivVolume'", ImageView.class);
    target.mFaceView = Utils.findRequiredViewAsType(source, R.id.faceView, "field 'mFaceView'", LinearLayout.class);
    target.ivFace = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'ivFace'", ImageView.class);
    target.mServiceView = Utils.findRequiredViewAsType(source, R.id.serviceView, "field 'mServiceView'", LinearLayout.class);
    target.ivService = Utils.findRequiredViewAsType(source, R.id.iv_service, "field 'ivService'", ImageView.class);
    target.mSettingsView = Utils.findRequiredViewAsType(source, R.id.settingsView, "field 'mSettingsView'", LinearLayout.class);
    target.ivSettings = Utils.findRequiredViewAsType(source, R.id.iv_settings, "field 'ivSettings'", ImageView.class);
    target.ivMember = Utils.findRequiredViewAsType(source, R.id.iv_member_user, "field 'ivMember'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentInfoWidget target = this.target;
    // A second unbind throws here instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are, so the binding no longer holds the widget.
    this.target = null;

    // After this, the widget's guarded setters quietly do nothing, since each one checks its field
    // for null.
    target.infoContent = null;
    target.contentView = null;
    target.mRechargeView = null;
    target.tvContent = null;
    target.infoLayout = null;
    target.btnChangeStudent = null;
    target.btnExit = null;
    target.studentView = null;
    target.tvName = null;
    target.ivThumb = null;
    target.mMakeView = null;
    target.tvMake = null;
    target.tvRecharge = null;
    target.mVolumeView = null;
    target.ivVolume = null;
    target.mFaceView = null;
    target.ivFace = null;
    target.mServiceView = null;
    target.ivService = null;
    target.mSettingsView = null;
    target.ivSettings = null;
    target.ivMember = null;
  }
}
