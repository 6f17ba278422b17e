/*
 * Holds a single message string, null until something populates it.
 */
package com.example.baiqiujie.baiqiujie.bean;

public class Address2Bean {

    private String message;

    public String getMessage() {
        return message;
    }
}
