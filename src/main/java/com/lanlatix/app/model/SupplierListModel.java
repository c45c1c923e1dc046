/*
 * Holds one supplier row of a city list as read-only fields: id, name, icon, introduction and a
 * nested address holding only the address text.
 */
package com.lanlatix.app.model;

/**
 * A supplier (shop) of a city's supplier list.
 */
public class SupplierListModel {

    private int id;
    private String name;
    private String icon_image;
    private String introduction;
    private SupplierAddressBean supplier_address;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon_image() {
        return icon_image;
    }

    public String getIntroduction() {
        return introduction;
    }

    public SupplierAddressBean getSupplier_address() {
        return supplier_address;
    }

    /**
     * This class is not the SupplierAddressBean of OrderInfoModel, even though the names match,
     * and it carries only address_details.
     */
    public static class SupplierAddressBean {
        private String address_details;

        public String getAddress_details() {
            return address_details;
        }
    }
}
