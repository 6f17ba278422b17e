/*
 * Holds a page of posts under data.rows; each row has the author's nickname and avatar, a publish
 * time and count, the text, an optional video URL, a list of images and a circle id.
 */
package com.example.baiqiujie.baiqiujie.bean;

import java.util.List;

public class FqLieBiaoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DataBean.RowsBean> rows;

        public List<DataBean.RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {

            private String nickName;
            private String publishTime;
            private String content;
            private String avatarImg;
            private String publishCount;
            /**
             * A primitive boolean, so a row without it reads false; its getter is isDelCircleFlag
             * rather than a get-prefixed name.
             */
            private boolean delCircleFlag;
            /**
             * Null when never set; nothing here ties the video to the images, so a row can carry
             * either, both or neither.
             */
            private String videoUrl;
            /**
             * Each image gives a full path and a small path; the list is null when never set and
             * may be empty.
             */
            private List<ImagesBean> images;
            private String circleId;

            public String getNickName() {
                return nickName;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public String getContent() {
                return content;
            }

            public String getAvatarImg() {
                return avatarImg;
            }

            public String getPublishCount() {
                return publishCount;
            }

            public boolean isDelCircleFlag() {
                return delCircleFlag;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public List<ImagesBean> getImages() {
                return images;
            }

            public String getCircleId() {
                return circleId;
            }

            public static class ImagesBean {

                private String imagePath;
                private String imagePathSmall;

                public String getImagePath() {
                    return imagePath;
                }

                public String getImagePathSmall() {
                    return imagePathSmall;
                }
            }
        }
    }
}
