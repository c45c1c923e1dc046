/*
 * Holds one saved delivery address: the consignee, phone, street text and the province, city and
 * district, each as an id and a name. It is Serializable, so a filled instance can be passed
 * between screens as an extra. setId is the only setter, so the id can be changed on a copy while
 * every other field keeps the value it was filled with.
 */
package com.lanlatix.app.model;

import java.io.Serializable;

/**
 * A server answer read by the screens.
 */
public class UserAddressModel implements Serializable {

    private int id;
    /**
     * An int code with no meaning set in this class; compare it with the server's values.
     */
    private int status;
    /**
     * Each area comes as an id and a name; nothing checks that the two match.
     */
    private int province_id;
    private int city_id;
    private int district_id;
    private String consignee;
    private String mobile;
    private String address;
    private String province_name;
    private String city_name;
    private String district_name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public int getProvince_id() {
        return province_id;
    }

    public int getCity_id() {
        return city_id;
    }

    public int getDistrict_id() {
        return district_id;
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

    public String getProvince_name() {
        return province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getDistrict_name() {
        return district_name;
    }
}
