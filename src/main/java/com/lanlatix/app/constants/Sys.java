/*
 * Holds app-wide constants: a loading message, the Alipay partner id, request codes for picking or
 * taking a photo, and event keys for payment success, cancel and new order.
 */
package com.lanlatix.app.constants;

public class Sys {
    /**
     * 加载中
     */
    public static final String LOADING ="加载中...";

    public static final String ALIPAY_PID = "YOUR_ALIPAY_PID";

    public static final int REQUEST_CODE_SELECT_PHOTO = 1;
    public static final int REQUEST_CODE_TAKE_PHOTO = 2;
    /**
     * 是否支付
     */
    public final static String PAY_SUCCESS = "onPaySuccess";
    /**
     * 支付取消
     */
    public final static String PAY_CANCEL = "onPayCancel";
    /**
     * 支付创建新订单
     */
    public final static String PAY_NEW_ORDER = "pay_new_order";

}
