package com.lanlatix.app.model;

/**
 * One earlier search of this device.
 */
public class HistorySearchBean {

    /**
     * The only field; null if the answer omits it.
     */
    private String search_content;

    public String getSearch_content() {
        return search_content;
    }
}
