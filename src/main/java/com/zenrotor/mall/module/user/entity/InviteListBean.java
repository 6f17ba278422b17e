/*
 * Wraps a rows list of DataBean entries, each a long join time and a mobile string; getRows
 * returns null when no list was set.
 */
package com.zenrotor.mall.module.user.entity;

import java.util.List;

public class InviteListBean {

    private List<DataBean> rows;

    public List<DataBean> getRows() {
        return rows;
    }

    public static class DataBean {

        private long joinDate;
        private String mobile;

        public long getJoinDate() {
            return joinDate;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
