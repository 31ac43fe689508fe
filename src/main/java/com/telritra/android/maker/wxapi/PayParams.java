/*
 * Plain mutable holder for the per-order fields that PayHelper copies into a PayReq.
 */
package com.telritra.android.maker.wxapi;

public class PayParams {
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
