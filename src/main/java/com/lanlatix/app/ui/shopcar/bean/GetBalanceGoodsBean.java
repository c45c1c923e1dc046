/*
 * Gathers a settlement page's data in one object. goods_data lists the lines to pay for, each with
 * its config_arr entries; address_data is the delivery address; shipping_type holds the
 * ShippingTypeEntity choices. address_data is the only outer field that can be replaced, and
 * AddressDataEntity is the only type with setters. So a screen can swap or edit the delivery
 * address while the goods and times stay as received.
 */
package com.lanlatix.app.ui.shopcar.bean;

import com.lanlatix.app.model.ShippingTypeEntity;

import java.util.List;

/**
 * The goods to settle (getBalanceGoods): the chosen cart goods, the address, the lease times in
 * seconds, the shipping id in force and the shipping types on offer.
 */
public class GetBalanceGoodsBean {

    private List<GoodsDataEntity> goods_data;
    private AddressDataEntity address_data;
    /**
     * The times are kept as text, so turning them into dates needs a parse first.
     */
    private String start_time;
    private String end_time;
    private String shipping_id;
    /**
     * shipping_id and day_num are text as well and are only exposed through getters.
     */
    private String day_num;
    private List<ShippingTypeEntity> shipping_type;

    public List<GoodsDataEntity> getGoods_data() {
        return goods_data;
    }

    public AddressDataEntity getAddress_data() {
        return address_data;
    }

    /**
     * Replaces the whole address object, and getAddress_data returns the new one from then on.
     */
    public void setAddress_data(AddressDataEntity address_data) {
        this.address_data = address_data;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getShipping_id() {
        return shipping_id;
    }

    public String getDay_num() {
        return day_num;
    }

    public List<ShippingTypeEntity> getShipping_type() {
        return shipping_type;
    }

    /**
     * One goods line; id is the config id of the line, so it matches one of config_arr's ids.
     */
    public static class GoodsDataEntity {

        private int id;
        private int supplier_id;
        private String supplier_name;
        private String cover_image;
        private String name;
        /**
         * price, price_total and origin_goods_price are text. Any check that price_total equals
         * price times num needs the caller to parse them first. For example, "10.00" with num 3
         * should give "30.00".
         */
        private String price;
        private String price_total;
        private String origin_goods_price;
        private int num;
        /**
         * config_arr is null when absent. Each entry pairs an id with a config_name for display.
         */
        private List<ConfigArrBean> config_arr;

        public int getId() {
            return id;
        }

        public int getSupplier_id() {
            return supplier_id;
        }

        public String getSupplier_name() {
            return supplier_name;
        }

        public String getCover_image() {
            return cover_image;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getPrice_total() {
            return price_total;
        }

        public String getOrigin_goods_price() {
            return origin_goods_price;
        }

        public int getNum() {
            return num;
        }

        public List<ConfigArrBean> getConfig_arr() {
            return config_arr;
        }

        public static class ConfigArrBean {

            private int id;
            private String config_name;

            public int getId() {
                return id;
            }

            public String getConfig_name() {
                return config_name;
            }
        }
    }

    /**
     * The only mutable type here: every field has a setter. A screen can fill one from an address
     * it holds and pass it to setAddress_data.
     */
    public static class AddressDataEntity {

        private int id;
        private String mobile;
        private String consignee;
        private String address;
        /**
         * city_id is the only numeric place field and reads 0 when unset. The province, city and
         * district names are plain text for display.
         */
        private int city_id;
        private String city_name;
        private String district_name;
        private String province_name;

        public int getId() {
            return id;
        }

        /**
         * Changing id alone leaves the other fields unchanged. Nothing here keeps them in step, so
         * set them together with it.
         */
        public void setId(int id) {
            this.id = id;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getCity_id() {
            return city_id;
        }

        public void setCity_id(int city_id) {
            this.city_id = city_id;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getDistrict_name() {
            return district_name;
        }

        public void setDistrict_name(String district_name) {
            this.district_name = district_name;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }
    }
}
