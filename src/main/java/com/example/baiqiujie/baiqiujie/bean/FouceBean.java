/*
 * Holds a page of goods rows under data.rows, each with a title, a picture, a main goods id, a
 * price, a stock amount and a count.
 */
package com.example.baiqiujie.baiqiujie.bean;

import java.util.List;

public class FouceBean {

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

            private String title;
            /**
             * count is a string while price and inventoryAmount are numeric, so it needs parsing
             * before arithmetic.
             */
            private String count;
            /**
             * A primitive double, so a missing price reads 0.0 rather than null, and a double may
             * not hold an exact cent value.
             */
            private double price;
            private int inventoryAmount;
            private String pic;
            private String mainGoodsId;

            public String getTitle() {
                return title;
            }

            public String getCount() {
                return count;
            }

            public double getPrice() {
                return price;
            }

            public int getInventoryAmount() {
                return inventoryAmount;
            }

            public String getPic() {
                return pic;
            }

            public String getMainGoodsId() {
                return mainGoodsId;
            }
        }
    }
}
