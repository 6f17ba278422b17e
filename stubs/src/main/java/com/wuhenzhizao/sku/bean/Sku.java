// Stand-in for sku-selector's Sku: one goods variant with its attributes, stock and price.
package com.wuhenzhizao.sku.bean;

import java.util.List;

public class Sku {

    private String goodsId;
    private String mainGoodsId;
    private int inventory;
    private Double price;
    private List<SkuAttribute> attr;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getMainGoodsId() {
        return mainGoodsId;
    }

    public void setMainGoodsId(String mainGoodsId) {
        this.mainGoodsId = mainGoodsId;
    }

    public int getInventory() {
        return inventory;
    }

    public void setInventory(int inventory) {
        this.inventory = inventory;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public List<SkuAttribute> getAttr() {
        return attr;
    }

    public void setAttr(List<SkuAttribute> attr) {
        this.attr = attr;
    }
}
