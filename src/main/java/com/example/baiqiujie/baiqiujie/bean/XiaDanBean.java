/*
 * Wraps one DataBean with the order id, the price and a list of GoodsIdsBean entries; each entry
 * names one item with its count, up to three spec strings and an image, and every value is
 * read-only.
 */
package com.example.baiqiujie.baiqiujie.bean;

import java.util.List;

/**
 * A placed order: its id and price, and the goods that were short of stock and left out.
 */
public class XiaDanBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String orderId;
        /**
         * The price stays text, so it must be parsed before any arithmetic.
         */
        private String price;
        /**
         * Null if it was never set; nothing here turns a missing list into an empty one, so check
         * it before iterating.
         */
        private List<GoodsIdsBean> notEnoughGoodsIds;

        public String getOrderId() {
            return orderId;
        }

        public String getPrice() {
            return price;
        }

        public List<GoodsIdsBean> getNotEnoughGoodsIds() {
            return notEnoughGoodsIds;
        }

        public static class GoodsIdsBean {

            private String name;
            private String count;
            private String spec1;
            private String spec2;
            private String spec3;
            private String image;

            public String getName() {
                return name;
            }

            public String getCount() {
                return count;
            }

            public String getSpec1() {
                return spec1;
            }

            public String getSpec2() {
                return spec2;
            }

            public String getSpec3() {
                return spec3;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
