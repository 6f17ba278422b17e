/*
 * Notice message with a registration id, type, title, body and time, all Strings with matching
 * getters and setters, so it can be filled both by a mapper and by code. dateTime is text, not a
 * number, and no field is checked or parsed here.
 */
package com.zenrotor.mall.module.main.entity;

public class SnapUpNoticeBean {

    private String registrationId;
    private String msgType;
    private String title;
    private String msgContent;
    private String dateTime;

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }
}
