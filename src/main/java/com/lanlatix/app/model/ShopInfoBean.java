/*
 * Holds one shop's display data and cart figures: text fields, a favor_status int, two cart counts
 * and a list of cart entry ids, with plain accessors that store and return values unchanged.
 */
package com.lanlatix.app.model;

import java.util.List;

public class ShopInfoBean {

    private String name;
    private String icon_image;
    private String address;
    private String open_time;
    private int favor_status;
    /**
     * cart_total_num and cart_supplier_num are separate stored ints; neither is derived from the
     * other or from the size of cart_info_id.
     */
    private int cart_total_num;
    private int cart_supplier_num;
    private String introduction;
    /**
     * city_id is a String here, while AccountModel keeps its city_id as Object, so comparing the
     * two needs a type check or a conversion.
     */
    private String city_id;
    /**
     * The list is returned by reference and may be null, and changes made through the returned
     * list affect this object.
     */
    private List<String> cart_info_id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon_image() {
        return icon_image;
    }

    public void setIcon_image(String icon_image) {
        this.icon_image = icon_image;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOpen_time() {
        return open_time;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public int getFavor_status() {
        return favor_status;
    }

    public void setFavor_status(int favor_status) {
        this.favor_status = favor_status;
    }

    public int getCart_total_num() {
        return cart_total_num;
    }

    public void setCart_total_num(int cart_total_num) {
        this.cart_total_num = cart_total_num;
    }

    public int getCart_supplier_num() {
        return cart_supplier_num;
    }

    public void setCart_supplier_num(int cart_supplier_num) {
        this.cart_supplier_num = cart_supplier_num;
    }

    public List<String> getCart_info_id() {
        return cart_info_id;
    }

    public void setCart_info_id(List<String> cart_info_id) {
        this.cart_info_id = cart_info_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
