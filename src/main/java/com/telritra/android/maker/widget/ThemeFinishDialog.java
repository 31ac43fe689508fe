/*
 * Asks whether a theme was finished through two mutually exclusive check boxes and reports the
 * choice to a FinishListener on confirm. createContentView builds and wires the layout, and
 * onCreate installs it and then sizes the window. The confirm and cancel handlers both close the
 * dialog, except when confirm finds nothing checked.
 */
package com.telritra.android.maker.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;

import com.telritra.android.util.ToastUtils;
import com.telritra.android.maker.R;

public class ThemeFinishDialog extends Dialog {

    private FinishListener listener;

    public ThemeFinishDialog(Context context) {
        super(context, R.style.MyDialogStyle);
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void onConfirmClicked(CheckBox finish, CheckBox notYet, View v) {
        if (listener != null) {
            // With a listener set and neither box checked, a toast asks for a choice and the
            // dialog stays open; without a listener, confirm just dismisses.
            if (!finish.isChecked() && !notYet.isChecked()) {
                ToastUtils.showShortToast(v.getContext(), "请选择答题情况");
                return;
            }
            boolean isFinish = finish.isChecked();
            // If both boxes were checked, not-yet wins; otherwise finish checked gives
            // onFinish(true) and not-yet checked gives onFinish(false).
            if (notYet.isChecked()) {
                isFinish = false;
            }
            listener.onFinish(isFinish);
        }
        dismiss();
    }

    private View createContentView() {
        View dialog_view = getLayoutInflater().inflate(R.layout.dialog_theme_finish, null);
        CheckBox finish = dialog_view.findViewById(R.id.dialog_theme_finish_status);
        CheckBox notYet = dialog_view.findViewById(R.id.dialog_theme_not_yet_status);
        // Checking one box unchecks the other, so at most one of the two is checked after any user
        // change.
        finish.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked)
                notYet.setChecked(false);
        });
        notYet.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked)
                finish.setChecked(false);
        });
        dialog_view.findViewById(R.id.dialog_theme_finish_cancel_txt).setOnClickListener(view -> onCancelClicked(view));
        dialog_view.findViewById(R.id.dialog_theme_finish_confirm_txt).setOnClickListener(view -> onConfirmClicked(finish, notYet, view));

        return dialog_view;
    }

    private void configureWindow() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        int width = getContext().getResources().getDisplayMetrics().widthPixels;
        // A third of the display width in pixels, for example 1920 / 3 = 640.
        lp.width = width / 3;
        dialogWindow.setAttributes(lp);
    }

    public void setListener(FinishListener listener) {
        this.listener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createContentView());
        // After setContentView: installing the content resets a floating window to wrap content.
        configureWindow();
    }

    public interface FinishListener {
        void onFinish(boolean finished);
    }
}
