/*
 * Holds sign, order_number and amount as read-only text, each null when absent. There are no
 * setters, so the values cannot be changed once filled.
 */
package com.lanlatix.app.ui.shopcar.bean;

/**
 * A server answer read by the screens.
 */
public class AlipayBean {

    private String sign;
    private String order_number;
    private String amount;

    public String getSign() {
        return sign;
    }

    public String getOrder_number() {
        return order_number;
    }

    public String getAmount() {
        return amount;
    }
}
