package com.example.baiqiujie.baiqiujie.bean;

/**
 * The full-reduction activity an order reaches: its name, the commission deducted and the
 * discount. Amounts the server leaves out stay null.
 */
public class DDmJBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String activityName;
        private Double commission;
        private Double discountPrice;

        public String getActivityName() {
            return activityName;
        }

        public Double getCommission() {
            return commission;
        }

        public Double getDiscountPrice() {
            return discountPrice;
        }
    }
}
