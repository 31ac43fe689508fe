/*
 * Lets the user adjust the brush of a DrawViewPage through an optional color wheel and a size seek
 * bar, both seeded from the page's current paint. Edits are only tracked while the dialog is open;
 * the OK button writes the color and width back to the page when their flags are set, calls the
 * subclass's onPickerClosed with the color flag, and dismisses. The color section is wired only
 * when showColorPicker is true, so otherwise colorPicker stays null and colorChanged stays false.
 */
package com.telritra.android.maker.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.SVBar;
import com.larswerkman.holocolorpicker.SaturationBar;
import com.telritra.android.maker.R;

public abstract class ColorPickerDialog extends Dialog {
    private ColorPicker colorPicker;
    private SnailBar sizeBar;
    private ProgressTextView sizeText;
    /**
     * Change flags set by the listeners; OK writes back only the values whose flag is set.
     */
    private boolean colorChanged = false;
    private boolean sizeChanged = false;
    private final DrawViewPage drawPage;
    private boolean showColorPicker;

    public ColorPickerDialog(@NonNull Context context, DrawViewPage drawPage, boolean showColorPicker) {
        super(context, R.style.CustomDialog);
        this.drawPage = drawPage;
        this.showColorPicker = showColorPicker;
    }

    private void setupColorPicker() {
        LinearLayout linearLayout = this.findViewById(R.id.linearLayout);
        // The color section is made visible only on this path.
        linearLayout.setVisibility(View.VISIBLE);
        TextView colorPaintTextView = (TextView)this.findViewById(R.id.dialog_color_paint_tv);
        colorPicker = (ColorPicker)this.findViewById(R.id.dialog_color_paint_picker);
        SVBar svBar = (SVBar)this.findViewById(R.id.dialog_color_paint_svbar);
        SaturationBar saturationBar = (SaturationBar)this.findViewById(R.id.dialog_color_paint_saturationbar);
        // The SV and saturation bars are linked to the wheel, so moving them changes the picked
        // color.
        colorPicker.addSVBar(svBar);
        colorPicker.addSaturationBar(saturationBar);
        colorPicker.setColor(drawPage.getCurrentPaintColor());
        colorPaintTextView.setTextColor(drawPage.getCurrentPaintColor());
        // Mirrors the live color in the label and marks the color as changed; the page itself is
        // updated only on OK.
        colorPicker.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                colorPaintTextView.setTextColor(color);
                ColorPickerDialog.this.colorChanged = true;
            }
        });
        colorPicker.setShowOldCenterColor(false);
    }

    private void setupSizeBar() {
        ImageView okButton = (ImageView)this.findViewById(R.id.dialog_color_picker_bt_sure);
        this.sizeText = (ProgressTextView)this.findViewById(R.id.dialog_color_picker_seek_text);
        this.sizeBar = (SnailBar)this.findViewById(R.id.dialog_color_picker_seek_bar);
        this.sizeBar.setCustomerBackground(R.drawable.dialog_setting_seek_bg);
        this.sizeBar.setCusPadding(20);
        this.sizeBar.setCustomerThumb(R.drawable.dialog_setting_seek_thum);
        this.sizeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // While the bar moves, the bubble shows the current progress number; it hides again
            // when tracking stops.
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ColorPickerDialog.this.sizeChanged = true;
                ColorPickerDialog.this.sizeText.setVisibility(View.VISIBLE);
                ColorPickerDialog.this.sizeText.setProgressText(progress, progress + "");
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                ColorPickerDialog.this.sizeText.setVisibility(View.GONE);
            }
        });
        // The listener is already attached, so seeding the progress here can itself fire
        // onProgressChanged and set sizeChanged before any user touch.
        this.sizeBar.setProgress(this.drawPage.getCurrentPaintSize());
        okButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (ColorPickerDialog.this.colorChanged) {
                    ColorPickerDialog.this.drawPage.setDrawColor(ColorPickerDialog.this.colorPicker.getColor());
                }

                if (ColorPickerDialog.this.sizeChanged) {
                    ColorPickerDialog.this.drawPage.setDrawWidth(ColorPickerDialog.this.sizeBar.getProgress());
                }

                // Runs only through OK, before dismiss(); closing with the back key or an outside
                // touch skips both the write-back and this callback.
                ColorPickerDialog.this.onPickerClosed(ColorPickerDialog.this.colorChanged);
                ColorPickerDialog.this.dismiss();
            }
        });
        this.sizeText.setVisibility(View.GONE);
    }

    /**
     * On KITKAT and later the window goes fullscreen, and its attributes object is given
     * wrap-content size and centered gravity.
     */
    protected void configureWindow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            Window window = this.getWindow();
            if (window != null) {
                android.view.WindowManager.LayoutParams attributes = window.getAttributes();
                if (attributes != null) {
                    attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    attributes.gravity = Gravity.CENTER;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A touch outside closes the dialog without applying any change.
        this.setCanceledOnTouchOutside(true);
        this.configureWindow();
        this.setContentView(R.layout.dialog_color_picker);
        if (this.showColorPicker) {
           this.setupColorPicker();
        }
        // The size bar is wired in every case, with or without the color section.
        this.setupSizeBar();
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
        // sizeText is set in onCreate, so it may still be null before the dialog is created.
        if (this.sizeText != null && this.sizeText.bubbleBitmap != null && this.sizeText.bubbleBitmap.isRecycled()) {
            this.sizeText.bubbleBitmap.recycle();
            this.sizeText.bubbleBitmap = null;
        }

    }

    /**
     * Called from the OK button with whether the color was changed.
     */
    public abstract void onPickerClosed(boolean colorChanged);

}
