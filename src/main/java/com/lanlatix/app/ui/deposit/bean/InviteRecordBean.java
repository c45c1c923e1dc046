/*
 * Serializable holder for one invite record: a friend's name, mobile and status code plus two
 * decimal amounts, with plain getters and setters and no logic.
 */
package com.lanlatix.app.ui.deposit.bean;

import java.io.Serializable;

public class InviteRecordBean implements Serializable {

    private String id;
    private String friend_name;
    private String friend_mobile;
    /**
     * Status is a raw int whose codes are not interpreted here; an unset value reads 0.
     */
    private int friend_status;
    /**
     * Both amounts are doubles, so binary rounding applies, e.g. 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double transferTo;
    private double toTransfer;



    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFriend_name() {
        return friend_name;
    }

    public void setFriend_name(String friend_name) {
        this.friend_name = friend_name;
    }

    public String getFriend_mobile() {
        return friend_mobile;
    }

    public void setFriend_mobile(String friend_mobile) {
        this.friend_mobile = friend_mobile;
    }

    public int getFriend_status() {
        return friend_status;
    }

    public void setFriend_status(int friend_status) {
        this.friend_status = friend_status;
    }


    public double getTransferTo() {
        return transferTo;
    }

    public void setTransferTo(double transferTo) {
        this.transferTo = transferTo;
    }

    public double getToTransfer() {
        return toTransfer;
    }

    public void setToTransfer(double toTransfer) {
        this.toTransfer = toTransfer;
    }
}
