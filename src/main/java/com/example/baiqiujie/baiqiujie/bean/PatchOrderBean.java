/*
 * Mutable holder for changing an order's delivery details: the order id plus the receiver's name
 * and phone and an address split into province, city, area and house number, each field with a
 * getter and a setter.
 */
package com.example.baiqiujie.baiqiujie.bean;

public class PatchOrderBean {

    /**
     * Names the order the other fields apply to; nothing here checks that this or any other field
     * is set.
     */
    private String orderId;
    private String province;
    private String city;
    private String area;
    /**
     * The street-level part of the address; Event_Address also has a houseNumber field beside
     * province, city and area.
     */
    private String houseNumber;
    private String receiverName;
    private String receiverPhone;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }
}
