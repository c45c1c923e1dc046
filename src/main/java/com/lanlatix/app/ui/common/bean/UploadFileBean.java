package com.lanlatix.app.ui.common.bean;

/**
 * A server answer read by the screens.
 */
public class UploadFileBean {

    private String key;

    public String getKey() {
        return key;
    }
}
