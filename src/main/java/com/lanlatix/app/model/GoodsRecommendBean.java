package com.lanlatix.app.model;

/**
 * A server answer read by the screens: one goods recommended beside another (goodsRecommend).
 */
public class GoodsRecommendBean {

    /**
     * The top-level type. GoodDetailsBean has a nested class of the same name that shadows this
     * one inside that file.
     */
    private int id;
    private String name;
    private String cover_image;
    private String price;
    private String supplier_name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover_image() {
        return cover_image;
    }

    public String getPrice() {
        return price;
    }

    public String getSupplier_name() {
        return supplier_name;
    }
}
