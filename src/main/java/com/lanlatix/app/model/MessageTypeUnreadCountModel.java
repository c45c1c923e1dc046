/*
 * Holds eight int counters with plain accessors: order, system and total message counts plus five
 * wait_* counts, all stored as set and read as 0 until set.
 */
package com.lanlatix.app.model;

/**
 * <p>Description  :报文类型未读总数.</p>
 */
public class MessageTypeUnreadCountModel {

    /**
     * order_message_count : 0
     * system_message_count : 0
     * message_total_count : 0
     * wait_pay_count : 0
     * wait_deliver_count : 0
     * wait_take_count : 0
     * wait_return_count : 0
     * wait_comment_count : 0
     */

    private int order_message_count;
    /**
     * Each counter is an int with no lower-bound check, so a negative value is returned unchanged.
     */
    private int system_message_count;
    /**
     * message_total_count is a stored field of its own, not computed from order_message_count and
     * system_message_count, so it can differ from their sum when the fields are set independently.
     */
    private int message_total_count;
    /**
     * The wait_* counts are likewise independent of one another and of the message counts; a 0
     * reads the same as a count that was never set.
     */
    private int wait_pay_count;
    private int wait_deliver_count;
    private int wait_take_count;
    private int wait_return_count;
    private int wait_comment_count;

    public int getOrder_message_count() {
        return order_message_count;
    }

    public void setOrder_message_count(int order_message_count) {
        this.order_message_count = order_message_count;
    }

    public int getSystem_message_count() {
        return system_message_count;
    }

    public void setSystem_message_count(int system_message_count) {
        this.system_message_count = system_message_count;
    }

    public int getMessage_total_count() {
        return message_total_count;
    }

    public void setMessage_total_count(int message_total_count) {
        this.message_total_count = message_total_count;
    }

    public int getWait_pay_count() {
        return wait_pay_count;
    }

    public void setWait_pay_count(int wait_pay_count) {
        this.wait_pay_count = wait_pay_count;
    }

    public int getWait_deliver_count() {
        return wait_deliver_count;
    }

    public void setWait_deliver_count(int wait_deliver_count) {
        this.wait_deliver_count = wait_deliver_count;
    }

    public int getWait_take_count() {
        return wait_take_count;
    }

    public void setWait_take_count(int wait_take_count) {
        this.wait_take_count = wait_take_count;
    }

    public int getWait_return_count() {
        return wait_return_count;
    }

    public void setWait_return_count(int wait_return_count) {
        this.wait_return_count = wait_return_count;
    }

    public int getWait_comment_count() {
        return wait_comment_count;
    }

    public void setWait_comment_count(int wait_comment_count) {
        this.wait_comment_count = wait_comment_count;
    }
}
