package com.callezo.framework.base;

/**
 * The envelope of the ui services' answers: {"status": 200, "data": ...}.
 */
public class ResponseBean<T> {

    private int status;
    private T data;

    public int getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        // Only exactly 200 counts; any other code is refused.
        return status == 200;
    }
}
