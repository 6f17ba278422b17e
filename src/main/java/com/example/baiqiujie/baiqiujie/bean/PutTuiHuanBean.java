/*
 * Request body naming one order line by orderId, goodsId and orderGoodsId, with access_token
 * carried inside the body; any unset field stays null.
 */
package com.example.baiqiujie.baiqiujie.bean;

public class PutTuiHuanBean {

    private String access_token;
    private String goodsId;
    private String orderId;
    private String orderGoodsId;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderGoodsId(String orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
    }
}
