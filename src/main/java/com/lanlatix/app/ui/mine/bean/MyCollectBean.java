/*
 * Only the DataBean type is declared here. One DataBean carries both the goods fields and the shop
 * fields, and each favourites adapter reads just the fields it shows.
 */
package com.lanlatix.app.ui.mine.bean;

/**
 * A server answer read by the screens: the user's favourites (getUserFavorList), goods
 * (favor_type 0) or shops (favor_type 1), one DataBean each.
 */
public class MyCollectBean {

    /**
     * Fields that are not filled read null or 0, so a shop entry's goods fields stay empty and the
     * reverse. supplier_name is read by both adapters.
     */
    public static class DataBean {
        private int id;
        private int goods_id;
        private String goods_name;
        private String cover_image;
        /**
         * price is text and is concatenated into the goods row exactly as received.
         */
        private String price;
        private String supplier_id;
        private String supplier_name;
        private String icon_image;
        private String address;

        public int getId() {
            return id;
        }

        public int getGoods_id() {
            return goods_id;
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

        public String getSupplier_id() {
            return supplier_id;
        }

        public String getSupplier_name() {
            return supplier_name;
        }

        public String getIcon_image() {
            return icon_image;
        }

        public String getAddress() {
            return address;
        }
    }
}
