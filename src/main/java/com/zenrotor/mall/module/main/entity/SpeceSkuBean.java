/*
 * Variant data for one goods. goodsList holds each sellable combination with its own id, stock and
 * price, and specList holds the spec titles. A combination names up to three spec values in spec1
 * to spec3, and any value the payload omits reads null. Nothing in the class links a spec value to
 * its title.
 */
package com.zenrotor.mall.module.main.entity;

import java.util.List;

public class SpeceSkuBean {

    private List<GoodsListBean> goodsList;
    private List<SpecListBean> specList;
    /**
     * activityList is a single String despite its name, not a list.
     */
    private String activityList;

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public List<SpecListBean> getSpecList() {
        return specList;
    }

    public String getActivityList() {
        return activityList;
    }

    public static class GoodsListBean {

        private String goodsId;
        private String mainGoodsId;
        private int inventory;
        private double price;
        private String spec1;
        private String spec2;
        private String spec3;

        public String getGoodsId() {
            return goodsId;
        }

        public String getMainGoodsId() {
            return mainGoodsId;
        }

        public int getInventory() {
            return inventory;
        }

        public double getPrice() {
            return price;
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
    }

    public static class SpecListBean {

        private String title;

        public String getTitle() {
            return title;
        }
    }
}
