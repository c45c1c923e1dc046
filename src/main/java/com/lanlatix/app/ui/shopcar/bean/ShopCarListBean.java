/*
 * Plain holder for one cart line, read through getters only; nothing here assigns the fields, so
 * any left unset stay null, or 0 for the count.
 */
package com.lanlatix.app.ui.shopcar.bean;

/**
 * One line of the user's cart.
 */
public class ShopCarListBean {

    private String id;
    private String goods_id;
    private String goods_name;
    private String config_name;
    /**
     * The quantity is an int, unlike the price, which stays text for callers to parse.
     */
    private int num;
    private String price;

    public String getId() {
        return id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getConfig_name() {
        return config_name;
    }

    public int getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }
}
