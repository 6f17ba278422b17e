/*
 * Read-only summary of one message type: type code, icon, name, latest content, a long time value
 * and a count.
 */
package com.zenrotor.mall.module.user.entity;

public class MessageTypeBean {

    private String msgType;
    private String msgIcon;
    private String msgName;
    private String msgContent;
    private long dateTime;
    /**
     * The count is a String, so it needs parsing before any numeric comparison.
     */
    private String cnt;

    public String getMsgType() {
        return msgType;
    }

    public String getMsgIcon() {
        return msgIcon;
    }

    public String getMsgName() {
        return msgName;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public long getDateTime() {
        return dateTime;
    }

    public String getCnt() {
        return cnt;
    }
}
