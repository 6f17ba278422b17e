/*
 * Delivery address for an order. Each field can be read and written on its own, and the class is
 * Serializable, so it can travel as one object through Java serialization. address_id can be set
 * but has no getter, so it leaves the object only by reflection or serialization, and its
 * underscore spelling differs from the camelCase of the other fields.
 */
package com.zenrotor.mall.module.order.entity;

import java.io.Serializable;

public class OrderAddressBean implements Serializable {

    /**
     * orderId ties the address to one order; it is set like any other field and is not checked.
     */
    private String orderId;
    private String name;
    private String phone;
    private String province;
    private String city;
    private String area;
    private String houseNumber;
    private String address_id;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }
}
