package com.lanlatix.app.model;

/**
 * The upload server's answer to a file upload: the key the file is stored under.
 */
public class QiniuModel {

    /**
     * Null when the upload answer has no key; check it before using it.
     */
    private String key;

    public String getKey() {
        return key;
    }
}
