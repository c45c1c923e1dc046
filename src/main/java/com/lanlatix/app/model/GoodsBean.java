package com.lanlatix.app.model;

/**
 * A server answer read by the screens: one goods in a paged list (a supplier's goods, a category,
 * the goods search). The shop search answers its shops in the same shape: id, name in goods_name,
 * icon in cover_image, supplier_address and introduction.
 */
public class GoodsBean {

    /**
     * id is text here, unlike the int ids in GoodListBean and HomeModel.
     */
    private String id;
    private String goods_name;
    private String cover_image;
    private String price;
    private int sales_volume;
    /**
     * Both counts are ints, while price is text.
     */
    private int popularity;
    private String supplier_id;
    private String supplier_name;
    /**
     * No setters; every field comes only from the answer.
     */
    private String introduction;
    /**
     * This class's own nested type, not GoodDetailsBean's, though the fields match. It is null on
     * rows without an address.
     */
    private SupplierAddressBean supplier_address;

    public String getId() {
        return id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getCover_image() {
        return cover_image;
    }

    public String getPrice() {
        return price;
    }

    public int getSales_volume() {
        return sales_volume;
    }

    public int getPopularity() {
        return popularity;
    }

    public String getSupplier_id() {
        return supplier_id;
    }

    public String getSupplier_name() {
        return supplier_name;
    }

    public String getIntroduction() {
        return introduction;
    }

    public SupplierAddressBean getSupplier_address() {
        return supplier_address;
    }

    public static class SupplierAddressBean {
        private String name;
        private String address_details;

        public String getName() {
            return name;
        }

        public String getAddress_details() {
            return address_details;
        }
    }
}
