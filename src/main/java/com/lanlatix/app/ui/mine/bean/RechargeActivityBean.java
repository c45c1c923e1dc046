/*
 * One recharge option: an id plus amount and give_amount kept as text, which callers parse before
 * any sums. Unset fields read 0 or null.
 */
package com.lanlatix.app.ui.mine.bean;

/**
 * A server answer read by the screens.
 */
public class RechargeActivityBean {

    private int id;
    private String amount;
    private String give_amount;

    public int getId() {
        return id;
    }

    public String getAmount() {
        return amount;
    }

    public String getGive_amount() {
        return give_amount;
    }
}
