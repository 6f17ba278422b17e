/*
 * Home page goods feed in three lists that share one GoodsBean shape: rows, today and
 * productLaunch. Nothing in the class assigns fields, so a list the payload omits is null rather
 * than empty.
 */
package com.zenrotor.mall.module.main.entity;

import java.util.List;

public class HomeGoodsBean {

    private List<GoodsBean> rows;
    private List<GoodsBean> today;
    private List<GoodsBean> productLaunch;

    public List<GoodsBean> getRows() {
        return rows;
    }

    public List<GoodsBean> getToday() {
        return today;
    }

    public List<GoodsBean> getProductLaunch() {
        return productLaunch;
    }

    public static class GoodsBean {

        private String goodsId;
        private String pic;
        private double price;
        private int inventoryAmount;
        private String name;
        /**
         * payedCount is a String while price is a double, so only price can be used in arithmetic
         * without parsing.
         */
        private String payedCount;
        /**
         * shiftedOn, dateTime and unshiftedOn are raw long values; the class does no conversion,
         * and each reads 0 when absent.
         */
        private long shiftedOn;
        private long dateTime;
        private long unshiftedOn;

        public String getGoodsId() {
            return goodsId;
        }

        public String getPic() {
            return pic;
        }

        public double getPrice() {
            return price;
        }

        public int getInventoryAmount() {
            return inventoryAmount;
        }

        public String getName() {
            return name;
        }

        public String getPayedCount() {
            return payedCount;
        }

        public long getShiftedOn() {
            return shiftedOn;
        }

        public long getDateTime() {
            return dateTime;
        }

        public long getUnshiftedOn() {
            return unshiftedOn;
        }
    }
}
