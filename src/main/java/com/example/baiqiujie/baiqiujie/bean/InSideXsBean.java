/*
 * Lists sales orders under data.rows. Each order row names the buyer by nickname and avatar,
 * carries its status, code, time and an int commission level, and holds a list of sold goods; each
 * goods entry has a full and a short name, specs, commission, amount and a picture.
 */
package com.example.baiqiujie.baiqiujie.bean;

import java.util.List;

public class InSideXsBean {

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

            private String nickName;
            /**
             * The status is a string code; this class gives its values no meaning.
             */
            private String orderStatus;
            private String orderCode;
            /**
             * The only numeric field of the row, so a missing level reads 0.
             */
            private int commissionLevel;
            private String orderTime;
            private String avatarImage;
            /**
             * Null when never set; one order can list several goods.
             */
            private List<DataBean.RowsBean.SalesGoodsBean> salesGoods;

            public String getNickName() {
                return nickName;
            }

            public String getOrderStatus() {
                return orderStatus;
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

            public String getAvatarImage() {
                return avatarImage;
            }

            public List<DataBean.RowsBean.SalesGoodsBean> getSalesGoods() {
                return salesGoods;
            }

            public static class SalesGoodsBean {

                private String goodsName;
                private String shortName;
                private String specs;
                /**
                 * commission and amount are strings here, so sums across goods need parsing first.
                 */
                private String commission;
                private String amount;
                private String pic;

                public String getGoodsName() {
                    return goodsName;
                }

                public String getShortName() {
                    return shortName;
                }

                public String getSpecs() {
                    return specs;
                }

                public String getCommission() {
                    return commission;
                }

                public String getAmount() {
                    return amount;
                }

                public String getPic() {
                    return pic;
                }
            }
        }
    }
}
