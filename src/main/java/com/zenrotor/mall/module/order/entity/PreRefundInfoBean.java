package com.zenrotor.mall.module.order.entity;

public class PreRefundInfoBean {

    private String value;

    public String getValue() {
        return value;
    }
}
