/*
 * Performance figures held as Strings: earnings, withdrawal, refund and cancel counts, and a
 * month. MinePerformancePresenter uses this one type both for the totals and for each monthly row.
 */
package com.zenrotor.mall.module.user.entity;

public class PerformanceTotalBean {

    private String monthEarned;
    private String withDraw;
    private String refundCount;
    private String cancelCount;
    private String month;

    public String getMonthEarned() {
        return monthEarned;
    }

    public String getWithDraw() {
        return withDraw;
    }

    public String getRefundCount() {
        return refundCount;
    }

    public String getCancelCount() {
        return cancelCount;
    }

    public String getMonth() {
        return month;
    }
}
