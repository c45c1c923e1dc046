package com.lanlatix.app.ui.shopcar.bean;

/**
 * The order tosubmitOrder created: its id and the amount to pay.
 */
public class ToSubmitOrderBean {

    private String id;
    /**
     * The amount is text; parse it before doing any arithmetic with it.
     */
    private String amount;

    public String getId() {
        return id;
    }

    public String getAmount() {
        return amount;
    }
}
