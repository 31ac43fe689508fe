/*
 * Collects a resource package address typed by the user and hands it to a SureListener.
 * showWithListener stores the listener and shows the dialog; onCreate then inflates the layout and
 * binds etUrl and the sure click through ButterKnife. sure rejects empty text with a toast,
 * otherwise passes the text on and dismisses.
 */
package com.telritra.android.maker.widget.make;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telritra.android.util.ToastUtils;
import com.telritra.android.maker.R;
import com.telritra.android.maker.R2;

/**
 * 复制主题url 输入dialog
 */
public class DialogCopyTheme extends Dialog {

    @BindView(R2.id.et_url)
    EditText etUrl;
    private SureListener listener;

    public DialogCopyTheme(@NonNull Context context) {
        super(context);
    }

    public void showWithListener(SureListener listener) {
        this.listener = listener;
        // On a platform Dialog, setCanceledOnTouchOutside(true) also switches cancelable back on,
        // so after these two calls both back presses and outside taps cancel the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(true);
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.dialog_copy_theme, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        setupViews();
    }

    private void setupViews() {

    }

    @OnClick(R2.id.tv_sure)
    public void sure(View v) {
        if (TextUtils.isEmpty(etUrl.getText().toString())) {
            ToastUtils.showShortToast(getContext(), "请先输入资源包地址");
            return;
        }
        // With no listener set, the text is not delivered and the dialog stays open.
        if (listener != null) {
            listener.onUrlSelected(etUrl.getText().toString());
            dismiss();
        }


    }

    public interface SureListener {
        void onUrlSelected(String url);
    }
}
