/*
 * Holds one coupon as parsed: an id, a usable flag, a name, an amount, a use condition code, and a
 * validity window given as start and end strings. Every field has only a getter.
 */
package com.lanlatix.app.model;

/**
 * A server answer read by the screens.
 */
public class CouponModel {

    private int id;
    private boolean is_useable;
    private String coupon_name;
    /**
     * The amount is text, so any sum or comparison must parse it first.
     */
    private String coupon_amount;
    private int use_condition;
    private String start_time;
    private String end_time;

    public int getId() {
        return id;
    }

    public boolean isIs_useable() {
        return is_useable;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public String getCoupon_amount() {
        return coupon_amount;
    }

    public int getUse_condition() {
        return use_condition;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }
}
