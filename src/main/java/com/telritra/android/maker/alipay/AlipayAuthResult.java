package com.telritra.android.maker.alipay;

import android.text.TextUtils;

import java.util.Map;

/**
 * An Alipay auth answer: resultStatus from the map, and result_code from the "&"-joined key=value
 * pairs of its result ("200" means authorised). removeBrackets strips the quotes around values.
 */
public class AlipayAuthResult {
    private String resultStatus;
    private String resultCode;

    public AlipayAuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            if (pair.startsWith("result_code=")) {
                resultCode = pair.substring("result_code=".length());
                if (removeBrackets && resultCode.startsWith("\"") && resultCode.endsWith("\"") && resultCode.length() > 1) {
                    resultCode = resultCode.substring(1, resultCode.length() - 1);
                }
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }
}
