/*
 * Carries two strings, allin and allin2, set together by the constructor. Both are public fields
 * and also exposed through getter and setter pairs, so either path changes the same value.
 */
package com.example.baiqiujie.baiqiujie.bean;

public class Event_Address_hh {
    public String allin;
    public String allin2;

    public Event_Address_hh(String allin, String allin2) {
        this.allin = allin;
        this.allin2 = allin2;
    }

    public String getAllin2() {
        return allin2;
    }

    public void setAllin2(String allin2) {
        this.allin2 = allin2;
    }


    public String getAllin() {
        return allin;
    }

    public void setAllin(String allin) {
        this.allin = allin;
    }
}
