/*
 * Outgoing user profile update built by setters alone. There are no getters, so its fields are
 * read only by reflection, such as a JSON serializer. The birth date is three separate Strings,
 * and any field left unset stays null.
 */
package com.zenrotor.mall.module.order.entity;

public class ModifyUserInfoBean {

    private String sex;
    private String birthYear;
    private String birthMonth;
    private String birthDay;
    private String location;
    private String job;
    private String nickName;
    private String headUrl;

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setBirthYear(String birthYear) {
        this.birthYear = birthYear;
    }

    public void setBirthMonth(String birthMonth) {
        this.birthMonth = birthMonth;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }
}
