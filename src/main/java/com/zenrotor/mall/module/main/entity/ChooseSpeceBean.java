/*
 * A mutable holder of one goods choice: an int type, the SKU object, the price, total inventory,
 * image, name and id, filled either by the full constructor or by setters after the empty one.
 */
package com.zenrotor.mall.module.main.entity;

public class ChooseSpeceBean {

    private int type;
    private SpeceSkuBean spaceSkuBean;
    private String price;
    /**
     * An int, unlike price, which is kept as text.
     */
    private int totalInventory;
    private String goodsImg;
    private String goodsName;
    private String goodsId;

    /**
     * Leaves every field at its default: null for objects and strings, and zero for ints.
     */
    public ChooseSpeceBean() {
    }

    /**
     * The argument order differs from the field order, and price, goodsImg and goodsName are all
     * Strings, so swapping two of them still compiles without error.
     */
    public ChooseSpeceBean(int type, String goodsId, String price, String goodsImg, int totalInventory, String goodsName, SpeceSkuBean spaceSkuBean) {
        this.type = type;
        this.goodsId = goodsId;
        this.price = price;
        this.goodsImg = goodsImg;
        this.totalInventory = totalInventory;
        this.goodsName = goodsName;
        this.spaceSkuBean = spaceSkuBean;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public SpeceSkuBean getSpaceSkuBean() {
        return spaceSkuBean;
    }

    public void setSpaceSkuBean(SpeceSkuBean spaceSkuBean) {
        this.spaceSkuBean = spaceSkuBean;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getTotalInventory() {
        return totalInventory;
    }

    public void setTotalInventory(int totalInventory) {
        this.totalInventory = totalInventory;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
