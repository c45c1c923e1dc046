package com.lanlatix.app.model;

/**
 * A server answer read by the screens.
 */
public class CustomerServicesBean {

    /**
     * Both fields are set only from the answer; there are no setters.
     */
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
