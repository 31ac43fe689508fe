/*
 * Wraps a single payment order string, read by Gson from the key alipay_app_order_string.
 */
package com.telritra.android.maker.data.bean.recharge;

import com.google.gson.annotations.SerializedName;

public class Alipay {

    @SerializedName("alipay_app_order_string")
    public String alipay_app_order_string;

}
