/*
 * Holds only a message string, null when never set.
 */
package com.example.baiqiujie.baiqiujie.bean;

public class MessageYzBean {

    private String message;

    public String getMessage() {
        return message;
    }
}
