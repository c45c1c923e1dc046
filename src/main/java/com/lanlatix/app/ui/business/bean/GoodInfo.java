/*
 * Holds one goods line of a supplier-built order and sets all four fields only in its constructor,
 * so an instance does not change once built.
 */
package com.lanlatix.app.ui.business.bean;

import com.google.gson.annotations.Expose;

/**
 * One goods line of a supplier-built order, written into goods_info; only the exposed fields are
 * sent.
 */
public class GoodInfo {

    @Expose
    private String goods_id;
    @Expose
    private String config_id;
    /**
     * The count is an int while the ids and the price are Strings.
     */
    @Expose
    private int goods_num;
    @Expose
    private String goods_price;

    public GoodInfo(String goods_id, String config_id, int goods_num, String goods_price) {
        this.goods_id = goods_id;
        this.config_id = config_id;
        this.goods_num = goods_num;
        this.goods_price = goods_price;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getConfig_id() {
        return config_id;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public String getGoods_price() {
        return goods_price;
    }
}
