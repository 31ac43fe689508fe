/*
 * Wires a DialogInlayStyleColorPicker to its inflated layout. The constructor resolves the wheel,
 * the two colour bars, both text boxes and the alpha slider by id, checks each against its field's
 * class and stores it in the dialog. The confirm button is stored as btnSure and also gets a
 * debounced listener that calls onClickSure. unbind clears those fields and the listener so the
 * dialog no longer points at the views, and it throws if called a second time.
 */
package com.telritra.android.maker.widget.make;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.SVBar;
import com.larswerkman.holocolorpicker.SaturationBar;
import com.telritra.android.maker.R;
import com.telritra.android.maker.widget.SnailBar;

public class DialogInlayStyleColorPicker_ViewBinding implements Unbinder {
  private DialogInlayStyleColorPicker target;

  private View viewSure;

  @UiThread
  public DialogInlayStyleColorPicker_ViewBinding(DialogInlayStyleColorPicker target, View source) {
    this.target = target;

    View view;
    target.svbColorPaint = Utils.findRequiredViewAsType(source, R.id.svbar_color_paint, "field 'svbColorPaint'", SVBar.class);
    target.sbColorPaint = Utils.findRequiredViewAsType(source, R.id.saturationbar_color_paint, "field 'sbColorPaint'", SaturationBar.class);
    target.etColor = Utils.findRequiredViewAsType(source, R.id.et_color, "field 'etColor'", EditText.class);
    target.etAlpha = Utils.findRequiredViewAsType(source, R.id.et_alpha, "field 'etAlpha'", EditText.class);
    target.sbAlpha = Utils.findRequiredViewAsType(source, R.id.dialog_alpha_seek_bar_inlay_style, "field 'sbAlpha'", SnailBar.class);
    // One lookup serves both the btnSure field and the click method, and the same view is kept in
    // viewSure so it can be unbound later.
    view = Utils.findRequiredView(source, R.id.btn_sure_dialog_inlay_style, "field 'btnSure' and method 'onClickSure'");
    target.btnSure = view;
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSure();
      }
    });
    // The wheel is looked up last, but every lookup finishes inside this constructor, which runs
    // from ButterKnife.bind in onCreate before setupPickers reads any field.
    target.mPaintPicker = Utils.findRequiredViewAsType(source, R.id.color_paint_picker_inlay_style, "field 'mPaintPicker'", ColorPicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogInlayStyleColorPicker target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svbColorPaint = null;
    target.sbColorPaint = null;
    target.etColor = null;
    target.etAlpha = null;
    target.sbAlpha = null;
    target.btnSure = null;
    target.mPaintPicker = null;

    // Removing the listener stops the button from still calling onClickSure on a dialog whose
    // fields are now null.
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
