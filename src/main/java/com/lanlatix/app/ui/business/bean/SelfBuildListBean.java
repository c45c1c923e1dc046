/*
 * Holds one row of the supplier's own-build order list. Fields are private and have getters only,
 * with no setters or constructor, so any field left unfilled reads null, or 0 for order_status.
 */
package com.lanlatix.app.ui.business.bean;

/**
 * One order the supplier built itself, in its own-build order list.
 */
public class SelfBuildListBean {

    private String id;
    private String order_number;
    private int order_status;
    private String consignee;
    private String mobile;
    /**
     * amount and create_time are kept as text, so any sum or date comparison needs the caller to
     * parse them first.
     */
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

    public String getConsignee() {
        return consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreate_time() {
        return create_time;
    }
}
