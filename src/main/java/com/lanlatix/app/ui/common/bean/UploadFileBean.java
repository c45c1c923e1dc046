package com.lanlatix.app.ui.common.bean;

/**
 * A server answer read by the screens.
 */
public class UploadFileBean {

    /** The stored file's key, which the later calls send back. */
    private String key;

    public String getKey() {
        return key;
    }
}
