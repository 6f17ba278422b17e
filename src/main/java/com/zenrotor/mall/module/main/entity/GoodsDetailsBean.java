/*
 * Read-only model of a goods detail response. GoodsDetailResultBean holds the goods record with
 * its banner images, description blocks and one comment, and beside it sit activity texts,
 * recommended goods and one circle post. No class here has a setter or a constructor that fills
 * fields, so values arrive only by reflection, such as a JSON mapper. Any field the payload leaves
 * out stays null, 0, 0.0 or false.
 */
package com.zenrotor.mall.module.main.entity;

import java.util.List;

public class GoodsDetailsBean {

    private GoodsDetailResultBean goodsDetailResult;
    private List<ActivityListBean> activityList;
    /**
     * Despite the list-style name this holds one CircleMaterialBean, not a collection; circleTotal
     * is a separate count and is not derived from it.
     */
    private CircleMaterialBean circleList;
    private int circleTotal;
    private boolean contactFlag;
    private List<RecommendListBean> recommendList;

    public GoodsDetailResultBean getGoodsDetailResult() {
        return goodsDetailResult;
    }

    public List<ActivityListBean> getActivityList() {
        return activityList;
    }

    public CircleMaterialBean getCircleList() {
        return circleList;
    }

    public int getCircleTotal() {
        return circleTotal;
    }

    public boolean isContactFlag() {
        return contactFlag;
    }

    public List<RecommendListBean> getRecommendList() {
        return recommendList;
    }

    /**
     * One activity text line; the detail data carries these as a list in activityList.
     */
    public static class ActivityListBean {

        private String content;

        public String getContent() {
            return content;
        }
    }

    /**
     * A single circle post preview with the author's avatar, nickname and text.
     */
    public static class CircleMaterialBean {

        private String avatarImg;
        private String nickName;
        private String content;

        public String getAvatarImg() {
            return avatarImg;
        }

        public String getNickName() {
            return nickName;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * The goods record itself. Prices are doubles here, while RecommendListBean carries its price
     * as a String, so code that formats both must convert each separately.
     */
    public static class GoodsDetailResultBean {

        private String goodsId;
        private List<BannerBean> banner;
        private String name;
        private double price;
        private int inventory;
        private double mkPrice;
        private String goodsStatus;
        private String videoUrl;
        private String ctotal;
        /**
         * maxPrice and minPrice are delivered independently of price; nothing here checks that
         * minPrice <= price <= maxPrice, and an absent value reads 0.0.
         */
        private double maxPrice;
        private double minPrice;
        private String postFee;
        /**
         * soldOut and countdown are ints rather than a boolean and a time, so their meaning rests
         * on numeric values this class does not interpret.
         */
        private int soldOut;
        private int countdown;
        private boolean focusGoods;
        private List<String> goodsLabel;
        /**
         * Two separate share links are kept, and the class does not choose between them.
         */
        private String shareUrlWx;
        private String shareUrlBrowse;
        private List<GoodsDescListBean> goodsDescList;
        /**
         * Only a single comment is held, not a list.
         */
        private CommentResult commentResult;

        public String getGoodsId() {
            return goodsId;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        public int getInventory() {
            return inventory;
        }

        public double getMkPrice() {
            return mkPrice;
        }

        public String getGoodsStatus() {
            return goodsStatus;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getCtotal() {
            return ctotal;
        }

        public double getMaxPrice() {
            return maxPrice;
        }

        public double getMinPrice() {
            return minPrice;
        }

        public String getPostFee() {
            return postFee;
        }

        public int getSoldOut() {
            return soldOut;
        }

        public int getCountdown() {
            return countdown;
        }

        public boolean isFocusGoods() {
            return focusGoods;
        }

        public List<String> getGoodsLabel() {
            return goodsLabel;
        }

        public String getShareUrlWx() {
            return shareUrlWx;
        }

        public String getShareUrlBrowse() {
            return shareUrlBrowse;
        }

        public List<GoodsDescListBean> getGoodsDescList() {
            return goodsDescList;
        }

        public CommentResult getCommentResult() {
            return commentResult;
        }

        /**
         * Nickname and text of one comment.
         */
        public static class CommentResult {

            private String nickName;
            private String content;

            public String getNickName() {
                return nickName;
            }

            public String getContent() {
                return content;
            }
        }

        /**
         * One description block pairing text with a link and an image; any of the three is null
         * when the payload omits it.
         */
        public static class GoodsDescListBean {

            private String desc;
            private String url;
            private String imgUrl;

            public String getDesc() {
                return desc;
            }

            public String getUrl() {
                return url;
            }

            public String getImgUrl() {
                return imgUrl;
            }
        }

        /**
         * Two sizes of the same banner image. This BannerBean is a different type from
         * HomeBaseInfoBean.BannerBean despite the shared simple name, so imports must name the
         * outer class.
         */
        public static class BannerBean {

            private String imagePath;
            private String imagePathMiddle;

            public String getImagePath() {
                return imagePath;
            }

            public String getImagePathMiddle() {
                return imagePathMiddle;
            }
        }
    }

    /**
     * Recommended goods card. price and payedCount are Strings, unlike the double price in
     * GoodsDetailResultBean, so they are shown as delivered or parsed by the caller.
     */
    public static class RecommendListBean {

        private String name;
        private String price;
        private String payedCount;
        private String pic;
        private String goodsId;

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getPayedCount() {
            return payedCount;
        }

        public String getPic() {
            return pic;
        }

        public String getGoodsId() {
            return goodsId;
        }
    }
}
