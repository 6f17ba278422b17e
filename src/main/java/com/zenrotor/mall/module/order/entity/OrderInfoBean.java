/*
 * Immutable holder of a title, a description and a boolean parse flag, all fixed by the
 * constructor and read only through getters.
 */
package com.zenrotor.mall.module.order.entity;

public class OrderInfoBean {

    private String desc;
    private String title;
    private boolean parse;

    public OrderInfoBean(String title, String desc, boolean parse) {
        this.title = title;
        this.desc = desc;
        this.parse = parse;
    }

    public String getDesc() {
        return desc;
    }

    public String getTitle() {
        return title;
    }

    public boolean isParse() {
        return parse;
    }
}
