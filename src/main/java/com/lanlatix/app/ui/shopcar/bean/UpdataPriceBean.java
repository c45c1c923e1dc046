/*
 * Carries the price figures that ShopCarService.getUpdatePrice returns inside a ResponseBean, plus
 * an optional nested coupon. Most amounts are kept as String, so callers must parse them before
 * doing arithmetic. Only order_weight is a double and first_order a boolean, and these take their
 * Java defaults when a value is absent.
 */
package com.lanlatix.app.ui.shopcar.bean;

public class UpdataPriceBean {

    /**
     * Defaults to 0.0, so a missing weight cannot be told apart from a real zero.
     */
    private double order_weight;
    private String user_unused_line;
    /**
     * Held as text. For example, new BigDecimal("12.50") gives an exact amount, while parsing a
     * null value would throw.
     */
    private String order_total_payment;
    private String order_total_rent;
    private String order_total_deposit;
    private String order_subtract_deposit;
    private String day_num;
    /**
     * Defaults to false when the response leaves it out.
     */
    private boolean first_order;
    /**
     * Paired with first_order. It is a String, so a reader should check first_order before parsing
     * it.
     */
    private String first_order_subtract_money;
    /**
     * Null unless a coupon is present, so check for null before reading any of its fields.
     */
    private CouponInfoBean coupon_info;

    private String order_freight;
    private String order_products_rent;


    /**
     * Returns the day count as text. A caller needing a number must parse it, for example
     * Integer.parseInt("3") gives 3.
     */
    public String getDay_num() {
        return day_num;
    }

    public void setDay_num(String day_num) {
        this.day_num = day_num;
    }

    /**
     * An ordinary instance field despite sitting among the accessors; it is read and written by
     * getDistance and setDistance.
     */
    private String distance;

    /**
     * Uses the is prefix because the field is a primitive boolean, so it never returns null.
     */
    public boolean isFirst_order() {
        return first_order;
    }

    public void setFirst_order(boolean first_order) {
        this.first_order = first_order;
    }

    public String getFirst_order_subtract_money() {
        return first_order_subtract_money;
    }

    public void setFirst_order_subtract_money(String first_order_subtract_money) {
        this.first_order_subtract_money = first_order_subtract_money;
    }

    public String getOrder_subtract_deposit() {
        return order_subtract_deposit;
    }

    public void setOrder_subtract_deposit(String order_subtract_deposit) {
        this.order_subtract_deposit = order_subtract_deposit;
    }

    public String getOrder_total_payment() {
        return order_total_payment;
    }

    public void setOrder_total_payment(String order_total_payment) {
        this.order_total_payment = order_total_payment;
    }

    public String getOrder_total_rent() {
        return order_total_rent;
    }

    public void setOrder_total_rent(String order_total_rent) {
        this.order_total_rent = order_total_rent;
    }

    public String getOrder_total_deposit() {
        return order_total_deposit;
    }

    public void setOrder_total_deposit(String order_total_deposit) {
        this.order_total_deposit = order_total_deposit;
    }

    public String getUser_unused_line() {
        return user_unused_line;
    }

    public void setUser_unused_line(String user_unused_line) {
        this.user_unused_line = user_unused_line;
    }

    /**
     * Returns a primitive, so it never returns null; an absent value reads as 0.0.
     */
    public double getOrder_weight() {
        return order_weight;
    }

    public void setOrder_weight(double order_weight) {
        this.order_weight = order_weight;
    }

    /**
     * May return null; callers must guard before calling any CouponInfoBean getter.
     */
    public CouponInfoBean getCoupon_info() {
        return coupon_info;
    }

    public void setCoupon_info(CouponInfoBean coupon_info) {
        this.coupon_info = coupon_info;
    }

    /**
     * Freight is text, like the other amounts, and is null when absent.
     */
    public String getOrder_freight() {
        return order_freight;
    }

    public void setOrder_freight(String order_freight) {
        this.order_freight = order_freight;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getOrder_products_rent() {
        return order_products_rent;
    }

    public void setOrder_products_rent(String order_products_rent) {
        this.order_products_rent = order_products_rent;
    }

    /**
     * Describes the coupon applied to the priced order. Its int fields default to 0 and its String
     * fields to null when a value is not supplied.
     */
    public static class CouponInfoBean {


        /**
         * id : 2
         * coupon_id : 1
         * user_id : 65
         * order_id : 0
         * use_time :
         * create_time : 1516280003
         * coupon_name : 满400元减100元优惠券
         * give_type : 1
         * coupon_amount : 100
         * use_condition : 400
         * start_time : 1516204800
         * end_time : 1516464000
         * use_scope : 1
         * use_status : 1
         * use_number : 1
         * nickname :
         * mobile :
         */

        private int id;
        private int coupon_id;
        private int user_id;
        private int order_id;
        private String use_time;
        private String create_time;
        private String coupon_name;
        private int give_type;
        /**
         * Text, while use_condition below is an int. Comparing the two, for example an amount of
         * "100" against a condition of 400, needs Integer.parseInt on this value first.
         */
        private String coupon_amount;
        /**
         * Primitive int, so a missing threshold reads as 0.
         */
        private int use_condition;
        /**
         * Kept as text even though the existing sample shows digits, so any ordering or range
         * check must parse it first.
         */
        private String start_time;
        private String end_time;
        private int use_scope;
        /**
         * Defaults to 0, which cannot be told apart from an explicit 0 sent by the server.
         */
        private int use_status;
        private int use_number;
        private String nickname;
        private String mobile;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(int coupon_id) {
            this.coupon_id = coupon_id;
        }

        public int getUse_status() {
            return use_status;
        }

        public void setUse_status(int use_status) {
            this.use_status = use_status;
        }

        public int getUse_number() {
            return use_number;
        }

        public void setUse_number(int use_number) {
            this.use_number = use_number;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public String getUse_time() {
            return use_time;
        }

        public void setUse_time(String use_time) {
            this.use_time = use_time;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getCoupon_name() {
            return coupon_name;
        }

        public void setCoupon_name(String coupon_name) {
            this.coupon_name = coupon_name;
        }

        public int getGive_type() {
            return give_type;
        }

        public void setGive_type(int give_type) {
            this.give_type = give_type;
        }

        /**
         * Returns the amount as text, or null when absent.
         */
        public String getCoupon_amount() {
            return coupon_amount;
        }

        public void setCoupon_amount(String coupon_amount) {
            this.coupon_amount = coupon_amount;
        }

        /**
         * Never null; returns 0 when no threshold was supplied.
         */
        public int getUse_condition() {
            return use_condition;
        }

        public void setUse_condition(int use_condition) {
            this.use_condition = use_condition;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public int getUse_scope() {
            return use_scope;
        }

        public void setUse_scope(int use_scope) {
            this.use_scope = use_scope;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        /**
         * Returns null when the response gives no mobile value.
         */
        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
