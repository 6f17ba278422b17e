/*
 * Request body of a post: text content, a main goods id, a list of images each at three sizes, a
 * video URL, a watchAuth value and a pushFlag. Fields are read only by reflection; unset strings
 * and the list stay null, while pushFlag reads false. The setter stores the list reference, so
 * edits after setImagesList change what is later read.
 */
package com.example.baiqiujie.baiqiujie.bean;

import java.util.List;

public class PutIpFbBean {

    private String content;
    private String mainGoodsId;
    private List<ImagesBean> imagesList;
    private String videoUrl;
    private String watchAuth;
    private boolean pushFlag;

    public void setContent(String content) {
        this.content = content;
    }

    public void setMainGoodsId(String mainGoodsId) {
        this.mainGoodsId = mainGoodsId;
    }

    public void setImagesList(List<ImagesBean> imagesList) {
        this.imagesList = imagesList;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setWatchAuth(String watchAuth) {
        this.watchAuth = watchAuth;
    }

    public void setPushFlag(boolean pushFlag) {
        this.pushFlag = pushFlag;
    }

    /**
     * Three size variants of one image; any path not set stays null, independently of the other
     * two.
     */
    public static class ImagesBean {

        private String imagePath;
        private String imagePathMiddle;
        private String imagePathSmall;

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setImagePathMiddle(String imagePathMiddle) {
            this.imagePathMiddle = imagePathMiddle;
        }

        public void setImagePathSmall(String imagePathSmall) {
            this.imagePathSmall = imagePathSmall;
        }
    }
}
