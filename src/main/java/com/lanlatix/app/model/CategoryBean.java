package com.lanlatix.app.model;

/**
 * A goods category as the category list answers it; selector marks the one picked in a list.
 */
public class CategoryBean {

    /**
     * id is text, so compare it with equals, not ==.
     */
    private String id;
    private String name;
    private String app_image;
    /**
     * Starts false on every parsed bean, so a fresh list has no row marked until a screen calls
     * setSelector.
     */
    private boolean selector;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getApp_image() {
        return app_image;
    }

    public boolean isSelector() {
        return selector;
    }

    public void setSelector(boolean selector) {
        this.selector = selector;
    }
}
