/*
 * Diary posts for display. Each RowsBean is one post with its author, text, optional video, image
 * list and counters. RowsBean and its ImagesBean both implement Serializable, so a whole post,
 * images included, can be written out with Java serialization, for example into an Android Intent
 * extra; the outer IPDiaryBean cannot. Only the reply, forward and like counts and the focus flag
 * have setters, so a row can be updated in place while every other field stays as delivered.
 */
package com.zenrotor.mall.module.main.entity;

import java.io.Serializable;
import java.util.List;

public class IPDiaryBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean implements Serializable {

        private String diaryId;
        /**
         * Declared as RowsBean.ImagesBean; each image carries a small and a full path.
         */
        private List<RowsBean.ImagesBean> imagesList;
        private String content;
        private String videoUrl;
        private int replyCount;
        private boolean focusDiary;
        /**
         * officalFlag keeps that spelling in both the field and isOfficalFlag, so a mapper that
         * binds by field name needs the key spelled the same way.
         */
        private boolean officalFlag;
        /**
         * watchAuth is a String whose values this class does not interpret.
         */
        private String watchAuth;
        private int forwardCount;
        private int likeCount;
        private String avatarImg;
        private String nickName;
        /**
         * diaryTime is kept as a String, not a number, so it is shown or parsed by the caller.
         */
        private String diaryTime;

        public String getDiaryId() {
            return diaryId;
        }

        public List<RowsBean.ImagesBean> getImagesList() {
            return imagesList;
        }

        public String getContent() {
            return content;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public int getReplyCount() {
            return replyCount;
        }

        /**
         * The counter setters accept any int, negatives included, with no bounds check.
         */
        public void setReplyCount(int replyCount) {
            this.replyCount = replyCount;
        }

        public boolean isFocusDiary() {
            return focusDiary;
        }

        public void setFocusDiary(boolean focusDiary) {
            this.focusDiary = focusDiary;
        }

        public boolean isOfficalFlag() {
            return officalFlag;
        }

        public String getWatchAuth() {
            return watchAuth;
        }

        public int getForwardCount() {
            return forwardCount;
        }

        public void setForwardCount(int forwardCount) {
            this.forwardCount = forwardCount;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public String getAvatarImg() {
            return avatarImg;
        }

        public String getNickName() {
            return nickName;
        }

        public String getDiaryTime() {
            return diaryTime;
        }

        /**
         * Must stay Serializable for a RowsBean that holds images to serialize without a
         * NotSerializableException.
         */
        public static class ImagesBean implements Serializable {

            private String imagePathSmall;
            private String imagePath;

            public String getImagePathSmall() {
                return imagePathSmall;
            }

            public String getImagePath() {
                return imagePath;
            }
        }
    }
}
