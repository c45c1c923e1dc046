package com.lanlatix.app.model;

/**
 * A way to get the goods (pickup, courier...): advance_hours is how many hours ahead the earliest
 * pickup lies. selected is the picker's own flag.
 */
public class ShippingTypeEntity {

    private int id;
    private String name;
    private String shipping_tips;
    /**
     * A string of hours; Integer.parseInt throws on a blank or non-numeric value, so guard the
     * parse.
     */
    private String advance_hours;
    /**
     * Not sent by the server, so it is false on every fresh answer.
     */
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getShipping_tips() {
        return shipping_tips;
    }

    public String getAdvance_hours() {
        return advance_hours;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
