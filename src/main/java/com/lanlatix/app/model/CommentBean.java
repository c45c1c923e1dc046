/*
 * Holds a drawable resource id, a type name and a price string, all set by the constructor and
 * changeable later through setters.
 */
package com.lanlatix.app.model;

import android.support.annotation.DrawableRes;

public class CommentBean {

    @DrawableRes
    private int icon;
    private String typeName;
    private String pirce;

    public CommentBean(@DrawableRes int icon, String typeName, String pirce) {
        this.icon = icon;
        this.typeName = typeName;
        this.pirce = pirce;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    /**
     * Returns "" instead of null, so callers can use the name directly in text; getPirce has no
     * such guard and can return null.
     */
    public String getTypeName() {
        return typeName == null ? "" : typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getPirce() {
        return pirce;
    }

    public void setPirce(String pirce) {
        this.pirce = pirce;
    }
}
