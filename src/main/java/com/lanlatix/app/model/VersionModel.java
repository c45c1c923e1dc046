/*
 * Holds the newest version's data as read-only fields: the numeric code, the display name, the
 * change text, the compulsory flag and the download url.
 */
package com.lanlatix.app.model;

/**
 * The newest app version; is_constraint 1 makes the update compulsory.
 */
public class VersionModel {

    /**
     * Use this int for ordering versions; version_name is display text only.
     */
    private int version_code;
    private String version_name;
    private String update_content;
    private int is_constraint;
    private String url;

    public int getVersion_code() {
        return version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public String getUpdate_content() {
        return update_content;
    }

    public int getIs_constraint() {
        return is_constraint;
    }

    public String getUrl() {
        return url;
    }
}
