/*
 * Answers one yes-or-no question under data.circleAuth; a missing value reads false because the
 * field is primitive.
 */
package com.example.baiqiujie.baiqiujie.bean;

public class FqQxBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private boolean circleAuth;

        public boolean isCircleAuth() {
            return circleAuth;
        }
    }
}
