/*
 * Carries the data for one share action: title and text, the mini program to open (type, path,
 * image), a web URL and a diary id with its cover image. One constructor fills the diary-card
 * fields (faceImgUrl) and the other fills the mini program fields; webUrl is set only through its
 * setter. It is Serializable, so every field type must stay serializable.
 */
package com.zenrotor.mall.model;

import java.io.Serializable;

public class ShareBean implements Serializable {
    private String title;
    private String content;
    /**
     * 跳转的小程序类型
     */
    private int versionType;
    /**
     * 跳转的小程序地址
     */
    private String miniProgramPath;
    /**
     * 小程序分享图片
     */
    private String getMiniProgramImg;
    /**
     * 分享时跳转的web地址
     */
    private String webUrl;

    private String diaryId;

    private String faceImgUrl;

    public ShareBean() {
    }
    /**
     * Parameter order is diaryId, title, faceImgUrl, content, unlike the other constructor where
     * content comes third; mixing the two up silently swaps the image URL and the text.
     */
    public ShareBean(String diaryId,String title, String faceImgUrl, String content) {
        this.title = title;
        this.content = content;
        this.faceImgUrl = faceImgUrl;
        this.diaryId = diaryId;
    }

    public ShareBean(String diaryId,String title, String content, int versionType, String miniProgramPath, String getMiniProgramImg) {
        this.title = title;
        this.content = content;
        this.versionType = versionType;
        this.miniProgramPath = miniProgramPath;
        this.getMiniProgramImg = getMiniProgramImg;
        this.diaryId = diaryId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getVersionType() {
        return versionType;
    }

    public void setVersionType(int versionType) {
        this.versionType = versionType;
    }

    public String getMiniProgramPath() {
        return miniProgramPath;
    }

    public void setMiniProgramPath(String miniProgramPath) {
        this.miniProgramPath = miniProgramPath;
    }

    /**
     * The field name itself starts with "get", so its bean accessors read getGetMiniProgramImg and
     * setGetMiniProgramImg.
     */
    public String getGetMiniProgramImg() {
        return getMiniProgramImg;
    }

    public void setGetMiniProgramImg(String getMiniProgramImg) {
        this.getMiniProgramImg = getMiniProgramImg;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getDiaryId() {
        return diaryId;
    }

    public void setDiaryId(String diaryId) {
        this.diaryId = diaryId;
    }

    public String getFaceImgUrl() {
        return faceImgUrl;
    }

    public void setFaceImgUrl(String faceImgUrl) {
        this.faceImgUrl = faceImgUrl;
    }
}
