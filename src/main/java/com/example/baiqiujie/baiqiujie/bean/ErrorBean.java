package com.example.baiqiujie.baiqiujie.bean;

/**
 * The body of a failed call; only its message is shown.
 */
public class ErrorBean {

    private String message;

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "ErrorBean{message='" + message + "'}";
    }
}
