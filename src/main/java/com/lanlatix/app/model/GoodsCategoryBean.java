package com.lanlatix.app.model;

/**
 * A server answer read by the screens: one goods category of a supplier (supplierCategory).
 * selector is the screen's own mark of the chosen category.
 */
public class GoodsCategoryBean {

    /**
     * id is text; compare it with equals.
     */
    private String id;
    private String category_name;
    /**
     * Starts false on every parsed category; only setSelector changes it.
     */
    private boolean selector;

    public String getId() {
        return id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public boolean isSelector() {
        return selector;
    }

    public void setSelector(boolean selector) {
        this.selector = selector;
    }
}
