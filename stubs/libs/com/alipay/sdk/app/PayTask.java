// Plain stand-in for the Alipay SDK's PayTask (the billing service cannot be had): no payment is
// made; payV2 answers with the result status last set by setAnswer, "6001" (cancelled by the
// user) unless a test sets another ("9000" paid, "4000" failed). The order strings it was given
// are kept, so they can be read back.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class PayTask {

    private static volatile String answer = "6001";
    private static final List<String> orders = new CopyOnWriteArrayList<>();

    public PayTask(Activity activity) {
    }

    public static void setAnswer(String resultStatus) {
        answer = resultStatus;
    }

    public static List<String> orders() {
        return orders;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        orders.add(orderInfo);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", answer);
        // Always empty in this stub, while the real SDK fills result with the payment response
        // after a successful payment.
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
