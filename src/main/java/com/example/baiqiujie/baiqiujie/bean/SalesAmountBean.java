/*
 * Holds three commission figures as strings; totalCommission is read as sent, so nothing here
 * ensures it equals commission1 plus commission2, and each is null when absent.
 */
package com.example.baiqiujie.baiqiujie.bean;

public class SalesAmountBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String totalCommission;
        private String commission1;
        private String commission2;

        public String getTotalCommission() {
            return totalCommission;
        }

        public String getCommission1() {
            return commission1;
        }

        public String getCommission2() {
            return commission2;
        }
    }
}
