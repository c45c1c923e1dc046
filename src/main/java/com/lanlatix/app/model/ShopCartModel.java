/*
 * Holds the cart grouped by supplier: getData returns one DataBean per supplier, and each DataBean
 * holds its GoodsInfoBean lines. Server fields are read-only, and the only setters are for the two
 * choose flags, one per supplier and one per line. The class never links the two flags, so the
 * screen must keep them in step itself.
 */
package com.lanlatix.app.model;

import java.util.List;

/**
 * The cart as getShopCartList answers it: one entry per supplier with that supplier's cart goods.
 * The choose flags are the screen's own and never come from the server.
 */
public class ShopCartModel {

    /**
     * Null when the answer has no data array; check it before looping.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int supplier_id;
        private String name;
        private String address_details;
        /**
         * Setting this does not touch the lines' choose flags. Ticking a supplier with three lines
         * means calling setChoose(true) on each of the three, and clearing one line should clear
         * this flag as well.
         */
        private boolean store_isChoose;
        private List<GoodsInfoBean> goods_info;

        public int getSupplier_id() {
            return supplier_id;
        }

        public String getName() {
            return name;
        }

        public String getAddress_details() {
            return address_details;
        }

        public boolean isStore_isChoose() {
            return store_isChoose;
        }

        public void setStore_isChoose(boolean store_isChoose) {
            this.store_isChoose = store_isChoose;
        }

        public List<GoodsInfoBean> getGoods_info() {
            return goods_info;
        }

        /**
         * One cart line: id is the cart line, config_id the chosen spec of the goods.
         */
        public static class GoodsInfoBean {

            /**
             * id names the cart line, so it is the value to act on for that line, while goods_id
             * and config_id name the product and its spec.
             */
            private int id;
            private int goods_id;
            private int config_id;
            /**
             * Repeats the enclosing DataBean's supplier_id; nothing checks that the two are equal.
             */
            private int supplier_id;
            private String goods_name;
            private String cover_image;
            /**
             * Price is text while goods_num is an int. A line total needs parsing first, for
             * example "12.50" and 3 give 37.50.
             */
            private String goods_price;
            private String config_name;
            private int goods_num;
            private boolean choose;

            public int getId() {
                return id;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public int getConfig_id() {
                return config_id;
            }

            public int getSupplier_id() {
                return supplier_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getCover_image() {
                return cover_image;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getConfig_name() {
                return config_name;
            }

            public int getGoods_num() {
                return goods_num;
            }

            public boolean isChoose() {
                return choose;
            }

            public void setChoose(boolean choose) {
                this.choose = choose;
            }
        }
    }
}
