/*
 * Plain data holder for the result of the business login request, with an id, a browser token, a
 * credit line and a supplier id; all are kept as strings, credit line included, so any arithmetic
 * must parse first.
 */
package com.lanlatix.app.ui.business.bean;

public class BusinessLoginBean {

    private String id;
    private String browser_token;
    private String credit_line;
    private String supplier_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBrowser_token() {
        return browser_token;
    }

    public void setBrowser_token(String browser_token) {
        this.browser_token = browser_token;
    }

    public String getCredit_line() {
        return credit_line;
    }

    public void setCredit_line(String credit_line) {
        this.credit_line = credit_line;
    }

    public String getSupplier_id() {
        return supplier_id;
    }

    public void setSupplier_id(String supplier_id) {
        this.supplier_id = supplier_id;
    }
}
