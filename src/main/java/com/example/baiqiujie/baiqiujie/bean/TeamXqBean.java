/*
 * Read-only page of orders, each with a code, a long orderTime, a status string and a list of
 * goods lines, and each goods line with its own thumb list. Values are filled only by reflection.
 * An absent list stays null at its own level, so callers reach a thumbnail through data, rows,
 * goodsInfo and thumb, checking each. Missing numbers read as 0 or 0.0.
 */
package com.example.baiqiujie.baiqiujie.bean;

import java.util.List;

public class TeamXqBean {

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

            private String orderCode;
            private long orderTime;
            private String orderStatus;
            private List<DataBean.RowsBean.GoodsInfoBean> goodsInfo;

            public String getOrderCode() {
                return orderCode;
            }

            public long getOrderTime() {
                return orderTime;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public List<DataBean.RowsBean.GoodsInfoBean> getGoodsInfo() {
                return goodsInfo;
            }

            public static class GoodsInfoBean {

                private String goodsname;
                private String spectitle;
                /**
                 * realprice is a double while amount is a string, so a line total needs amount
                 * parsed, e.g. 12.5 × "2" gives 25.0; a non-numeric amount fails at that parse.
                 */
                private double realprice;
                private String amount;
                private List<ThumbBean> thumb;

                public String getGoodsname() {
                    return goodsname;
                }

                public String getSpectitle() {
                    return spectitle;
                }

                public double getRealprice() {
                    return realprice;
                }

                public String getAmount() {
                    return amount;
                }

                public List<ThumbBean> getThumb() {
                    return thumb;
                }

                /**
                 * Only the small image path is read from each thumb, and thumb may be null or
                 * empty for a goods line.
                 */
                public static class ThumbBean {

                    private String imagePathSmall;

                    public String getImagePathSmall() {
                        return imagePathSmall;
                    }
                }
            }
        }
    }
}
