// Stand-in for the Zhima (Alipay) certification SDK ZMCertification (no Maven coordinate): only the members this app calls.
package com.zmxy;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

/**
 * The certification service cannot be had here, so every started certification ends, on the next
 * main-loop turn, as cancelled and not passed with {@link #CODE_SERVICE_UNAVAILABLE}.
 */
public class ZMCertification {

    /** Result code used when the certification service is not available. */
    public static final int CODE_SERVICE_UNAVAILABLE = 2;

    private static ZMCertification instance;
    private ZMCertificationListener listener;

    private ZMCertification() {
    }

    public static synchronized ZMCertification getInstance() {
        if (instance == null) {
            instance = new ZMCertification();
        }
        return instance;
    }

    public void setZMCertificationListener(ZMCertificationListener listener) {
        this.listener = listener;
    }

    public void startCertification(Activity activity, String bizNo, String merchantId, Map<String, String> extParams) {
        final ZMCertificationListener target = listener;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onFinish(true, false, CODE_SERVICE_UNAVAILABLE);
            }
        });
    }
}
