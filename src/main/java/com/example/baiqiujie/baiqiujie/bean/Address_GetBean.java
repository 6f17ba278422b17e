/*
 * Holds a list of divisions under data, each with an id, a full name and an abbreviated name;
 * getData() returns null if the list was never set.
 */
package com.example.baiqiujie.baiqiujie.bean;

import java.util.List;

public class Address_GetBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String divisionAbbName;
        private String divisionId;
        private String divisionName;

        public String getDivisionAbbName() {
            return divisionAbbName;
        }

        public String getDivisionId() {
            return divisionId;
        }

        public String getDivisionName() {
            return divisionName;
        }
    }
}
