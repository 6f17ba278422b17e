/*
 * Read-only page of goods rows, filled only through reflection; a missing rows list stays null.
 * Each row mixes text ids and names with a numeric price, counts and three long times, so missing
 * numbers read as 0 rather than null.
 */
package com.example.baiqiujie.baiqiujie.bean;

import java.util.List;

/**
 * A page of goods tiles. Times are milliseconds; dateTime is the server's time of the reply.
 */
public class ShopListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {

            private String goodsId;
            private String name;
            private String pic;
            /**
             * A double, so sums over several rows can show binary rounding, e.g. 0.1 + 0.2 gives
             * 0.30000000000000004.
             */
            private double price;
            /**
             * payedCount and inventoryAmount are ints; an absent one reads as 0, the same as a
             * real zero.
             */
            private int payedCount;
            private int inventoryAmount;
            private long dateTime;
            private long shiftedOn;
            private long unshiftedOn;

            public String getGoodsId() {
                return goodsId;
            }

            public String getName() {
                return name;
            }

            public String getPic() {
                return pic;
            }

            public double getPrice() {
                return price;
            }

            public int getPayedCount() {
                return payedCount;
            }

            public int getInventoryAmount() {
                return inventoryAmount;
            }

            public long getDateTime() {
                return dateTime;
            }

            public long getShiftedOn() {
                return shiftedOn;
            }

            public long getUnshiftedOn() {
                return unshiftedOn;
            }
        }
    }
}
