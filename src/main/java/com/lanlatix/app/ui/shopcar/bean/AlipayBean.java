package com.lanlatix.app.ui.shopcar.bean;

/**
 * A server answer read by the screens.
 */
public class AlipayBean {

    private String sign;

    public String getSign() {
        return sign;
    }
}
