package com.example.baiqiujie.baiqiujie.bean;

public class PostOrdpjBean {

    private String content;
    private String orderId;
    private String images;

    public void setContent(String content) {
        this.content = content;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setImages(String images) {
        this.images = images;
    }
}
