/*
 * Holds progress toward a condition under data: a count with its target, an amount with its
 * target, the condition text and a main goods id.
 */
package com.example.baiqiujie.baiqiujie.bean;

public class Fxsrkcx {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String agentCondition;
        private String mainGoodsId;
        private int count;
        private int countTarget;
        /**
         * amount is a double but amountTarget an int, so comparing them widens the target to
         * double.
         */
        private double amount;
        private int amountTarget;

        public String getAgentCondition() {
            return agentCondition;
        }

        public String getMainGoodsId() {
            return mainGoodsId;
        }

        public int getCount() {
            return count;
        }

        public int getCountTarget() {
            return countTarget;
        }

        public double getAmount() {
            return amount;
        }

        public int getAmountTarget() {
            return amountTarget;
        }
    }
}
