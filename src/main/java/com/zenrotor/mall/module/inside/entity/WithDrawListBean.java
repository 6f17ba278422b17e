/*
 * Parsed list of rows, one per record, each with a code, a status, three long times, three money
 * strings and an exchange id, all read-only.
 */
package com.zenrotor.mall.module.inside.entity;

import java.util.List;

public class WithDrawListBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String cashCode;
        private String status;
        /**
         * The three times are longs that stay 0 when unset, so a 0 cannot be told apart from a
         * real zero value.
         */
        private long applyTime;
        private long confirmedTime;
        private long dealedTime;
        /**
         * Money values are strings, kept as received, and must be parsed before any arithmetic.
         */
        private String transferedAmount;
        private String amount;
        private String serviceFee;
        private String exchangeId;

        public String getExchangeId() {
            return exchangeId;
        }

        public String getCashCode() {
            return cashCode;
        }

        public String getStatus() {
            return status;
        }

        public long getApplyTime() {
            return applyTime;
        }

        public long getConfirmedTime() {
            return confirmedTime;
        }

        public long getDealedTime() {
            return dealedTime;
        }

        public String getTransferedAmount() {
            return transferedAmount;
        }

        public String getAmount() {
            return amount;
        }

        public String getServiceFee() {
            return serviceFee;
        }
    }
}
