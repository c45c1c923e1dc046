/*
 * Holds one goods line of an order: ids, name and picture, the chosen configuration, current and
 * original price, quantity, deposit and deposit reduction, and a refund mark. Because it is
 * Serializable, the whole object can travel as an intent extra, and every field's type must stay
 * serializable for that to keep working. Only goods_id, goods_name, cover_image and is_refund have
 * setters.
 */
package com.lanlatix.app.model;

import java.io.Serializable;

/**
 * One goods line of an order in the order lists; travels to the review screen as an extra.
 */
public class GoodsInfoBean implements Serializable {

    private int goods_id;
    private String goods_name;
    private String cover_image;
    /**
     * The refund mark is text, not a boolean, so callers compare its string value.
     */
    private String is_refund;
    private String config_id;
    private String order_goods_id;
    private String config_name;
    /**
     * Money and quantity fields from here on are strings, so any arithmetic must parse them first.
     */
    private String price;
    private String origin_goods_price;
    private String goods_num;
    private String deposit;
    private String deposit_reduction;

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getCover_image() {
        return cover_image;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public String getIs_refund() {
        return is_refund;
    }

    public void setIs_refund(String is_refund) {
        this.is_refund = is_refund;
    }

    public String getConfig_id() {
        return config_id;
    }

    public String getOrder_goods_id() {
        return order_goods_id;
    }

    public String getConfig_name() {
        return config_name;
    }

    public String getPrice() {
        return price;
    }

    public String getOrigin_goods_price() {
        return origin_goods_price;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public String getDeposit() {
        return deposit;
    }

    public String getDeposit_reduction() {
        return deposit_reduction;
    }
}
