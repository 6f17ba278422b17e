/*
 * Describes one uploaded image as returned by the upload calls in ModuleOrderApi, with three path
 * strings named for full, middle and small sizes.
 */
package com.zenrotor.mall.module.order.entity;

import java.io.Serializable;

public class UploadFileBean implements Serializable{
    /**
     * All three paths are plain strings with no default, so any size the server omits reads as
     * null.
     */
    private String imagePath;
    private String imagePathMiddle;
    private String imagePathSmall;

    public String getImagePathSmall() {
        return imagePathSmall;
    }

    public void setImagePathSmall(String imagePathSmall) {
        this.imagePathSmall = imagePathSmall;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePathMiddle() {
        return imagePathMiddle;
    }

    public void setImagePathMiddle(String imagePathMiddle) {
        this.imagePathMiddle = imagePathMiddle;
    }
}
