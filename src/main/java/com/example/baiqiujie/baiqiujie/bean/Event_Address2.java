/*
 * Holds a single public int, foraddress, assigned by the constructor.
 */
package com.example.baiqiujie.baiqiujie.bean;

public class Event_Address2 {
    public int foraddress;

    public Event_Address2(int foraddress) {
        this.foraddress = foraddress;
    }
}
