package com.example.baiqiujie.baiqiujie.bean;

/**
 * The signed Alipay order string for one order.
 */
public class ZfbPayBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String aliPay;

        public String getAliPay() {
            return aliPay;
        }
    }
}
