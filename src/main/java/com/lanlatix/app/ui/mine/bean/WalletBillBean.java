package com.lanlatix.app.ui.mine.bean;

import java.util.List;

/**
 * A server answer read by the screens: one page of the wallet's bill.
 */
public class WalletBillBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String record;
        /**
         * Kept as the string sent, with any sign or format as given.
         */
        private String amount;
        private String create_time;

        public String getRecord() {
            return record;
        }

        public String getAmount() {
            return amount;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
