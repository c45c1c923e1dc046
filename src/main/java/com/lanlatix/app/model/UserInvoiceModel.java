/*
 * Holds one payment record that can be invoiced: id, time, amount, a record text, the payment
 * method and the goods names. The class and its nested goods bean are Serializable, so a ticked
 * list can be passed between screens.
 */
package com.lanlatix.app.model;

import java.io.Serializable;
import java.util.List;

/**
 * A server answer read by the screens.
 */
public class UserInvoiceModel implements Serializable {

    /**
     * A boxed Integer, so it can be null; unboxing it into an int, for example int x = getId(),
     * then throws NullPointerException.
     */
    private Integer id;
    private String create_time;
    /**
     * Decimal text; to total the ticked rows, parse each amount, for example "10.00" plus "5.50"
     * gives 15.50.
     */
    private String invoice_amount;
    private String record;
    private int pay_method;
    private List<GoodsInfoBean> goods_info;
    /** Set on the device when the row is ticked; the server does not send it. */
    private boolean is_seletor;

    public Integer getId() {
        return id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getInvoice_amount() {
        return invoice_amount;
    }

    public String getRecord() {
        return record;
    }

    public int getPay_method() {
        return pay_method;
    }

    public List<GoodsInfoBean> getGoods_info() {
        return goods_info;
    }

    public boolean isIs_seletor() {
        return is_seletor;
    }

    public void setIs_seletor(boolean is_seletor) {
        this.is_seletor = is_seletor;
    }

    /**
     * Must stay Serializable for the outer object to serialize while goods_info holds elements.
     */
    public static class GoodsInfoBean implements Serializable {
        private String goods_name;

        public String getGoods_name() {
            return goods_name;
        }
    }
}
