/*
 * Plain holder for three strings from a server answer (partner id, prepay id and nonce string),
 * read through getters and never assigned in the class.
 */
package com.lanlatix.app.ui.shopcar.bean;

/**
 * A server answer read by the screens.
 */
public class WeixinPrePayBean {

    private String partnerid;
    private String prepayid;
    private String noncestr;

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }
}
