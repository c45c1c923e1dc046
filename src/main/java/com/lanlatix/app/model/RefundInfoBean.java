/*
 * Holds the read-only refund state of one goods line: the order and order-goods ids, the requested
 * amount and reason, and an int refund code.
 */
package com.lanlatix.app.model;

/**
 * The refund of one goods line of an order.
 */
public class RefundInfoBean {

    /**
     * Both ids are Strings here, but ints in OrderInfoModel.GoodsInfoBean; convert before
     * matching.
     */
    private String order_id;
    private String order_goods_id;
    private String apply_refund_amount;
    private String apply_refund_reason;
    private int is_refund;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_goods_id() {
        return order_goods_id;
    }

    public String getApply_refund_amount() {
        return apply_refund_amount;
    }

    public String getApply_refund_reason() {
        return apply_refund_reason;
    }

    public int getIs_refund() {
        return is_refund;
    }
}
