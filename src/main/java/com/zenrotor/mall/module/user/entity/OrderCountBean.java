/*
 * Read-only counts of orders in five states, pending, paid, posted out, refund and received, each
 * an int that reads 0 when never set.
 */
package com.zenrotor.mall.module.user.entity;

public class OrderCountBean {

    private int pendingCount;
    private int payedCount;
    private int postedOutCount;
    private int refundCount;
    private int receivedCount;

    public int getPendingCount() {
        return pendingCount;
    }

    public int getPayedCount() {
        return payedCount;
    }

    public int getPostedOutCount() {
        return postedOutCount;
    }

    public int getRefundCount() {
        return refundCount;
    }

    public int getReceivedCount() {
        return receivedCount;
    }
}
