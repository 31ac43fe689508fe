/*
 * Builds and shows a menu popup of up to five text buttons from one layout, hiding each button
 * whose label is null or empty along with a divider. One entry point anchors the popup to an
 * activity's decor view and the other to a fragment's root view. Each places the popup at the
 * given top-left offsets and then adds a full-screen transparent view to the activity's decor
 * view. Tapping that view dismisses the popup, and the popup's dismiss listener removes the view
 * again. The overlay and decor view live in fields, so they refer to the most recent call.
 */
package com.telritra.android.maker.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.telritra.android.maker.R;

public class MorePopupHelper {

    /**
     * Full-screen transparent view added to the decor view while a popup is open; each attach call
     * replaces it with a new one.
     */
    private View overlayView;
    /**
     * Decor view of the activity that received the overlay, cast to ViewGroup both when adding and
     * when removing the overlay.
     */
    private View decorView;

    /**
     * Callbacks for the five buttons; each runs after the popup's dismiss() has been called, and
     * passing a null listener is allowed.
     */
    public interface MoreMenuListener {
        void onLeftClick();

        void onCenterClick();

        void onRightClick();

        void onSaveClick();

        void onRefreshClick();
    }

    /**
     * Shows the menu over the activity's window with its top-left corner at offsetX, offsetY from
     * the window's top-left (START | TOP gravity). Returns the window so the caller can dismiss
     * it. A null or empty label hides its button.
     */
    public PopupWindow showMorePopup(Activity activity, final String leftText, final String centerText, final String rightText,
                                     final String saveText, final String refreshText, final MoreMenuListener listener, int offsetX, int offsetY) {
        View view = LayoutInflater.from(activity).inflate(R.layout.popwindow_more, null);
        TextView leftBtn = view.findViewById(R.id.btn_left);
        TextView centerBtn = view.findViewById(R.id.btn_center);
        TextView rightBtn = view.findViewById(R.id.btn_right);
        TextView saveBtn = view.findViewById(R.id.btn_save);
        TextView feedbackBtn = view.findViewById(R.id.btn_refresh);
        View divider1 = view.findViewById(R.id.v_divider1);
        View divider2 = view.findViewById(R.id.v_divider2);
        View divider3 = view.findViewById(R.id.v_divider3);
        View divider4 = view.findViewById(R.id.v_divider4);

        // Each hidden button also hides a divider. divider1 goes if either the left or the center
        // label is missing; divider2 goes if the right label is missing or if both left and center
        // are. divider3 and divider4 follow the save and refresh labels. For example, left = null,
        // center = "A", right = "B" hides the left button and divider1 but keeps divider2 visible.
        if (TextUtils.isEmpty(leftText)) {
            divider1.setVisibility(View.GONE);
            leftBtn.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(centerText)) {
            divider1.setVisibility(View.GONE);
            centerBtn.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(rightText)) {
            divider2.setVisibility(View.GONE);
            rightBtn.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(saveText)) {
            divider3.setVisibility(View.GONE);
            saveBtn.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(refreshText)) {
            divider4.setVisibility(View.GONE);
            feedbackBtn.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(leftText) && TextUtils.isEmpty(centerText)) {
            divider2.setVisibility(View.GONE);
        }

        // Hidden buttons get an empty string rather than null, so every button holds non-null text
        // whether or not it is shown.
        leftBtn.setText(TextUtils.isEmpty(leftText) ? "" : leftText);
        centerBtn.setText(TextUtils.isEmpty(centerText) ? "" : centerText);
        rightBtn.setText(TextUtils.isEmpty(rightText) ? "" : rightText);
        saveBtn.setText(TextUtils.isEmpty(saveText) ? "" : saveText);
        feedbackBtn.setText(TextUtils.isEmpty(refreshText) ? "" : refreshText);

        // The popup wraps its content; the focusable flag passed here is replaced by
        // setFocusable(false) below, before the window is shown.
        final PopupWindow popupWindow = new PopupWindow(view,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);

        // Each button closes the popup before invoking its callback; the callback is skipped when
        // no listener was given.
        leftBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onLeftClick();
                }
            }
        });

        centerBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onCenterClick();
                }
            }
        });

        rightBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onRightClick();
                }
            }
        });

        saveBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onSaveClick();
                }
            }
        });

        feedbackBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onRefreshClick();
                }
            }
        });

        // Removes the overlay recorded in the fields, which is the one attached by the latest call
        // on this helper; both fields stay null until an overlay has been attached.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                if (decorView != null && overlayView != null) {
                    ((ViewGroup) decorView).removeView(overlayView);
                }
            }
        });

        // With the popup neither focusable nor outside-touchable, taps outside it fall through to
        // the activity window, where the overlay added next catches them and dismisses the popup.
        // The overlay is attached only after showAtLocation has put the popup on screen.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.START | Gravity.TOP, offsetX, offsetY);
        attachOverlay(popupWindow, activity);
        return popupWindow;
    }

    /**
     * Covers the whole decor view with a transparent clickable view. addView without an index
     * appends it as the last child, so it sits above the activity's existing content; the popup is
     * a separate window and stays above it.
     */
    private void attachOverlay(final PopupWindow popupWindow, Activity activity) {
        decorView = activity.getWindow().getDecorView();
        overlayView = new View(activity);
        overlayView.setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ((ViewGroup) decorView).addView(overlayView, params);
        overlayView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Builds the same menu as showMorePopup, but inflates it with the fragment's context and shows
     * it against the fragment's root view. The fragment must be attached and have created its
     * view, because its context, view and activity are all used.
     */
    public PopupWindow showMorePopupFromFragment(Fragment fragment, final String leftText, final String centerText, final String rightText,
                                                 final String saveText, final String refreshText, final MoreMenuListener listener, int offsetX, int offsetY) {
        View view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.popwindow_more, null);
        TextView leftBtn = view.findViewById(R.id.btn_left);
        TextView centerBtn = view.findViewById(R.id.btn_center);
        TextView rightBtn = view.findViewById(R.id.btn_right);
        TextView saveBtn = view.findViewById(R.id.btn_save);
        TextView feedbackBtn = view.findViewById(R.id.btn_refresh);
        View divider1 = view.findViewById(R.id.v_divider1);
        View divider2 = view.findViewById(R.id.v_divider2);
        View divider3 = view.findViewById(R.id.v_divider3);
        View divider4 = view.findViewById(R.id.v_divider4);

        if (TextUtils.isEmpty(leftText)) {
            divider1.setVisibility(View.GONE);
            leftBtn.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(centerText)) {
            divider1.setVisibility(View.GONE);
            centerBtn.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(rightText)) {
            divider2.setVisibility(View.GONE);
            rightBtn.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(saveText)) {
            divider3.setVisibility(View.GONE);
            saveBtn.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(refreshText)) {
            divider4.setVisibility(View.GONE);
            feedbackBtn.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(leftText) && TextUtils.isEmpty(centerText)) {
            divider2.setVisibility(View.GONE);
        }

        leftBtn.setText(TextUtils.isEmpty(leftText) ? "" : leftText);
        centerBtn.setText(TextUtils.isEmpty(centerText) ? "" : centerText);
        rightBtn.setText(TextUtils.isEmpty(rightText) ? "" : rightText);
        saveBtn.setText(TextUtils.isEmpty(saveText) ? "" : saveText);
        feedbackBtn.setText(TextUtils.isEmpty(refreshText) ? "" : refreshText);

        final PopupWindow popupWindow = new PopupWindow(view,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);

        leftBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onLeftClick();
                }
            }
        });

        centerBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onCenterClick();
                }
            }
        });

        rightBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onRightClick();
                }
            }
        });

        saveBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onSaveClick();
                }
            }
        });

        feedbackBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onRefreshClick();
                }
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                if (decorView != null && overlayView != null) {
                    ((ViewGroup) decorView).removeView(overlayView);
                }
            }
        });

        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        // Offsets still count from the top-left of the window that contains the fragment's view,
        // because showAtLocation uses the anchor view only to find its window.
        popupWindow.showAtLocation(fragment.getView(), Gravity.START | Gravity.TOP, offsetX, offsetY);
        attachOverlayToFragment(popupWindow, fragment);
        return popupWindow;
    }

    /**
     * Attaches the overlay to the hosting activity's decor view, so it covers the whole screen
     * rather than only the fragment's area.
     */
    private void attachOverlayToFragment(final PopupWindow popupWindow, Fragment fragment) {
        decorView = fragment.getActivity().getWindow().getDecorView();
        overlayView = new View(fragment.getContext());
        overlayView.setBackgroundColor(fragment.getResources().getColor(android.R.color.transparent));
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ((ViewGroup) decorView).addView(overlayView, params);
        overlayView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }
}
