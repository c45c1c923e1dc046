/*
 * Holds one transfer record as read-only values. status is an int that reads 0 when unset, and
 * transfer_line and create_time are kept as text.
 */
package com.lanlatix.app.ui.deposit.bean;

/**
 * One credit transfer between the user and an invited friend.
 */
public class TransferRecordBean {

    private String id;
    private String user_id;
    private String transfer_line;
    private int status;
    private String create_time;

    public String getId() {
        return id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getTransfer_line() {
        return transfer_line;
    }

    public int getStatus() {
        return status;
    }

    public String getCreate_time() {
        return create_time;
    }
}
