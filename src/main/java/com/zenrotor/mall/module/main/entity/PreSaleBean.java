/*
 * List of pre-sale goods rows. Every field, price and inventory included, is a String, so numeric
 * checks need parsing; preId is the only id field here.
 */
package com.zenrotor.mall.module.main.entity;

import java.util.List;

public class PreSaleBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String imgUrl;
        private String goodsName;
        private String price;
        private String inventory;
        private String preId;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getPrice() {
            return price;
        }

        public String getInventory() {
            return inventory;
        }

        public String getPreId() {
            return preId;
        }
    }
}
