package com.example.baiqiujie.baiqiujie.bean;

/**
 * Freight for an address and a set of goods: the fee and the name of the freight template.
 */
public class YunFeiBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private double postFee;
        private String templateTitle;

        public double getPostFee() {
            return postFee;
        }

        public String getTemplateTitle() {
            return templateTitle;
        }
    }
}
