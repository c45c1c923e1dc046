package com.lanlatix.app.ui.mine.bean;

/**
 * A server answer read by the screens.
 */
public class MyWalletBean {

    /**
     * Kept as the string sent, so no rounding happens here.
     */
    private String amount;

    public String getAmount() {
        return amount;
    }
}
