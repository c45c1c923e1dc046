/*
 * Holds one row of an invoice list: id, type and status codes, creation time, title, tax number
 * and amount. It is a slimmer read-only view of the same invoice that InvoiceRecordDetailsModel
 * describes in full, and unlike that class it is not Serializable.
 */
package com.lanlatix.app.model;

/**
 * A server answer read by the screens.
 */
public class InvoiceRecordModel {

    private int id;
    private int invoice_type;
    private int invoice_status;
    private String create_time;
    private String invoice_title;
    private String tax_number;
    /**
     * Text, not a number; parse it before adding rows together.
     */
    private String invoice_amount;

    public int getId() {
        return id;
    }

    public int getInvoice_type() {
        return invoice_type;
    }

    public int getInvoice_status() {
        return invoice_status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getInvoice_title() {
        return invoice_title;
    }

    public String getTax_number() {
        return tax_number;
    }

    public String getInvoice_amount() {
        return invoice_amount;
    }
}
