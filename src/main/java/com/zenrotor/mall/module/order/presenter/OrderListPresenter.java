package com.zenrotor.mall.module.order.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.module.order.contact.OrderListView;

/**
 * The order list screen only hosts the status tabs; each tab's OrderFragment loads its own
 * orders through OrderPresenter.
 */
public class OrderListPresenter extends KBasePresenter<OrderListView> {
    public OrderListPresenter(OrderListView view) {
        super(view);
    }

    @Override
    protected void init() {

    }
}
