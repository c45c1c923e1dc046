/*
 * Puts each section of one goods' detail answer in its own type: configurations as
 * GoodsConfigBeanX rows, shipping as ShippingTypeEntity rows, comments as a GoodsCommentModel
 * page, and recommendations and supplier data as nested beans. Every field has only a getter, so
 * the object stays as parsed. Prices throughout are strings.
 */
package com.lanlatix.app.model;

import java.util.List;

/**
 * A server answer read by the screens: one goods with its pictures, configurations, shipping
 * types, first comments, recommended goods and its supplier (getSupplierGoodsDetails).
 */
public class GoodDetailsBean {

    private int id;
    private String name;
    private String cover_image;
    /**
     * This price and each configuration's price are separate strings, and nothing here links them.
     * A screen showing a chosen configuration must read that row's price.
     */
    private String price;
    private int sales_volume;
    /**
     * supplier_id is a string while id is an int, so compare each one only with ids of the same
     * type.
     */
    private String supplier_id;
    private boolean favorite_status;
    private String goods_info;
    private List<String> image_arr;
    private List<GoodsConfigBeanX> goods_config;
    private List<ShippingTypeEntity> goods_shipping;
    /**
     * Reuses GoodsCommentModel, so the embedded comments also carry current_page, last_page and
     * total.
     */
    private GoodsCommentModel goods_comment;
    /**
     * Resolves to the nested GoodsRecommendBean below, not to the package's top-level class of
     * that name, because a member type shadows it. Its rows are DataBeanX.
     */
    private GoodsRecommendBean goods_recommend;
    private SupplierDetailsBean supplier_details;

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

    public int getSales_volume() {
        return sales_volume;
    }

    public String getSupplier_id() {
        return supplier_id;
    }

    public boolean isFavorite_status() {
        return favorite_status;
    }

    public String getGoods_info() {
        return goods_info;
    }

    public List<String> getImage_arr() {
        return image_arr;
    }

    public List<GoodsConfigBeanX> getGoods_config() {
        return goods_config;
    }

    public List<ShippingTypeEntity> getGoods_shipping() {
        return goods_shipping;
    }

    public GoodsCommentModel getGoods_comment() {
        return goods_comment;
    }

    public GoodsRecommendBean getGoods_recommend() {
        return goods_recommend;
    }

    public SupplierDetailsBean getSupplier_details() {
        return supplier_details;
    }

    /**
     * goods_id and config_id together identify one configuration choice, and each choice has its
     * own price text.
     */
    public static class GoodsConfigBeanX {
        private int goods_id;
        private int config_id;
        private String config_name;
        private String price;

        public int getGoods_id() {
            return goods_id;
        }

        public int getConfig_id() {
            return config_id;
        }

        public String getConfig_name() {
            return config_name;
        }

        public String getPrice() {
            return price;
        }
    }

    public static class GoodsRecommendBean {
        private List<DataBeanX> data;

        public List<DataBeanX> getData() {
            return data;
        }

        public static class DataBeanX {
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
    }

    /**
     * The supplier's address is its own nested type. It is separate from
     * GoodsBean.SupplierAddressBean even though the fields match.
     */
    public static class SupplierDetailsBean {
        private String common_problem;
        private SupplierAddressBean supplier_address;

        public String getCommon_problem() {
            return common_problem;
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
}
