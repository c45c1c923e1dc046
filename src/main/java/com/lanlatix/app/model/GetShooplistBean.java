/*
 * Wraps the shops of one search answer under data. Each row carries only a name, an address and an
 * introduction as text, read through getters, and has no id.
 */
package com.lanlatix.app.model;

import java.util.List;

/**
 * A page of shops found by a shop search.
 */
public class GetShooplistBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String address;
        private String introduction;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getIntroduction() {
            return introduction;
        }
    }
}
