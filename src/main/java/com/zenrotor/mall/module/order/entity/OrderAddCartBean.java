/*
 * Request body listing goods to add to the cart; each AddCartBean is fixed at construction with a
 * goods id, count and price.
 */
package com.zenrotor.mall.module.order.entity;

import java.util.List;

public class OrderAddCartBean {

    private List<AddCartBean> orderCartList;

    /**
     * Stores the caller's list itself, not a copy.
     */
    public void setOrderCartList(List<AddCartBean> orderCartList) {
        this.orderCartList = orderCartList;
    }

    public static class AddCartBean {

        private String goodsId;
        private int count;
        private double price;

        public AddCartBean(String goodsId, int count, double price) {
            this.goodsId = goodsId;
            this.count = count;
            this.price = price;
        }
    }
}
