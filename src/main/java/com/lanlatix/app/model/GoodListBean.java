/*
 * Holds one page of goods rows together with its paging counters. Rows name the goods goods_name
 * rather than name, and prices are strings.
 */
package com.lanlatix.app.model;

import java.util.List;

/**
 * A server answer read by the screens: one page of goods of a category (goodslist) or of a
 * brand's recommendations.
 */
public class GoodListBean {

    /**
     * current_page and last_page tell whether more pages exist. Page 2 of 3 leaves one more to
     * load, and equal values mean this is the last page.
     */
    private int current_page;
    private int last_page;
    private int total;
    private List<DataBean> data;

    public int getCurrent_page() {
        return current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String goods_name;
        private String cover_image;
        private String price;
        private String supplier_name;
        /**
         * Each row carries category_image beside its own cover_image.
         */
        private String category_image;

        public int getId() {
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

        public String getSupplier_name() {
            return supplier_name;
        }

        public String getCategory_image() {
            return category_image;
        }
    }
}
