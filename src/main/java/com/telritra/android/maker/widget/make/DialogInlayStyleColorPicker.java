/*
 * Picks a colour and an opacity for an inlay style and returns them through
 * OnColorSelectedListener. onCreate inflates and binds the views, then setupPickers links the SV
 * and saturation bars to the colour wheel, starts the wheel at white and watches the alpha slider.
 * On confirm, typed hex text overrides the wheel colour and typed transparency overrides the
 * slider; the resulting colour and alpha are delivered before the dialog dismisses. setPickerColor
 * and setAlpha feed starting values; confirm always computes the alpha it reports.
 */
package com.telritra.android.maker.widget.make;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.SVBar;
import com.larswerkman.holocolorpicker.SaturationBar;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;
import com.telritra.android.maker.R;
import com.telritra.android.maker.R2;
import com.telritra.android.maker.widget.SnailBar;

import java.util.regex.Pattern;

/**
 * 颜色选择弹框
 */
public class DialogInlayStyleColorPicker extends Dialog {

    @BindView(R2.id.color_paint_picker_inlay_style)
    ColorPicker mPaintPicker;
    @BindView(R2.id.svbar_color_paint)
    SVBar svbColorPaint;
    @BindView(R2.id.saturationbar_color_paint)
    SaturationBar sbColorPaint;
    @BindView(R2.id.et_color)
    EditText etColor;
    @BindView(R2.id.et_alpha)
    EditText etAlpha;
    @BindView(R2.id.dialog_alpha_seek_bar_inlay_style)
    SnailBar sbAlpha;
    @BindView(R2.id.btn_sure_dialog_inlay_style)
    View btnSure;
    /**
     * Becomes true once the slider moves, and confirm sets it whether the transparency box is
     * typed in or empty, so the reported alpha is always the one computed on confirm.
     */
    private boolean alphaChanged = false;
    private boolean colorChanged;
    private OnColorSelectedListener listener;
    /**
     * Holds the starting alpha from setAlpha until confirm recomputes it from the typed
     * transparency or the slider.
     */
    private int alpha;


    public DialogInlayStyleColorPicker(@NonNull Context context) {
        super(context);
    }

    private void setupPickers() {
        // 设置seekbar的背景
        sbAlpha.setCustomerBackground(R.drawable.seek_bar_inlay_style_bg);
        // 设置seekbar滚动片的背景
        sbAlpha.setCustomerThumb(R.drawable.seek_bar_inlay_style_thum);

        // Links both bars to the wheel so that adjusting them changes the wheel's colour.
        mPaintPicker.addSVBar(svbColorPaint);
        mPaintPicker.addSaturationBar(sbColorPaint);

        // Every creation resets the wheel to white, so a colour set through setPickerColor before
        // this point is not kept.
        mPaintPicker.setColor(getContext().getColor(R.color.white));
        mPaintPicker.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                colorChanged = true;
                LogUtils.log("最终颜色为-------" + color);
            }
        });

        // Hides the previous-colour half of the wheel's centre so that only the current colour
        // shows.
        mPaintPicker.setShowOldCenterColor(false);
        sbAlpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                LogUtils.log("透明度为-------" + progress);
                alphaChanged = true;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * 判断色值是否正确
     */
    public static boolean isValidHex(String color) {
        // Accepts a leading # followed by exactly 3 or 6 hex digits in either case, for example
        // #1a2B3c or #fff. A value with an alpha channel, or one missing the #, fails.
        String regex = "^#([0-9a-fA-F]{6}|[0-9a-fA-F]{3})$";
        return Pattern.matches(regex, color);
    }

    /**
     * 设置初始颜色
     */
    public void setPickerColor(int color) {
        // mPaintPicker stays null until onCreate binds the views, so before the first show this
        // call does nothing.
        if (mPaintPicker != null) {
            mPaintPicker.setColor(color);
        }
    }

    /**
     * 设置初始显示透明度
     */
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    /**
     * 显示dialog并监听回调
     */
    public void showWithListener(OnColorSelectedListener listener) {
        this.listener = listener;
        Window window = getWindow();
        WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
        windowParams.gravity = Gravity.CENTER;
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(windowParams);
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        show();
    }

    @OnClick(R2.id.btn_sure_dialog_inlay_style)
    public void onClickSure() {

        int uiColor;
        int uiAlpha;
        // The box holds only the hex digits, so '#' is prefixed here before validation.
        String textColor = "#" + etColor.getText().toString();
        if (!TextUtils.isEmpty(etAlpha.getText().toString())) {
            // The box holds transparency, which is turned into opacity here: typing 30 gives
            // uiAlpha 70. Anything above 100 goes negative and is rejected with a toast. A typed
            // value counts as a change, so it replaces the alpha from setAlpha below.
            uiAlpha = 100 - Integer.valueOf(etAlpha.getText().toString());
            if (uiAlpha < 0) {
                ToastUtils.showShortToast(getContext(), "请输入0~100的不透明度");
                return;
            }
            alphaChanged = true;
        } else {
            // With no typed value, the slider's progress is taken as opacity, and alphaChanged is
            // forced so the value is always recomputed below.
            uiAlpha = sbAlpha.getProgress();
            alphaChanged = true;
        }

        // An empty colour box falls back to the wheel's colour. Otherwise the text must pass
        // isValidHex before Color.parseColor turns it into an ARGB int.
        if (TextUtils.isEmpty(etColor.getText().toString())) {
            uiColor = mPaintPicker.getColor();
        } else {
            if (!isValidHex(textColor)) {
                ToastUtils.showShortToast(getContext(), "请输入正确的色值");
                return;
            }
            uiColor = Color.parseColor(textColor);
        }

        if (alphaChanged) {
            // Scales opacity by itself over 100 and truncates: uiAlpha 70 gives 70 × 0.70 = 49, 50
            // gives 25 and 100 stays 100. Inputs in 0..100 therefore stay in 0..100.
            alpha = (int) (uiAlpha * (uiAlpha / 100.0));
        }


        // The dialog dismisses even without a listener, in which case the choice is dropped.
        if (listener != null) {
            listener.onColorSelected(uiColor, alpha);
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.dialog_inlay_style_color_picker, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        setupPickers();
        super.onCreate(savedInstanceState);
    }

    /**
     * 颜色选择回调
     */
    public interface OnColorSelectedListener {
        /**
         * uiColor is an ARGB int taken from the wheel or parsed from the text; alpha is the value
         * computed on confirm from the typed transparency or the slider.
         */
        void onColorSelected(int uiColor, int alpha);
    }

}
