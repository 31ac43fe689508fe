/*
 * Turns failures from network calls into a numeric code and a short user-facing message, and
 * handles code 4001 by showing a blocking dialog that ends the session. getErrorCode and
 * getErrorMessage sort the error only by its exception type. handleTokenExpired records the error
 * on the application instance before showing the dialog. Any caller that finds an error already
 * recorded there returns early, so it shows no second dialog.
 */
package com.telritra.android.maker.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.google.gson.JsonSyntaxException;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.MyApplication;
import com.telritra.android.ui.activity.BaseActivity;
import com.ixririo.libs.httpclient.exception.AccessTokenException;
import com.ixririo.libs.httpclient.exception.ProtocolException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class ErrorHandler {

    /**
     * Unknown-host and socket-timeout failures give -100, and a ProtocolException gives its own
     * code. Anything else gives 0, including null, since instanceof is false for null.
     */
    public static int getErrorCode(Throwable throwable) {

        if (throwable instanceof UnknownHostException || throwable instanceof SocketTimeoutException)
            return -100;

        if (throwable instanceof ProtocolException)
            return ((ProtocolException) throwable).getCode();

        return 0;
    }

    public static String getErrorMessage(Throwable throwable) {
        if(throwable instanceof UnknownHostException) {
            return "网络异常，请检查网络";
        }
        else if(throwable instanceof SocketTimeoutException) {
            return "请求超时，请重试";
        }
        else if(throwable instanceof JsonSyntaxException) {
            return "数据解析异常，请重试";
        }
        else if(throwable instanceof ConnectException) {
            return "网络异常，请检查网络";
        }
        else {
            return "";
        }
    }

    public static boolean handleTokenExpired(Context context, int code) {
        if(code == 4001) {

            // The lock makes the check and the add a single step, so two failing requests on
            // different threads cannot both see no error and show two dialogs.
            synchronized (ErrorHandler.class) {

                if(MyApplication.getInstance().hasAccessTokenErrors()) {
                    return true;
                }

                MyApplication.getInstance().addAccessTokenError(
                        new AccessTokenException("token过期,请重新登录"));

                // The context must be a BaseActivity; any other Context throws ClassCastException
                // here, after the error has already been recorded.
                final BaseActivity activity = (BaseActivity) context;
                new AlertDialog.Builder(activity, AlertDialog.THEME_HOLO_LIGHT)
                        .setMessage("账号在其他设备上登录")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {

                                    // The activity is finished first, and then the session and
                                    // caches are cleared. An exception from any of these steps is
                                    // caught, so the dialog's click handling still completes.
                                    activity.finish();

                                    AppContext.getInstance().clearSession();
                                    AppContext.getInstance().resetCaches();
                                } catch (Exception e) {

                                }
                            }
                        })
                        .setCancelable(false).create().show();
            }

            // The result is true for 4001 whether this call showed the dialog or an earlier one
            // did.
            return true;
        }

        return false;
    }
}
