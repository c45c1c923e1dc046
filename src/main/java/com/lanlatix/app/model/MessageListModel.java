/*
 * Holds one read-only message row with a title, body, creation time and an int unread marker.
 */
package com.lanlatix.app.model;

/**
 * One message in a message list.
 */
public class MessageListModel {

    private String title;
    private String content;
    private String create_time;
    /**
     * An int code, not a boolean; compare it with the server's values.
     */
    private int message_unread;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getMessage_unread() {
        return message_unread;
    }
}
