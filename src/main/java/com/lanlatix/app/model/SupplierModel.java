/*
 * Holds a supplier's page header as fields read through getters. favor_status is the only field
 * with a setter, so after a favourite action the screen can flip it in place without fetching the
 * page again.
 */
package com.lanlatix.app.model;

/**
 * A server answer read by the screens: a supplier's shop page header (supplierDetails).
 * favor_status is 1 when the user keeps the shop as a favourite.
 */
public class SupplierModel {

    /**
     * id is a String while city_id is an int; convert before comparing it with int supplier ids
     * elsewhere.
     */
    private String id;
    private int city_id;
    private String icon_image;
    private String open_time;
    private String introduction;
    private int favor_status;
    private SupplierAddressDetailsBean supplier_address_details;

    public String getId() {
        return id;
    }

    public int getCity_id() {
        return city_id;
    }

    public String getIcon_image() {
        return icon_image;
    }

    public String getOpen_time() {
        return open_time;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getFavor_status() {
        return favor_status;
    }

    /**
     * Takes the same int codes the server sends for favor_status.
     */
    public void setFavor_status(int favor_status) {
        this.favor_status = favor_status;
    }

    public SupplierAddressDetailsBean getSupplier_address_details() {
        return supplier_address_details;
    }

    /**
     * Null when the answer has no address object; check it before reading the name or address
     * text.
     */
    public static class SupplierAddressDetailsBean {
        private String name;
        private String address_details;

        public String getName() {
            return name;
        }

        public String getAddress_details() {
            return address_details;
        }
    }
}
