/*
 * Parsed reply holding a list of rows; each RowsBean is one order with a nickname, avatar, status,
 * code and time, an int level and its own GoodsListBean entries, each with a name, commission,
 * amount, refund status and picture.
 */
package com.zenrotor.mall.module.inside.entity;

import java.util.List;

public class WithDrawDetailsBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String nickName;
        private String status;
        private String orderCode;
        /**
         * Stays 0 when not set, the int default, which reads the same as a real 0.
         */
        private int commissionLevel;
        private String orderTime;
        private String avatarUrl;
        /**
         * May be null; nothing here replaces a missing list with an empty one.
         */
        private List<RowsBean.GoodsListBean> goodsList;

        public String getNickName() {
            return nickName;
        }

        public String getStatus() {
            return status;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public int getCommissionLevel() {
            return commissionLevel;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public List<RowsBean.GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public static class GoodsListBean {

            private String goodsName;
            /**
             * Commission and amount are text, so sums need parsing first.
             */
            private String commission;
            private String amount;
            /**
             * Refund status is text kept per goods line, separate from the row's own status.
             */
            private String refundStatus;
            private String pic;

            public String getGoodsName() {
                return goodsName;
            }

            public String getCommission() {
                return commission;
            }

            public String getAmount() {
                return amount;
            }

            public String getRefundStatus() {
                return refundStatus;
            }

            public String getPic() {
                return pic;
            }
        }
    }
}
