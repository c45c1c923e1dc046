package com.lanlatix.app.base;

/**
 * The server's envelope: {"code": 200, "message": {"info": "...", "data": ...}}. Any code but
 * SUCCESS is a failure whose text is message.info.
 */
public class BaseResult<T> {

    public static final int SUCCESS = 200;

    private int code;
    private Message<T> message;

    public int getCode() {
        return code;
    }

    public String getInfo() {
        // A missing message gives null info and data rather than an exception. A success without
        // data then passes null on.
        return message == null ? null : message.info;
    }

    public T getData() {
        return message == null ? null : message.data;
    }

    static class Message<T> {
        String info;
        T data;
    }
}
