/*
 * Plain holder for one shipping address: its id, consignee, mobile number, city name and address
 * text, all strings read through getters; nothing in the class ever assigns them.
 */
package com.lanlatix.app.ui.shopcar.bean;

/**
 * One shipping address of the user.
 */
public class ShippingAddressBean {

    private String id;
    private String consignee;
    private String mobile;
    private String city_name;
    private String address;

    public String getId() {
        return id;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getAddress() {
        return address;
    }
}
