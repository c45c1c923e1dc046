/*
 * Holds one organization as read-only fields: id, avatar, name and property, plus the content and
 * image list that only the detail answer fills.
 */
package com.lanlatix.app.model;

import java.util.List;

/**
 * One organization; the details add content and images_arr.
 */
public class OrganizationModel {

    private int id;
    private String avatar;
    private String name;
    private String property;
    private String content;
    /**
     * Null when the answer has no array, as in list rows; check it before iterating.
     */
    private List<String> images_arr;

    public int getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getProperty() {
        return property;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImages_arr() {
        return images_arr;
    }
}
