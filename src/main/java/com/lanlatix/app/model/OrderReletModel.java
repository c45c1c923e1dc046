/*
 * Holds the quote for extending (reletting) an order: the coupon, the new rent total and dates,
 * the payment due, the supplier name and the goods lines. All of it is read-only. Its nested types
 * are separate classes from the like-named ones in OrderInfoModel, so they cannot be assigned to
 * each other.
 */
package com.lanlatix.app.model;

import java.util.List;

/**
 * A server answer read by the screens.
 */
public class OrderReletModel {

    /**
     * coupon_id is a String, while coupon_info.id is an int; convert one before comparing them.
     */
    private String coupon_id;
    private CouponInfoBean coupon_info;
    private String total_rent;
    private String end_time;
    private String relet_time;
    private String relet_day;
    /**
     * total_payment and total_rent are decimal text; parse them before doing arithmetic.
     */
    private String total_payment;
    private OrderInfoBean order_info;
    private List<GoodsInfoBeanX> goods_info;

    public String getCoupon_id() {
        return coupon_id;
    }

    public CouponInfoBean getCoupon_info() {
        return coupon_info;
    }

    public String getTotal_rent() {
        return total_rent;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getRelet_time() {
        return relet_time;
    }

    public String getRelet_day() {
        return relet_day;
    }

    public String getTotal_payment() {
        return total_payment;
    }

    public OrderInfoBean getOrder_info() {
        return order_info;
    }

    public List<GoodsInfoBeanX> getGoods_info() {
        return goods_info;
    }

    public static class CouponInfoBean {
        private int id;
        private String coupon_amount;

        public int getId() {
            return id;
        }

        public String getCoupon_amount() {
            return coupon_amount;
        }
    }

    /**
     * The supplier name is reached through two nullable levels,
     * getOrder_info().getSupplier_address().getName(), so check each step for null.
     */
    public static class OrderInfoBean {
        private SupplierAddressBean supplier_address;

        public SupplierAddressBean getSupplier_address() {
            return supplier_address;
        }

        public static class SupplierAddressBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }

    /**
     * Each goods line of the quote; price, count and discounts are all text.
     */
    public static class GoodsInfoBeanX {
        private String cover_image;
        private String goods_name;
        private String config_name;
        private String discounts;
        private String goods_num;
        private String goods_price;

        public String getCover_image() {
            return cover_image;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getConfig_name() {
            return config_name;
        }

        public String getDiscounts() {
            return discounts;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public String getGoods_price() {
            return goods_price;
        }
    }
}
