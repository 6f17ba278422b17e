package com.example.baiqiujie.baiqiujie.bean;

/**
 * An address picked in address management, posted to the screen that asked for it.
 */
public class Event_Address {
    public String address_id;
    public String name;
    public String phone;
    public String province;
    public String city;
    public String area;
    public String houseNumber;

    public Event_Address(String address_id, String name, String phone, String province, String city, String area, String houseNumber) {
        this.address_id = address_id;
        this.name = name;
        this.phone = phone;
        this.province = province;
        this.city = city;
        this.area = area;
        this.houseNumber = houseNumber;
    }
}
