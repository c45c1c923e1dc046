/*
 * Holds a renewal order result: an integer start time, the new order's id as a string, and an
 * integer code.
 */
package com.lanlatix.app.ui.consumer.bean;

public class PcRenewOrderBean {

    private int start_time;
    private String new_order_id;
    private int code;

    public int getStart_time() {
        return start_time;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public String getNew_order_id() {
        return new_order_id;
    }

    public void setNew_order_id(String new_order_id) {
        this.new_order_id = new_order_id;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
