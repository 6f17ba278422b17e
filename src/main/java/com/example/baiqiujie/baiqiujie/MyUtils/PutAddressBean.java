/*
 * Holds one delivery address, with a getter and setter for each field and no checks, so null or
 * empty values are kept as given. Being Serializable lets the whole object travel in an Intent
 * extra between screens.
 */
package com.example.baiqiujie.baiqiujie.MyUtils;

import java.io.Serializable;

/**
 * Address sent to PUT /member/{id}/address (as JSON) and passed to the address edit screen as the
 * "putAddressBean" extra.
 */
public class PutAddressBean implements Serializable {
    /**
     * Stays null until setAddressId is called.
     */
    private String addressId;
    private String receiveName;
    private String receivePhone;
    private String province;
    private String city;
    private String area;
    private String street;
    private String address;
    /**
     * Marks the default address. As a primitive it is false until setDef(true) is called, and it
     * can never be null.
     */
    private boolean def;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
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

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Named getDef rather than isDef; callers read the flag through this name.
     */
    public boolean getDef() {
        return def;
    }

    public void setDef(boolean def) {
        this.def = def;
    }
}
