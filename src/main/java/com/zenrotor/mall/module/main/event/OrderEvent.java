package com.zenrotor.mall.module.main.event;

/**
 * Change to an order posted on tag "order_list"; type 1 means the order left the list.
 */
public class OrderEvent {
    private int type;
    private String orderId;

    public OrderEvent(int type, String orderId) {
        this.type = type;
        this.orderId = orderId;
    }

    public int getType() {
        return type;
    }

    public String getOrderId() {
        return orderId;
    }
}
