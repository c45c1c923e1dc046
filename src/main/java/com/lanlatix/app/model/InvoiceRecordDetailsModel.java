/*
 * Holds the full detail of one invoice request: its type, status and title codes, the buyer's tax
 * and bank data, the amount, the courier data and the refusal or remark text. Every field has only
 * a getter, so the object is read-only once filled. The class and its nested address bean both
 * implement Serializable, so a filled instance can be passed between screens as a Serializable
 * extra.
 */
package com.lanlatix.app.model;

import java.io.Serializable;

/**
 * A server answer read by the screens.
 */
public class InvoiceRecordDetailsModel implements Serializable {

    private int id;
    private int invoice_type;
    private int invoice_status;
    private int title_type;
    private int shipping_type;
    /**
     * Points at a stored address, while address_details carries that address's text; the class
     * does not check that the two agree.
     */
    private int address_id;
    private String invoice_title;
    private String tax_number;
    private String address;
    private String phone;
    private String open_bank;
    private String bank_account;
    /**
     * Kept as the text received; parse it before any arithmetic or comparison.
     */
    private String invoice_amount;
    private String express_company;
    private String express_number;
    private String refuse_cause;
    private String remark_explain;
    private AddressDetailsBean address_details;

    public int getId() {
        return id;
    }

    public int getInvoice_type() {
        return invoice_type;
    }

    public int getInvoice_status() {
        return invoice_status;
    }

    public int getTitle_type() {
        return title_type;
    }

    public int getShipping_type() {
        return shipping_type;
    }

    public int getAddress_id() {
        return address_id;
    }

    public String getInvoice_title() {
        return invoice_title;
    }

    public String getTax_number() {
        return tax_number;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getOpen_bank() {
        return open_bank;
    }

    public String getBank_account() {
        return bank_account;
    }

    public String getInvoice_amount() {
        return invoice_amount;
    }

    public String getExpress_company() {
        return express_company;
    }

    public String getExpress_number() {
        return express_number;
    }

    public String getRefuse_cause() {
        return refuse_cause;
    }

    public String getRemark_explain() {
        return remark_explain;
    }

    public AddressDetailsBean getAddress_details() {
        return address_details;
    }

    /**
     * Must stay Serializable as well: serializing the outer object with a non-null address_details
     * would otherwise throw NotSerializableException.
     */
    public static class AddressDetailsBean implements Serializable {
        private String consignee;
        private String mobile;
        private String address_details;

        public String getConsignee() {
            return consignee;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress_details() {
            return address_details;
        }
    }
}
