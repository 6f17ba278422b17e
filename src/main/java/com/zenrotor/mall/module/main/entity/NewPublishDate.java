/*
 * Serializable bean carrying one new-release goods item, with plain getters and setters and no
 * logic of its own. Most fields are typed Object, so callers must check and cast a value before
 * using it as a number or string, and an unset one reads as null. Only shiftedOn and countdown are
 * primitive longs, so an unset one reads as 0 rather than null. Each setter stores its argument as
 * given, with no validation or conversion.
 */
package com.zenrotor.mall.module.main.entity;

import java.io.Serializable;

/**
 * 新品发售实体类
 */
public class NewPublishDate implements Serializable {

    /**
     * Typed Object, so comparing two ids with equals only matches when both hold the same runtime
     * type.
     */
    private Object goodsId;
    private Object pic;
    private Object thumb;
    private Object name;
    private Object price;//价格
    private Object payedCount;
    private Object unshiftedOn; //未上架时间
    /**
     * Unlike unshiftedOn this is a primitive long, so a missing value cannot be told apart from an
     * explicit 0.
     */
    private long shiftedOn; //上架时间
    private Object inventoryAmount;
    private Object goodsStatus;
    /**
     * Stored exactly as set; nothing in this class derives it from shiftedOn or updates it over
     * time.
     */
    private long countdown;//倒计时

    public Object getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Object goodsId) {
        this.goodsId = goodsId;
    }

    public Object getPic() {
        return pic;
    }

    public void setPic(Object pic) {
        this.pic = pic;
    }

    public Object getThumb() {
        return thumb;
    }

    public void setThumb(Object thumb) {
        this.thumb = thumb;
    }

    public Object getName() {
        return name;
    }

    public void setName(Object name) {
        this.name = name;
    }

    public Object getPrice() {
        return price;
    }

    public void setPrice(Object price) {
        this.price = price;
    }

    public Object getPayedCount() {
        return payedCount;
    }

    public void setPayedCount(Object payedCount) {
        this.payedCount = payedCount;
    }

    public Object getUnshiftedOn() {
        return unshiftedOn;
    }

    public void setUnshiftedOn(Object unshiftedOn) {
        this.unshiftedOn = unshiftedOn;
    }

    public long getShiftedOn() {
        return shiftedOn;
    }

    public void setShiftedOn(long shiftedOn) {
        this.shiftedOn = shiftedOn;
    }

    public Object getInventoryAmount() {
        return inventoryAmount;
    }

    public void setInventoryAmount(Object inventoryAmount) {
        this.inventoryAmount = inventoryAmount;
    }

    public Object getGoodsStatus() {
        return goodsStatus;
    }

    public void setGoodsStatus(Object goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }
}
