/*
 * Holds only an int status, which reads 0 when absent.
 */
package com.example.baiqiujie.baiqiujie.bean;

public class MessageBean {

    private int status;

    public int getStatus() {
        return status;
    }
}
