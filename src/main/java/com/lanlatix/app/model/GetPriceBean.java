/*
 * Holds one price and configuration entry: identifiers, stock and sales counts as ints, money
 * amounts and weight as strings, and a list of PricePreferenceBean entries that pair a day value
 * with a yuan value. All accessors store and return values unchanged. The list is held by
 * reference, so changes made through the list returned by getPrice_preference are seen by this
 * object.
 */
package com.lanlatix.app.model;

import java.util.List;

public class GetPriceBean {

    private int id;
    private String config_name;
    /**
     * stock and sales_volume are ints that default to 0, and no check ties one to the other.
     */
    private int stock;
    private int sales_volume;
    /**
     * Money amounts such as deposit, relet_price, max_price, min_price, discounts and
     * price_discounts are strings; callers parse them before comparing, and nothing here keeps
     * min_price at or below max_price.
     */
    private String deposit;
    private String weight;
    /**
     * configuration_list is a single string rather than a list, so any splitting is left to the
     * caller.
     */
    private String configuration_list;
    private int status;
    private String relet_price;
    private String create_time;

    private String max_price;
    private String min_price;
    private String discounts;

    private String price_discounts;
    /**
     * Null until set, with no empty list put in its place, so callers must check for null before
     * iterating.
     */
    private List<PricePreferenceBean> price_preference;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getConfig_name() {
        return config_name;
    }

    public void setConfig_name(String config_name) {
        this.config_name = config_name;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getSales_volume() {
        return sales_volume;
    }

    public void setSales_volume(int sales_volume) {
        this.sales_volume = sales_volume;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getConfiguration_list() {
        return configuration_list;
    }

    public void setConfiguration_list(String configuration_list) {
        this.configuration_list = configuration_list;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRelet_price() {
        return relet_price;
    }

    public void setRelet_price(String relet_price) {
        this.relet_price = relet_price;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getMax_price() {
        return max_price;
    }

    public void setMax_price(String max_price) {
        this.max_price = max_price;
    }

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public String getDiscounts() {
        return discounts;
    }

    public void setDiscounts(String discounts) {
        this.discounts = discounts;
    }

    public String getPrice_discounts() {
        return price_discounts;
    }

    public void setPrice_discounts(String price_discounts) {
        this.price_discounts = price_discounts;
    }

    public List<PricePreferenceBean> getPrice_preference() {
        return price_preference;
    }

    public void setPrice_preference(List<PricePreferenceBean> price_preference) {
        this.price_preference = price_preference;
    }

    /**
     * Static nested, so it can be created without a GetPriceBean instance; day and yuan are both
     * strings and need parsing before any arithmetic.
     */
    public static class PricePreferenceBean {
        private String day;
        private String yuan;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getYuan() {
            return yuan;
        }

        public void setYuan(String yuan) {
            this.yuan = yuan;
        }
    }
}
