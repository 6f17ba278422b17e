/*
 * Holds a birth date as three separate strings with plain getters and setters; nothing checks
 * ranges, so a month of 13 or a February 31 pass through unchanged.
 */
package com.example.baiqiujie.baiqiujie.bean;

public class PutBean1 {

    private String birthYear;
    private String birthMonth;
    private String birthDay;

    public String getBirthYear() {
        return birthYear;
    }

    public void setBirthYear(String birthYear) {
        this.birthYear = birthYear;
    }

    public String getBirthMonth() {
        return birthMonth;
    }

    public void setBirthMonth(String birthMonth) {
        this.birthMonth = birthMonth;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }
}
