package com.telritra.android.maker.widget.make;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.telritra.android.maker.R;
import com.telritra.android.util.ToastUtils;

/**
 * One-line text entry of the editors (a story's name, a child scene's description or caption):
 * confirm with a non-empty text hands it to the callback and closes the dialog.
 */
public class TextInputDialog extends Dialog {

    private InputCallback callback;

    public TextInputDialog(Context context) {
        super(context, R.style.MyDialogStyle);
    }

    public void showInput(InputCallback callback) {
        this.callback = callback;
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_create_text);
        final EditText input = findViewById(R.id.et_content);
        findViewById(R.id.btn_create).setOnClickListener(v -> {
            String text = input.getText().toString();
            if (TextUtils.isEmpty(text)) {
                ToastUtils.showShortToast(getContext(), "请输入内容");
                return;
            }
            dismiss();
            if (callback != null) {
                callback.onInput(text);
            }
        });
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
    }

    public interface InputCallback {
        void onInput(String text);
    }
}
