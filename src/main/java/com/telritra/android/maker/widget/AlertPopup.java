/*
 * Shows a full-height, screen-wide alert popup over an Activity, with a message, a confirm button
 * and an optional cancel button, and reports button taps to an AlertActionListener. The
 * constructor inflates the layout, sets up the touch interceptor and finds the views before it
 * binds the click and dismiss listeners, so the views exist when listeners are attached. show()
 * fades the whole Activity window to half opacity before displaying, and onDismiss() restores full
 * opacity, so the two calls share the host window's alpha. The Context is cast to Activity in
 * several places and must be one.
 */
package com.telritra.android.maker.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telritra.android.maker.R;

public class AlertPopup extends PopupWindow implements View.OnClickListener, PopupWindow.OnDismissListener {
    private TextView confirmButton;
    private TextView cancelButton;
    private TextView contentText;
    private Context context;
    private AlertActionListener listener;


    public AlertPopup(@NonNull Context context) {
        super(context);
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_alert, null);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Width is the default display's width in pixels, while height fills the parent window.
        this.setWidth(((Activity) this.context).getWindowManager().getDefaultDisplay().getWidth());
        this.setContentView(contentView);
        this.setTouchable(true);
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        this.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // With outside touches disabled by the constructor, each event is handed straight
                // to the content view; the return value, true under the constructor's settings,
                // then stops the popup's own dispatch so the content does not get the event twice.
                if (!isOutsideTouchable()) {
                    View content = getContentView();
                    if (content != null) {
                        content.dispatchTouchEvent(event);
                    }
                }
                return (isFocusable() && !isOutsideTouchable());
            }
        });
        this.setBackgroundDrawable(new ColorDrawable(0));
        initViews(contentView);
        bindListeners();
    }


    private void bindListeners() {
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        setOnDismissListener(this);
    }

    private void initViews(View contentView) {
        cancelButton = (TextView) contentView.findViewById(R.id.btn_cancel);
        confirmButton = (TextView) contentView.findViewById(R.id.btn_confirm);
        contentText = contentView.findViewById(R.id.dialog_alert_content);
        RelativeLayout relativeLayout = contentView.findViewById(R.id.rl_view);
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        // Alpha here changes the opacity of the entire Activity window, not a dim layer behind the
        // popup.
        lp.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    public void showCancelButton() {
        cancelButton.setVisibility(View.VISIBLE);
    }

    public void setContent(String content) {
        contentText.setText(content);
    }

    public void setListener(AlertActionListener listener) {
        this.listener = listener;
    }

    public void show() {
        setWindowAlpha(0.5f);
        showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored until a listener is set, and neither branch dismisses the popup itself.
        if (listener != null) {
            int id = v.getId();
            if (id == R.id.btn_cancel) {
                listener.onCancel();
            } else if (id == R.id.btn_confirm) {
                listener.onConfirm();
            }
        }
    }

    @Override
    public void onDismiss() {
        setWindowAlpha(1.0f);
    }


    public interface AlertActionListener {
        void onConfirm();

        void onCancel();
    }
}
