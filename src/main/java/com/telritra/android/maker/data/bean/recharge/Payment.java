/*
 * Payment channel record with public snake_case fields, including app and merchant identifiers and
 * a config String; the two constants give the ids for the WeChat and Alipay channels.
 */
package com.telritra.android.maker.data.bean.recharge;

public class Payment {


    public static final int PAYMENT_WECHAT = 11;    //支付渠道：微信
    public static final int PAYMENT_ALIPAY = 21;    //支付渠道：支付宝


    public int id;
    public String name;
    public String code;
    public int payment_type;
    public String config;
    public String remark;
    public String created;
    public String creator_id;
    public String creator_name;
    public String modified;
    public String modifier_id;
    public String modifier_name;
    public String app_id;
    public String merchant_id;
    public String merchant_name;
    /**
     * The only camelCase field here; it defaults to false and maps from a key named isSelect, if
     * one is present.
     */
    public boolean isSelect;

}
