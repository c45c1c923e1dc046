/*
 * Holds one rental order as read-only fields: status codes, the consignee and address, the rental
 * period, the money breakdown, the supplier's address and a list of goods lines. Only the nested
 * GoodsInfoBean implements Serializable, so a single goods line can be put into an Intent or
 * Bundle, but the whole order and its supplier address cannot. Money, dates and several status
 * values arrive as Strings, so callers parse or compare them as text.
 */
package com.lanlatix.app.model;

import java.io.Serializable;
import java.util.List;

/**
 * A server answer read by the screens.
 */
public class OrderInfoModel {

    private int id;
    /**
     * A second int id beside id; the class puts no relation between the two.
     */
    private int pid;
    private int first_order;
    /**
     * order_status is an int, but the three status fields below are Strings, so those must be
     * compared as text, for example "1".equals(getRefund_status()), never with ==.
     */
    private int order_status;
    private String order_no;
    private String create_time;
    private String comment_status;
    private String refund_status;
    private String back_status;
    private String consignee;
    private String mobile;
    private String address;
    private String message;
    private String start_time;
    private String end_time;
    private String rent_day;
    /**
     * A String here, although InvoiceRecordDetailsModel stores its shipping_type as an int;
     * convert before comparing values across the two.
     */
    private String shipping_type;
    /**
     * All money fields from here to amount are decimal text. Use BigDecimal or Double.parseDouble
     * before arithmetic, and expect null or an empty string to make parsing throw.
     */
    private String freight;
    private String total_rent;
    private String deposit;
    private String goods_deposit;
    private String credit_line;
    private String coupon_amount;
    private String amount;
    /**
     * Null when the order has no supplier address object; check it before calling its getters.
     */
    private SupplierAddressBean supplier_address;
    /**
     * Null when the answer has no goods array, so check it before looping or taking size().
     */
    private List<GoodsInfoBean> goods_info;

    public int getId() {
        return id;
    }

    public int getPid() {
        return pid;
    }

    public int getFirst_order() {
        return first_order;
    }

    public int getOrder_status() {
        return order_status;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getComment_status() {
        return comment_status;
    }

    public String getRefund_status() {
        return refund_status;
    }

    public String getBack_status() {
        return back_status;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getMessage() {
        return message;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getRent_day() {
        return rent_day;
    }

    public String getShipping_type() {
        return shipping_type;
    }

    public String getFreight() {
        return freight;
    }

    public String getTotal_rent() {
        return total_rent;
    }

    public String getDeposit() {
        return deposit;
    }

    public String getGoods_deposit() {
        return goods_deposit;
    }

    public String getCredit_line() {
        return credit_line;
    }

    public String getCoupon_amount() {
        return coupon_amount;
    }

    public String getAmount() {
        return amount;
    }

    public SupplierAddressBean getSupplier_address() {
        return supplier_address;
    }

    public List<GoodsInfoBean> getGoods_info() {
        return goods_info;
    }

    /**
     * Not Serializable, unlike GoodsInfoBean, so it cannot travel as a Serializable extra on its
     * own.
     */
    public static class SupplierAddressBean {
        private String name;
        private String address;
        private String mobile;
        private String supplier_admin_phone;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getMobile() {
            return mobile;
        }

        public String getSupplier_admin_phone() {
            return supplier_admin_phone;
        }
    }

    /**
     * One goods line of the order; travels to the refund screens as an extra.
     */
    public static class GoodsInfoBean implements Serializable {
        /**
         * Five ids follow: the line's own id, its order, the order-goods row, the goods item and
         * the chosen config. Refund requests use order_goods_id, which RefundInfoBean holds as a
         * String, so convert with String.valueOf before matching.
         */
        private int id;
        private int order_id;
        private int order_goods_id;
        private int goods_id;
        private int config_id;
        /**
         * An int refund code for this line; RefundInfoBean also carries an is_refund for the same
         * line.
         */
        private int is_refund;
        private String goods_name;
        private String cover_image;
        private String config_name;
        /**
         * goods_num is text here, while ShopCartModel and GoodInfo hold it as an int; use
         * Integer.parseInt before doing any maths with it.
         */
        private String goods_num;
        private String goods_price;
        private String origin_goods_price;
        private String amount;
        private String deposit;
        private String deposit_reduction;
        private String apply_refund_amount;
        private String apply_refund_reason;

        public int getId() {
            return id;
        }

        public int getOrder_id() {
            return order_id;
        }

        public int getOrder_goods_id() {
            return order_goods_id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public int getConfig_id() {
            return config_id;
        }

        public int getIs_refund() {
            return is_refund;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getCover_image() {
            return cover_image;
        }

        public String getConfig_name() {
            return config_name;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getOrigin_goods_price() {
            return origin_goods_price;
        }

        public String getAmount() {
            return amount;
        }

        public String getDeposit() {
            return deposit;
        }

        public String getDeposit_reduction() {
            return deposit_reduction;
        }

        public String getApply_refund_amount() {
            return apply_refund_amount;
        }

        public String getApply_refund_reason() {
            return apply_refund_reason;
        }
    }
}
