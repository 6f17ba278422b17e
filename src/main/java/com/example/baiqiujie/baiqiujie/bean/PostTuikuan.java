/*
 * Request body built through setters, carrying an order and goods reference, an amount, channel,
 * reason, description, reFundType and images, plus an address choice. No getters exist, so fields
 * are read only by reflection. Any string not set stays null, while addrFlag is primitive and
 * reads false unless set.
 */
package com.example.baiqiujie.baiqiujie.bean;

public class PostTuikuan {

    private String amount;
    private String channel;
    private String describe;
    private String orderId;
    private String reason;
    private String reFundType;
    /**
     * One string for all images; a caller with several must combine them into this single value
     * first.
     */
    private String imagesJson;
    /**
     * addrFlag and originalAddr are separate fields and nothing here ties them, so setting one
     * leaves the other unchanged.
     */
    private boolean addrFlag;
    private String originalAddr;
    private String goodsId;
    private String goodsNumber;
    private String orderGoodsId;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReFundType(String reFundType) {
        this.reFundType = reFundType;
    }

    public void setImagesJson(String imagesJson) {
        this.imagesJson = imagesJson;
    }

    public void setAddrFlag(boolean addrFlag) {
        this.addrFlag = addrFlag;
    }

    public void setOriginalAddr(String originalAddr) {
        this.originalAddr = originalAddr;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public void setOrderGoodsId(String orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
    }
}
