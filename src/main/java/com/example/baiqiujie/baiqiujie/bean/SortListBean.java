/*
 * Read-only ranking reply: a list of ranked rows plus rankFlag, countDiff and amountDiff for the
 * whole list. Fields are filled only by reflection; the list stays null when absent, and the three
 * scalars fall back to false, 0 and 0.0.
 */
package com.example.baiqiujie.baiqiujie.bean;

import java.util.List;

public class SortListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DataBean.RowsBean> sortList;
        private boolean rankFlag;
        private int countDiff;
        private double amountDiff;

        public List<DataBean.RowsBean> getSortList() {
            return sortList;
        }

        public boolean isRankFlag() {
            return rankFlag;
        }

        public int getCountDiff() {
            return countDiff;
        }

        public double getAmountDiff() {
            return amountDiff;
        }

        public static class RowsBean {

            /**
             * rank is read from the reply and is independent of the row's index in sortList;
             * orderCount, unlike rank, is a string.
             */
            private int rank;
            private boolean selfFlag;
            private String nickName;
            private String orderCount;
            private String avatarImg;

            public int getRank() {
                return rank;
            }

            public boolean isSelfFlag() {
                return selfFlag;
            }

            public String getNickName() {
                return nickName;
            }

            public String getOrderCount() {
                return orderCount;
            }

            public String getAvatarImg() {
                return avatarImg;
            }
        }
    }
}
