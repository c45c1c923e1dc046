/*
 * Holds one page of messages plus paging numbers. current_page and last_page tell the caller
 * whether more pages exist: for example, current_page 2 with last_page 3 means one page is left.
 */
package com.lanlatix.app.ui.mine.bean;

import java.util.List;

/**
 * A page of the user's messages of one type.
 */
public class MyNoticeBean {

    private int total;
    private int current_page;
    private int last_page;
    /**
     * data is null when absent, so callers check it before iterating.
     */
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One message; the notice details answer the same fields.
     */
    public static class DataBean {
        private String id;
        private String title;
        private String content;
        /**
         * is_read is an int flag that reads 0 when unset.
         */
        private int is_read;
        private String create_time;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public int getIs_read() {
            return is_read;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
