package com.lanlatix.app.model;

/**
 * A server answer read by the screens.
 */
public class CreateReletOrderModel {

    private String id;
    /**
     * The amount arrives as text; parse it before arithmetic.
     */
    private String amount;

    public String getId() {
        return id;
    }

    public String getAmount() {
        return amount;
    }
}
