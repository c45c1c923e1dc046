package com.lanlatix.app.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.lanlatix.app.rxbus.RxBus;
import com.lanlatix.app.utils.Constant;

import java.util.Map;

/**
 * Hands a server-signed order to the Alipay app and tells the screens the outcome on the bus:
 * Constant.SubmitOrder.PAY_SUCCESS, PAY_CANCEL or PAY_FAIL.
 */
public class Alipay {

    private final Activity activity;

    public Alipay(Activity activity) {
        this.activity = activity;
    }

    /**
     * PayTask blocks until the user leaves Alipay, so it runs on its own thread; the outcome is
     * posted from the main thread.
     */
    public void payV2(final String orderInfo) {
        // Bound to the main looper, so it posts to the main thread whichever thread builds it.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // This call blocks until Alipay returns, which is why it runs on the new thread. The
            // true argument asks the SDK to show its own loading view.
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            // Null when the result map has no resultStatus; TextUtils.equals takes null, so such a
            // result posts PAY_FAIL.
            final String status = result.get("resultStatus");
            main.post(() -> {
                // 9000 paid, 6001 left by the user; anything else failed.
                if (TextUtils.equals(status, "9000")) {
                    RxBus.get().post(Constant.SubmitOrder.PAY_SUCCESS);
                } else if (TextUtils.equals(status, "6001")) {
                    RxBus.get().post(Constant.SubmitOrder.PAY_CANCEL);
                } else {
                    RxBus.get().post(Constant.SubmitOrder.PAY_FAIL);
                }
            });
        }).start();
    }

    /**
     * Builds the order string of a recharge from its fields and hands it to payV2.
     */
    public void getOrderInfo(String subject, String totalAmount, String passbackParams, String body, String outTradeNo) {
        // Each value is inserted unescaped into the JSON, so a value must not hold a double quote
        // or a backslash.
        payV2("biz_content={\"subject\":\"" + subject + "\",\"total_amount\":\"" + totalAmount
                + "\",\"passback_params\":\"" + passbackParams + "\",\"body\":\"" + body
                + "\",\"out_trade_no\":\"" + outTradeNo + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}");
    }
}
