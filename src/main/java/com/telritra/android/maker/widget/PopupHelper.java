/*
 * Shows a delete popup over an activity and adds a transparent full-screen view to the activity's
 * decor view, so a tap anywhere outside the popup closes it. The popup's dismiss listener removes
 * that overlay again. decorView and overlayView are instance fields, so one helper instance tracks
 * only the overlay from its most recent popup.
 */
package com.telritra.android.maker.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telritra.android.maker.R;

public class PopupHelper {

    private View decorView;
    private View overlayView;

    /**
     * The overlay is added to the decor view as its last child and so is drawn above the activity
     * content. It takes taps meant for the views underneath and turns them into a dismiss of the
     * popup.
     */
    private void addDismissOverlay(final PopupWindow popupWindow, Activity activity) {
        //找到当前activity的最外层view
        decorView = activity.getWindow().getDecorView();
        overlayView = new View(activity);
        overlayView.setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
        ViewGroup.LayoutParams overlayParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ((ViewGroup) decorView).addView(overlayView, overlayParams);
        overlayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //消失
                popupWindow.dismiss();
            }
        });
    }

    /**
     * The gravity argument is used as the x offset and y as the y offset, both measured from the
     * top-left of the decor view because of START|TOP.
     */
    public PopupWindow showDeletePopup(Activity activityContext, String text, final OnDeleteListener listener, int gravity, int y) {
        LayoutInflater inflater = LayoutInflater.from(activityContext);
        View contentView = inflater.inflate(R.layout.popwindow_delete, null);
        TextView tvHint = contentView.findViewById(R.id.btn_right);
        // Null or empty text gives an empty label.
        tvHint.setText(TextUtils.isEmpty(text) ? "" : text);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //删除按钮回调处理
        tvHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first lets the dismiss listener remove the overlay before onDelete
                // runs.
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onDelete();
                }

            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The null check covers a dismiss that happens before addDismissOverlay has set
                // these fields.
                if (decorView != null && overlayView != null) {
                    ((ViewGroup) decorView).removeView(overlayView);

                }
            }
        });
        // These calls turn off the focus and outside-touch behavior requested in the constructor,
        // so closing on an outside tap is left to the overlay.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.showAtLocation(activityContext.getWindow().getDecorView(), Gravity.START | Gravity.TOP, gravity, y);
        // The overlay is added after the popup is shown, so the popup window stays above it.
        addDismissOverlay(popupWindow, activityContext);
        return popupWindow;
    }

    public interface OnDeleteListener {
        public void onDelete();
    }

}
