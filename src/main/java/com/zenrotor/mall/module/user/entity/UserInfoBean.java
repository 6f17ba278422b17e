/*
 * Read-only user profile: identity and contact strings, personal details, counters and three
 * status flags.
 */
package com.zenrotor.mall.module.user.entity;

public class UserInfoBean {

    /**
     * avatarUrl through job are all Strings, the birthday included, so dates need parsing before
     * use.
     */
    private String avatarUrl;
    private String mobile;
    private String nickName;
    private String birthDay;
    private String sex;
    private String location;
    private String job;
    private String id;
    /**
     * focusCount and level are Strings, while msgCount and staffApplyCount below are ints that
     * read 0 when never set.
     */
    private String focusCount;
    private String level;
    private int msgCount;
    private int staffApplyCount;
    private String staffId;
    /**
     * agent, applyAgent and complete are three separate booleans; none is derived from another in
     * this class.
     */
    private boolean agent;
    private boolean applyAgent;
    private boolean complete;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public String getSex() {
        return sex;
    }

    public String getLocation() {
        return location;
    }

    public String getJob() {
        return job;
    }

    public String getId() {
        return id;
    }

    public String getFocusCount() {
        return focusCount;
    }

    public String getLevel() {
        return level;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public int getStaffApplyCount() {
        return staffApplyCount;
    }

    public String getStaffId() {
        return staffId;
    }

    public boolean isAgent() {
        return agent;
    }

    public boolean isApplyAgent() {
        return applyAgent;
    }

    public boolean isComplete() {
        return complete;
    }
}
