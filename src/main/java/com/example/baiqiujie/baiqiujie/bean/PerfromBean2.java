/*
 * Holds a list of per-month entries, each pairing a month label with monthEarned and withDraw
 * strings; getData() returns null, not an empty list, when the reply had no data.
 */
package com.example.baiqiujie.baiqiujie.bean;

import java.util.List;

public class PerfromBean2 {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String month;
        private String monthEarned;
        private String withDraw;

        public String getMonth() {
            return month;
        }

        public String getMonthEarned() {
            return monthEarned;
        }

        public String getWithDraw() {
            return withDraw;
        }
    }
}
