/*
 * Holds one reply's data object with two string figures, monthEarned and withDraw; each getter
 * returns null when that key was absent from the input.
 */
package com.example.baiqiujie.baiqiujie.bean;

public class PerformBean1 {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String monthEarned;
        private String withDraw;

        public String getMonthEarned() {
            return monthEarned;
        }

        public String getWithDraw() {
            return withDraw;
        }
    }
}
