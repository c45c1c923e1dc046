/*
 * Holds one consumer order row: its ids, four status fields, supplier, lease period, shipping,
 * price and the goods in it. Only getters exist, so unset ints read 0 and unset strings, and the
 * goods list, read null.
 */
package com.lanlatix.app.ui.consumer.bean;

import com.lanlatix.app.model.GoodsInfoBean;

import java.util.List;

/**
 * A server answer read by the screens.
 */
public class ConOrderListBean {

    private int id;
    private int pid;
    private int first_order;
    /**
     * The status fields here are strings, unlike the int statuses of OrderInfoBean, so checks
     * against them compare text with equals rather than numbers.
     */
    private String order_status;
    private String comment_status;
    private String refund_status;
    private String back_status;
    private String supplier_name;
    private String supplier_address;
    /**
     * start_time, end_time, rent_day and day_num are all text, so callers parse them before any
     * date or day arithmetic.
     */
    private String start_time;
    private String end_time;
    private String rent_day;
    private String day_num;
    private String shipping_type;
    private String freight;
    private String amount;
    /**
     * goods_info is null when absent. The getter returns this field's own list, so a caller that
     * changes the list changes this order's goods.
     */
    private List<GoodsInfoBean> goods_info;

    public int getId() {
        return id;
    }

    public int getPid() {
        return pid;
    }

    public int getFirst_order() {
        return first_order;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getComment_status() {
        return comment_status;
    }

    public String getRefund_status() {
        return refund_status;
    }

    public String getBack_status() {
        return back_status;
    }

    public String getSupplier_name() {
        return supplier_name;
    }

    public String getSupplier_address() {
        return supplier_address;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getRent_day() {
        return rent_day;
    }

    public String getDay_num() {
        return day_num;
    }

    public String getShipping_type() {
        return shipping_type;
    }

    public String getFreight() {
        return freight;
    }

    public String getAmount() {
        return amount;
    }

    public List<GoodsInfoBean> getGoods_info() {
        return goods_info;
    }
}
