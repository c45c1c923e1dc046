/*
 * Holds one row of the supplier's order list. Fields are private and have getters only, so an
 * unfilled string reads null and an unfilled status reads 0.
 */
package com.lanlatix.app.ui.business.bean;

/**
 * One order in the supplier's order list.
 */
public class SupplierOrderListBean {

    private String id;
    private String order_number;
    private int order_status;
    /**
     * refund_status is an int separate from order_status, so a row's refund state is read on its
     * own and not folded into the order state.
     */
    private int refund_status;
    private String consignee;
    private String amount;
    private String create_time;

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

    public String getConsignee() {
        return consignee;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreate_time() {
        return create_time;
    }
}
