/*
 * Copies the caller's PayParams into a WeChat SDK PayReq, adds a fixed app id, package value and
 * extra data, and sends it.
 */
package com.telritra.android.maker.wxapi;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telritra.android.maker.MyApplication;

public class PayHelper {

    public static void sendPayRequest(PayParams params) {
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(MyApplication.getInstance(), "");
        // 将该app注册到微信
        msgApi.registerApp("");

        PayReq request = new PayReq();
        request.appId = "";
        request.partnerId = params.partnerId;
        request.prepayId= params.prepayId;
        request.nonceStr= params.nonceStr;
        request.timeStamp= params.timeStamp;
        request.packageValue = "Sign=WXPay";
        request.sign= params.sign;
        request.extData = "app data";

        // The outcome is not returned here; it reaches an activity that passes its intent to
        // handleIntent.
        msgApi.sendReq(request);
    }

}
