/*
 * Lists team members under data.rows: each row has a nickname, a head image, an agent flag and
 * time, a join date, and commission, member, order total and order count figures.
 */
package com.example.baiqiujie.baiqiujie.bean;

import java.util.List;

public class InSideTeamBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DataBean.RowsBean> rows;

        public List<DataBean.RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {

            /**
             * agentTime and joinDate are longs, so an absent value reads 0, not null.
             */
            private long agentTime;
            private long joinDate;
            private String nickName;
            /**
             * A primitive boolean read through isAgent; absent means false.
             */
            private boolean agent;
            /**
             * commission, memberNum, orderTotal and orderNum are all strings, so callers must
             * parse them before any arithmetic.
             */
            private String commission;
            private String memberNum;
            private String orderTotal;
            private String orderNum;
            private String headImage;

            public long getAgentTime() {
                return agentTime;
            }

            public long getJoinDate() {
                return joinDate;
            }

            public String getNickName() {
                return nickName;
            }

            public boolean isAgent() {
                return agent;
            }

            public String getCommission() {
                return commission;
            }

            public String getMemberNum() {
                return memberNum;
            }

            public String getOrderTotal() {
                return orderTotal;
            }

            public String getOrderNum() {
                return orderNum;
            }

            public String getHeadImage() {
                return headImage;
            }
        }
    }
}
