/*
 * Carries the single total price returned by pc_xuzuprice, kept as a string.
 */
package com.lanlatix.app.ui.consumer.bean;

public class XuzuPriceBean {
    private String total_price;

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

}
