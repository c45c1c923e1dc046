/*
 * Holds a single open_url string, null until set, with a plain getter and setter.
 */
package com.lanlatix.app.model;

public class IdentityServiceModel {

    private String open_url;

    public String getOpen_url() {
        return open_url;
    }

    public void setOpen_url(String open_url) {
        this.open_url = open_url;
    }

}
