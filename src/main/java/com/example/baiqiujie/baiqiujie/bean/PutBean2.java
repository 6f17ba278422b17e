/*
 * Request body of account fields: mobile with code, password and originalPassword, payPassword,
 * real name, and chat account details. Only setters exist, so a caller sets the subset one request
 * needs and the rest stay null; whether those nulls are sent depends on the serializer, not on
 * this class. Values are stored exactly as given, with no trimming.
 */
package com.example.baiqiujie.baiqiujie.bean;

public class PutBean2 {

    private String mobile;
    private String code;
    private String password;
    private String realname;
    private String payPassword;
    private String weixin;
    private String imgWechat;
    private String nicknameWechat;
    private String originalPassword;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public void setImgWechat(String imgWechat) {
        this.imgWechat = imgWechat;
    }

    public void setNicknameWechat(String nicknameWechat) {
        this.nicknameWechat = nicknameWechat;
    }

    public void setOriginalPassword(String originalPassword) {
        this.originalPassword = originalPassword;
    }
}
