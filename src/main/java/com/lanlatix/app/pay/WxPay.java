package com.lanlatix.app.pay;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Hands a prepaid order to the WeChat app; WeChat answers through wxapi.WXPayEntryActivity, which
 * tells the screens the outcome on the bus.
 */
public class WxPay {

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private final IWXAPI api;

    public WxPay(Activity activity) {
        api = WXAPIFactory.createWXAPI(activity, APP_ID);
        api.registerApp(APP_ID);
    }

    public void pay(String partnerId, String prepayId, String nonceStr) {
        PayReq req = new PayReq();
        req.appId = APP_ID;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.nonceStr = nonceStr;
        // Seconds, not milliseconds; for example, 1234567890123 ms becomes "1234567890".
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        // A fixed value that WeChat app payment expects in packageValue.
        req.packageValue = "Sign=WXPay";
        api.sendReq(req);
    }
}
