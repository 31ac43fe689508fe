/*
 * Shows a centered warning dialog with two actions: cancel closes it, and buy opens
 * RechargeActivity from the dialog's context and then closes it. The back key closes it, a touch
 * outside does not, and the window is a third of the screen wide.
 */
package com.telritra.android.maker.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.telritra.android.maker.R;
import com.telritra.android.maker.ui.activity.RechargeActivity;

public class BeanNotEnoughDialog extends Dialog {

    public BeanNotEnoughDialog(@NonNull Context context) {
        super(context, R.style.MyDialogStyle);
    }

    private void initWindowBehavior() {
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    private View createContentView() {
        View v = getLayoutInflater().inflate(R.layout.dialog_bean_not_enough_warning, null);
        v.findViewById(R.id.dialog_bean_not_enough_cancel_txt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        v.findViewById(R.id.dialog_bean_not_enough_buy_txt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openRecharge();
            }
        });
        return v;
    }

    private void applyWindowLayout() {
        Window window = getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.gravity = Gravity.CENTER;
        // A third of the display width, e.g. 720 px gives 240.
        attrs.width = (int) ((float) getContext().getResources().getDisplayMetrics().widthPixels / 3);
        window.setAttributes(attrs);
    }


    /**
     * Starts the activity first and dismisses afterwards, using the dialog's own context for the
     * launch.
     */
    private void openRecharge() {
        Intent intent = new Intent(getContext(), RechargeActivity.class);
        getContext().startActivity(intent);
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindowBehavior();
        setContentView(createContentView());
        // After setContentView: installing the content resets a floating window to wrap content.
        applyWindowLayout();
    }
}
