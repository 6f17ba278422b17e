/*
 * Request body linking a refundId to an express name and sendcode; all three are strings and stay
 * null until set.
 */
package com.example.baiqiujie.baiqiujie.bean;

public class PutReOrder {

    private String expressName;
    private String sendcode;
    private String refundId;

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public void setSendcode(String sendcode) {
        this.sendcode = sendcode;
    }

    public void setRefundId(String refundId) {
        this.refundId = refundId;
    }
}
