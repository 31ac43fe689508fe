/*
 * Collects a text answer in a dialog, optionally prefilled through setDefaultText. It reports the
 * entered text to a listener only when the text is non-empty and differs from the prefill.
 * showWithCallback stores the listener, makes the window full-width and centered, sets whether the
 * dialog can be cancelled by back or outside touch, and then shows it.
 */
package com.telritra.android.maker.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.telritra.android.util.ToastUtils;
import com.telritra.android.maker.R;

/**
 * Dialog for entering a text answer.
 */

public class CreateTextDialog extends Dialog {

    private EditText et_content;

    private String defaultText;

    private OnTextConfirmListener onTextConfirmListener;

    public CreateTextDialog(Context context) {
        super(context, R.style.MyDialogStyle);
    }

    /**
     * onCreate reads this value once, so it must be set before the first show to take effect.
     */
    public void setDefaultText(String text) {
        this.defaultText = text;
    }

    public void showWithCallback(OnTextConfirmListener callback,
                                 boolean cancelable) {
        this.onTextConfirmListener = callback;
        Window window = getWindow();
        // A fresh LayoutParams replaces the window's attributes with defaults, except for the
        // gravity and width set here.
        WindowManager.LayoutParams attributes = new WindowManager.LayoutParams();
        attributes.gravity = Gravity.CENTER;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);

        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_create_text);
        et_content = findViewById(R.id.et_content);

        if (!TextUtils.isEmpty(defaultText)) {
            et_content.setText(defaultText);
        }

        findViewById(R.id.btn_create).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input shows a prompt and keeps the dialog open.
                if (TextUtils.isEmpty(et_content.getText())) {
                    ToastUtils.showShortToast(getContext(), "请输入文字答案");
                    return;
                }
                // The dialog is dismissed before the listener runs, so the listener sees a closed
                // dialog.
                dismiss();

                // Unchanged prefilled text closes the dialog without a callback; without a
                // default, any non-empty text is reported.
                if (!TextUtils.isEmpty(defaultText)
                        && et_content.getText().toString().equals(defaultText)) {
                    // 内容没变化，不执行回调
                    return;
                }
                if (onTextConfirmListener != null) {
                    onTextConfirmListener.onConfirm(et_content.getText().toString());
                }
            }
        });

        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface OnTextConfirmListener {
        public void onConfirm(String text);
    }

}
