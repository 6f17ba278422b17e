/*
 * Serializable pair of flags with getters and setters; IPDiaryFragment.getIPDiaryDataSuccess shows
 * the publish entry only when diaryAuth is true and the user is logged in.
 */
package com.zenrotor.mall.module.main.entity;

import java.io.Serializable;

public class IPDiaryAuthBean implements Serializable {

    private boolean diaryAuth;
    private boolean officialFlag;

    public boolean isDiaryAuth() {
        return diaryAuth;
    }

    public void setDiaryAuth(boolean diaryAuth) {
        this.diaryAuth = diaryAuth;
    }

    public boolean isOfficialFlag() {
        return officialFlag;
    }

    public void setOfficialFlag(boolean officialFlag) {
        this.officialFlag = officialFlag;
    }
}
