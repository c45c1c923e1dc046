package com.lanlatix.app.model;

/**
 * A server answer read by the screens.
 */
public class AboutModel {

    /**
     * No setter, so the value comes only from the parsed answer. It stays null if the answer omits
     * it.
     */
    private String mobile;

    public String getMobile() {
        return mobile;
    }
}
