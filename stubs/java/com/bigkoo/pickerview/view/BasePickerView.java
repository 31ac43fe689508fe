// Stand-in for PickerView 4.x (com.bigkoo.pickerview), written from this app's calls; not the library itself.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * A panel at the bottom of the decor view over a dimmed backdrop. A touch on the backdrop (when
 * cancelable) or the back key (when key-back cancelable) closes it.
 */
public class BasePickerView {
    protected final PickerOptions mPickerOptions;
    protected final LinearLayout contentContainer;
    private final FrameLayout rootView;
    private OnDismissListener onDismissListener;
    private boolean showing;

    public interface OnDismissListener {
        void onDismiss();
    }

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        Context context = options.context;
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setOnClickListener(v -> {
            if (mPickerOptions.cancelable) {
                dismiss();
            }
        });
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(Color.WHITE);
        contentContainer.setClickable(true);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setKeyBackCancelable(true);
    }

    /** A bar with cancel on the left and confirm on the right. */
    protected View createButtonBar(View.OnClickListener onSubmit) {
        Context context = mPickerOptions.context;
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(0xfff5f5f5);
        TextView cancel = new TextView(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> dismiss());
        TextView submit = new TextView(context);
        submit.setText(android.R.string.ok);
        submit.setGravity(Gravity.END);
        submit.setOnClickListener(onSubmit);
        for (TextView button : new TextView[]{cancel, submit}) {
            button.setTextColor(0xff057dff);
            button.setTextSize(16);
            button.setPadding(padding, padding / 2, padding, padding / 2);
            bar.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        return bar;
    }

    public void show() {
        if (showing) {
            return;
        }
        ViewGroup decor = mPickerOptions.decorView;
        if (decor == null) {
            Context context = mPickerOptions.context;
            while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (!(context instanceof Activity)) {
                throw new IllegalStateException("a picker without decor view needs an Activity context");
            }
            decor = ((Activity) context).findViewById(android.R.id.content);
        }
        decor.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        rootView.requestFocus();
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * This stub removes the panel at once and calls the dismiss listener straight away.
     * PickerView's dismiss first plays an exit animation and removes the panel only when that
     * animation ends.
     */
    public void dismiss() {
        if (!showing) {
            return;
        }
        ((ViewGroup) rootView.getParent()).removeView(rootView);
        showing = false;
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    public void setKeyBackCancelable(boolean isCancelable) {
        rootView.setFocusable(isCancelable);
        rootView.setFocusableInTouchMode(isCancelable);
        rootView.setOnKeyListener(!isCancelable ? null : (v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && isShowing()) {
                dismiss();
                return true;
            }
            return false;
        });
    }

    public BasePickerView setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
        return this;
    }
}
