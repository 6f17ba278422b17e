/*
 * Cart model in two levels: a RowsBean per main goods and a GoodsListBean per cart entry, with
 * boolean selection flags at both levels that code sets and reads while the cart is shown. Rows
 * can be cloned to produce a copy, but the clone is shallow. Items carry setters for price, count,
 * stock and the other display fields, while cartId has none.
 */
package com.zenrotor.mall.module.main.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The member's cart: one row per goods, each with the chosen specs (cart items) under it. The
 * selection flags are kept on the screen only and never come from the server.
 */
public class ShoppingCartBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean implements Cloneable {

        private String mainGoodsId;
        /**
         * isSelect_shop is independent of the items' isSelect flags, and nothing here keeps them
         * in step, so code that wants a row and its items to agree must set both.
         */
        private boolean isSelect_shop;
        private List<GoodsListBean> goodsList;

        public String getMainGoodsId() {
            return mainGoodsId;
        }

        /**
         * The accessor names follow the field name rather than the usual is-prefix style, so
         * bean-property tools see a property named isSelect_shop.
         */
        public boolean getIsSelect_shop() {
            return isSelect_shop;
        }

        public void setIsSelect_shop(boolean isSelect_shop) {
            this.isSelect_shop = isSelect_shop;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        /**
         * A shallow copy: it shares the goods list until setGoodsList gives it its own.
         */
        @Override
        public RowsBean clone() {
            // super.clone copies each field as is. mainGoodsId and the flag are independent
            // afterwards, but the GoodsListBean objects stay shared, so setCount or setIsSelect on
            // an item reached through the copy also changes the original. This holds even after
            // setGoodsList if the new list holds the same items.
            try {
                return (RowsBean) super.clone();
            } catch (CloneNotSupportedException e) {
                // This cannot be reached while RowsBean implements Cloneable; wrapping the
                // exception in an AssertionError turns it into an unchecked failure, so clone need
                // not declare the checked exception.
                throw new AssertionError(e);
            }
        }

        /**
         * GoodsListBean is Serializable but RowsBean is not, so single cart items can be
         * Java-serialized while a whole row cannot.
         */
        public static class GoodsListBean implements Serializable {

            /**
             * cartId has no setter, so it only ever holds the delivered value, and items built in
             * code keep it null.
             */
            private String cartId;
            private String goodsId;
            private String mainGoodsId;
            private String goodsName;
            private String pic;
            private String specTitle;
            private double price;
            private int count;
            private int inventoryAmount;
            private boolean isSelect;

            public String getCartId() {
                return cartId;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            /**
             * mainGoodsId can be written here but has no getter; to read it, code goes to the
             * row's getMainGoodsId.
             */
            public void setMainGoodsId(String mainGoodsId) {
                this.mainGoodsId = mainGoodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getSpecTitle() {
                return specTitle;
            }

            public void setSpecTitle(String specTitle) {
                this.specTitle = specTitle;
            }

            public double getPrice() {
                return price;
            }

            /**
             * price is a double, so totals drift: 0.1 * 3 gives 0.30000000000000004 and needs
             * rounding for display.
             */
            public void setPrice(double price) {
                this.price = price;
            }

            public int getCount() {
                return count;
            }

            /**
             * setCount does not cap count at inventoryAmount, so setCount(5) with inventoryAmount
             * 3 stores 5.
             */
            public void setCount(int count) {
                this.count = count;
            }

            public int getInventoryAmount() {
                return inventoryAmount;
            }

            public void setInventoryAmount(int inventoryAmount) {
                this.inventoryAmount = inventoryAmount;
            }

            public boolean getIsSelect() {
                return isSelect;
            }

            public void setIsSelect(boolean isSelect) {
                this.isSelect = isSelect;
            }
        }
    }
}
