// Plain stand-in for the WeChat open SDK (the billing service cannot be had): no payment is made.
// sendReq answers the way WeChat does, by starting the app's <package>.wxapi.WXPayEntryActivity
// with the result code, which handleIntent hands to the handler: ERR_USER_CANCEL (unpaid) unless a
// test sets another with setAnswer. The requests it was sent are kept, so they can be read back.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WXAPIFactory {

    private static final String ERR_CODE = "_wxapi_baseresp_errcode";
    private static volatile int answer = BaseResp.ErrCode.ERR_USER_CANCEL;
    private static final List<BaseReq> requests = new CopyOnWriteArrayList<>();

    public static void setAnswer(int errCode) {
        answer = errCode;
    }

    public static List<BaseReq> requests() {
        return requests;
    }

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                // The app id is ignored and true is always returned here; the real SDK registers
                // the id with the WeChat app.
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                requests.add(req);
                Intent intent = new Intent();
                intent.setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity");
                intent.putExtra(ERR_CODE, answer);
                if (!(context instanceof android.app.Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(ERR_CODE)) {
                    return false;
                }
                BaseResp resp = new BaseResp();
                resp.errCode = intent.getIntExtra(ERR_CODE, BaseResp.ErrCode.ERR_COMM);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
