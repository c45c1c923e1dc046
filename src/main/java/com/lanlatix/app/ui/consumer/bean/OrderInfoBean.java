/*
 * Holds one order's details as read-only values: ids, three int states, delivery contact, amount
 * and tracking number.
 */
package com.lanlatix.app.ui.consumer.bean;

/**
 * An order's details as the order info calls answer them.
 */
public class OrderInfoBean {

    private String id;
    private String order_number;
    /**
     * order_status, refund_status and back_status are separate ints, each 0 when no value was set.
     */
    private int order_status;
    private int refund_status;
    private int back_status;
    private String consignee;
    private String mobile;
    private String address;
    private String amount;
    /**
     * tracking_no is text and stays null when the order has none.
     */
    private String tracking_no;

    public String getId() {
        return id;
    }

    public String getOrder_number() {
        return order_number;
    }

    public int getOrder_status() {
        return order_status;
    }

    public int getRefund_status() {
        return refund_status;
    }

    public int getBack_status() {
        return back_status;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getAmount() {
        return amount;
    }

    public String getTracking_no() {
        return tracking_no;
    }
}
