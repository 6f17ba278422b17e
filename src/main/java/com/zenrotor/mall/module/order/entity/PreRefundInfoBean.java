/*
 * Read-only holder of one double value that nothing here assigns.
 */
package com.zenrotor.mall.module.order.entity;

public class PreRefundInfoBean {

    private double value;

    public double getValue() {
        return value;
    }
}
