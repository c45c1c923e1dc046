/*
 * Turns WeChat's payment callback into a bus event for whichever screen is subscribed. onCreate
 * gives the launching intent to a WeChat API built with WxPay.APP_ID, with this activity as the
 * handler that receives the result, and then finishes; requests from WeChat are ignored.
 */
package com.lanlatix.app.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.lanlatix.app.pay.WxPay;
import com.lanlatix.app.rxbus.RxBus;
import com.lanlatix.app.utils.Constant;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Where WeChat returns after a payment: posts the outcome on the bus
 * (Constant.SubmitOrder.PAY_SUCCESS, PAY_CANCEL or PAY_FAIL) and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, WxPay.APP_ID).handleIntent(getIntent(), this);
        // Closes right after handing over the intent; the activity shows nothing of its own.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            RxBus.get().post(Constant.SubmitOrder.PAY_SUCCESS);
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            RxBus.get().post(Constant.SubmitOrder.PAY_CANCEL);
        } else {
            // Any other code, not only a reported error, is posted as a failure.
            RxBus.get().post(Constant.SubmitOrder.PAY_FAIL);
        }
    }
}
