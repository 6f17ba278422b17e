/*
 * A bare status reply: an int code and a message, both read-only.
 */
package com.example.baiqiujie.baiqiujie.bean;

public class YjZcBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
