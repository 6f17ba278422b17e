// Stand-in for V5KF's V5ClientConfig: the visitor's details for customer service, kept as set.
package com.v5kf.client.lib;

import android.content.Context;

import org.json.JSONObject;

public class V5ClientConfig {

    private static V5ClientConfig instance;

    private int gender;
    private String avatar;
    private String nickname;
    private String openId;
    private JSONObject baseInfo;
    private JSONObject userInfo;
    private String workerName;

    public static V5ClientConfig getInstance(Context context) {
        if (instance == null) {
            instance = new V5ClientConfig();
        }
        return instance;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setBaseInfo(JSONObject baseInfo) {
        this.baseInfo = baseInfo;
    }

    public void setUserInfo(JSONObject userInfo) {
        this.userInfo = userInfo;
    }

    /** The serving worker's name; no worker serves in the stand-in, so it stays null. */
    public String getWorkerName() {
        return workerName;
    }
}
