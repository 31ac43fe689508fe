// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), written from this app's calls; not the SDK itself.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * No payment service is reachable from here, so every payment ends as the SDK reports a payment
 * the user cancelled (resultStatus "6001"): nothing is ever paid.
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        result.put("result", "");
        return result;
    }
}
