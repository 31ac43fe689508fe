/*
 * Shows a full-screen dialog inflated from dialog_service whose only bound control, ivCancel,
 * dismisses it. Views are bound in onCreate, which the first show() triggers. Back press closes
 * it; a touch outside does not.
 */
package com.telritra.android.maker.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telritra.android.maker.R;
import com.telritra.android.maker.R2;

public class DialogService extends Dialog {
    @BindView(R2.id.iv_cancel)
    ImageView ivCancel;

    public DialogService(@NonNull Context context) {
        super(context, R.style.MyDialogStyle);
    }

    /**
     * Fills the whole window and centres the content, and setCanceledOnTouchOutside(false) keeps
     * stray taps from closing it.
     */
    public void showCentered() {
        Window window = this.getWindow();
        WindowManager.LayoutParams wl = new WindowManager.LayoutParams();
        wl.gravity = Gravity.CENTER;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        this.show();
    }

    /**
     * The handler takes no View because only one id is bound to it.
     */
    @OnClick({R2.id.iv_cancel})
    public void onClick() {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.dialog_service, null);
        setContentView(view);
        // Binding runs before super.onCreate, so ivCancel and its click handler are ready when the
        // dialog first appears.
        ButterKnife.bind(this,view);
        super.onCreate(savedInstanceState);
    }

}
