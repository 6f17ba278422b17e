/*
 * Wraps one page of team member rows together with two int totals. Each row carries member
 * identity, five remark fields, a level, an agent flag with its time, and commission and order
 * figures. Rows are Serializable and partly mutable, while the wrapper is read-only.
 */
package com.zenrotor.mall.module.user.entity;

import java.io.Serializable;
import java.util.List;

public class MineTeamBean {

    /**
     * Plain ints, so both read 0 when they are never set.
     */
    private int fiTotal;
    private int seTotal;
    private List<RowsBean> rows;

    public int getFiTotal() {
        return fiTotal;
    }

    public int getSeTotal() {
        return seTotal;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Only the row type is Serializable; the team views and ProxyInfoView all take single rows or
     * lists of them, never the wrapper.
     */
    public static class RowsBean implements Serializable {

        private String mid;
        private String headimage;
        private String nickname;
        /**
         * The five remark fields are the only ones with setters, so a row's remarks can be edited
         * in place while everything else stays as received.
         */
        private String remarkname;
        private String remarkaddress;
        private String remarkinfo;
        private String remarklabel;
        private String remarkmobile;
        private int level;
        private boolean agent;
        /**
         * Commission, member count, order total and order count are Strings, not numbers, so any
         * arithmetic on them needs parsing first.
         */
        private String commission;
        private String membernum;
        private String ordertotal;
        private String ordernum;
        /**
         * Both times are longs, unlike the Strings above.
         */
        private long agenttime;
        private long joindate;

        public String getMid() {
            return mid;
        }

        public String getHeadimage() {
            return headimage;
        }

        public String getNickname() {
            return nickname;
        }

        public String getRemarkname() {
            return remarkname;
        }

        public void setRemarkname(String remarkname) {
            this.remarkname = remarkname;
        }

        public String getRemarkaddress() {
            return remarkaddress;
        }

        public void setRemarkaddress(String remarkaddress) {
            this.remarkaddress = remarkaddress;
        }

        public String getRemarkinfo() {
            return remarkinfo;
        }

        public void setRemarkinfo(String remarkinfo) {
            this.remarkinfo = remarkinfo;
        }

        public String getRemarklabel() {
            return remarklabel;
        }

        public void setRemarklabel(String remarklabel) {
            this.remarklabel = remarklabel;
        }

        public String getRemarkmobile() {
            return remarkmobile;
        }

        public void setRemarkmobile(String remarkmobile) {
            this.remarkmobile = remarkmobile;
        }

        public int getLevel() {
            return level;
        }

        public boolean isAgent() {
            return agent;
        }

        public String getCommission() {
            return commission;
        }

        public String getMembernum() {
            return membernum;
        }

        public String getOrdertotal() {
            return ordertotal;
        }

        public String getOrdernum() {
            return ordernum;
        }

        public long getAgenttime() {
            return agenttime;
        }

        public long getJoindate() {
            return joindate;
        }
    }
}
