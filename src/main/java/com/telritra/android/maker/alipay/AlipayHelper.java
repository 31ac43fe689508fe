package com.telritra.android.maker.alipay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * The app's wrapper of the Alipay SDK. pay() runs PayTask.payV2 on a worker thread, because the SDK
 * blocks while the payment is made, and hands the result map to the caller's Handler as message 1
 * (read there with AlipayPayResult; status "9000" means paid).
 */
public class AlipayHelper {
    private static final int SDK_PAY_FLAG = 1;

    public static void pay(final Activity activity, final Handler handler, final String orderString) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderString, true);
                Message msg = handler.obtainMessage(SDK_PAY_FLAG, result);
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * A plain message dialog with one confirm button.
     */
    public static void showAlert(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show();
    }
}
