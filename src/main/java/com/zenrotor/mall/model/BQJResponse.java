package com.zenrotor.mall.model;

/**
 * Reply wrapper of the new-style endpoints: {status, code, message, data}. A call succeeded when
 * status is 200 and code is 0.
 */
public class BQJResponse<T> {
    private int status;
    private int code;
    private String message;
    private T data;

    public int getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
