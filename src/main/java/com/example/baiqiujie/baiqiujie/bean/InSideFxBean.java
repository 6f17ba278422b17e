/*
 * Reports seven totals under data; four are doubles and three are strings, so a missing double
 * reads 0.0 while a missing string reads null.
 */
package com.example.baiqiujie.baiqiujie.bean;

public class InSideFxBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private double commissionTotal;
        private double appliedTotal;
        private double nopayTotal;
        /**
         * noneTotal, pendReceiptTotal and nosettleTotal are strings, so callers must parse them
         * before combining them with the double totals.
         */
        private String noneTotal;
        private double successTotal;
        private String pendReceiptTotal;
        private String nosettleTotal;

        public double getCommissionTotal() {
            return commissionTotal;
        }

        public double getAppliedTotal() {
            return appliedTotal;
        }

        public double getNopayTotal() {
            return nopayTotal;
        }

        public String getNoneTotal() {
            return noneTotal;
        }

        public double getSuccessTotal() {
            return successTotal;
        }

        public String getPendReceiptTotal() {
            return pendReceiptTotal;
        }

        public String getNosettleTotal() {
            return nosettleTotal;
        }
    }
}
