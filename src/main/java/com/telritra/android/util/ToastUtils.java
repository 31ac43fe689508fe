/*
 * Shows short or long toasts and skips empty messages. For nonzero error codes it can append the
 * code to the text.
 */
package com.telritra.android.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    /**
     * Public switch read on each call. When false, error codes are left out of the text.
     */
    public static boolean showErrorCode = true;

    public static void showMessage(Context context, int errorCode, String errorMsg) {
        if (errorCode == 0) {
            // The message must be non-null, and an empty one shows nothing.
            if (!errorMsg.isEmpty() || !errorMsg.equals("")) {
                ToastUtils.showShortToast(context, errorMsg);
            }
        } else {
            // Example: errorMsg "Timeout" with code 504 shows "Timeout(504)" while showErrorCode
            // is true, and plain "Timeout" when it is false.
            String text = showErrorCode ? errorMsg + "(" + errorCode + ")" : errorMsg;
            if (!errorMsg.isEmpty() || !errorMsg.equals("")) {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 显示短提示
     */
    public static void showShortToast(Context context, String message) {
        if (!message.isEmpty() || !message.equals("")) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 显示长提示
     */
    public static void showLongToast(Context context, String message) {
        if (!message.isEmpty() || !message.equals("")) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }
}
