/*
 * Read-only shape of a reply with two parts: brand ratings in BrandCommentBean and a page of
 * comment rows in CommentPageBean. No setter or constructor writes any field, so values reach them
 * only through reflection. A key missing from the input leaves an object or list null and a float
 * at 0.0f. Callers walk data, then commentPage, then rows, and must null-check at each step.
 */
package com.example.baiqiujie.baiqiujie.bean;

import java.util.List;

public class Pingjia2Bean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private BrandCommentBean brandComment;
        private CommentPageBean commentPage;

        public BrandCommentBean getBrandComment() {
            return brandComment;
        }

        public CommentPageBean getCommentPage() {
            return commentPage;
        }

        public static class CommentPageBean {

            /**
             * Null rather than empty when the page has no rows key, so a size check needs a null
             * guard first; each row's images list may likewise be null on its own.
             */
            private List<DataBean.CommentPageBean.RowsBean> rows;

            public List<DataBean.CommentPageBean.RowsBean> getRows() {
                return rows;
            }

            public static class RowsBean {

                private String nickName;
                private String specTitle;
                private String commentDate;
                private String content;
                private String avatarImgUrl;
                private List<String> images;

                public String getNickName() {
                    return nickName;
                }

                public String getSpecTitle() {
                    return specTitle;
                }

                public String getCommentDate() {
                    return commentDate;
                }

                public String getContent() {
                    return content;
                }

                public String getAvatarImgUrl() {
                    return avatarImgUrl;
                }

                public List<String> getImages() {
                    return images;
                }
            }
        }

        public static class BrandCommentBean {

            /**
             * goodComment is a String while the four ratings below are float; a rating absent from
             * the input reads as 0.0f, which a caller cannot tell apart from a real zero score.
             */
            private String goodComment;
            private float onlineSpeed;
            private float fashionBeauty;
            private float qualityGood;
            private float goodProducts;

            public String getGoodComment() {
                return goodComment;
            }

            public float getOnlineSpeed() {
                return onlineSpeed;
            }

            public float getFashionBeauty() {
                return fashionBeauty;
            }

            public float getQualityGood() {
                return qualityGood;
            }

            public float getGoodProducts() {
                return goodProducts;
            }
        }
    }
}
