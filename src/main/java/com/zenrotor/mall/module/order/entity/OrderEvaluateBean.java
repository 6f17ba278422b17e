/*
 * Models the evaluation of an order as two independent parts. One is an order comment with text,
 * an image list and four ratings; the other is an agent comment with avatarImg, inviteCode, text
 * and four further ratings. Every nested class is Serializable as well, which Java serialization
 * requires before the whole tree can be written.
 */
package com.zenrotor.mall.module.order.entity;

import java.io.Serializable;
import java.util.List;

public class OrderEvaluateBean implements Serializable{

    /**
     * Either part may be null when the response leaves it out, so check both before binding them
     * to a view.
     */
    private OrderCommentBean orderComment;
    private AgentCommentBean agentComment;

    public OrderCommentBean getOrderComment() {
        return orderComment;
    }

    public void setOrderComment(OrderCommentBean orderComment) {
        this.orderComment = orderComment;
    }

    public AgentCommentBean getAgentComment() {
        return agentComment;
    }

    public void setAgentComment(AgentCommentBean agentComment) {
        this.agentComment = agentComment;
    }

    /**
     * The rating holder is named startComment here but starComment in AgentCommentBean. With
     * name-based JSON mapping, each field picks up only the key spelled exactly the same way.
     */
    public static class OrderCommentBean implements Serializable {

        private String content;
        /**
         * Image entries are plain strings, and nothing here checks their form or guarantees the
         * list is non-null.
         */
        private List<String> images;
        private StartCommentBean startComment;

        public StartCommentBean getStartComment() {
            return startComment;
        }

        public void setStartComment(StartCommentBean startComment) {
            this.startComment = startComment;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        /**
         * Ratings are primitive doubles, so an absent rating reads as 0.0 instead of null, and a
         * real zero cannot be told apart from a missing one.
         */
        public static class StartCommentBean implements Serializable {
            /**
             * onlineSpeed : 4.4
             * qualityGood : 4.4
             * goodProducts : 4.4
             * fashionBeauty : 4.4
             */

            private double onlineSpeed;
            private double qualityGood;
            private double goodProducts;
            private double fashionBeauty;

            public double getOnlineSpeed() {
                return onlineSpeed;
            }

            public void setOnlineSpeed(double onlineSpeed) {
                this.onlineSpeed = onlineSpeed;
            }

            public double getQualityGood() {
                return qualityGood;
            }

            public void setQualityGood(double qualityGood) {
                this.qualityGood = qualityGood;
            }

            public double getGoodProducts() {
                return goodProducts;
            }

            public void setGoodProducts(double goodProducts) {
                this.goodProducts = goodProducts;
            }

            public double getFashionBeauty() {
                return fashionBeauty;
            }

            public void setFashionBeauty(double fashionBeauty) {
                this.fashionBeauty = fashionBeauty;
            }
        }
    }

    /**
     * Mirrors OrderCommentBean for the agent side but adds avatarImg and inviteCode, and keeps its
     * ratings in StarCommentBean.
     */
    public static class AgentCommentBean implements Serializable {
        /**
         * avatarImg : yyy
         * inviteCode : 41
         * content : ???
         * starComment : {"replySpeed":"4.4","returnVisit":"4.4","handleManner":"4.4","handleQuestion":"4.4"}
         */

        private String avatarImg;
        /**
         * Stored as an int, so a missing code reads as 0, and a code with letters or leading zeros
         * cannot be held.
         */
        private int inviteCode;
        private String content;
        /**
         * The sample above shows these ratings quoted as strings, while the fields below are
         * doubles, so the parser must accept numeric strings for them to fill.
         */
        private StarCommentBean starComment;

        public String getAvatarImg() {
            return avatarImg;
        }

        public void setAvatarImg(String avatarImg) {
            this.avatarImg = avatarImg;
        }

        public int getInviteCode() {
            return inviteCode;
        }

        public void setInviteCode(int inviteCode) {
            this.inviteCode = inviteCode;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public StarCommentBean getStarComment() {
            return starComment;
        }

        public void setStarComment(StarCommentBean starComment) {
            this.starComment = starComment;
        }

        /**
         * Four service ratings kept as doubles. As in StartCommentBean, unset values stay at 0.0.
         */
        public static class StarCommentBean implements Serializable {
            /**
             * replySpeed : 4.4
             * returnVisit : 4.4
             * handleManner : 4.4
             * handleQuestion : 4.4
             */

            private double replySpeed;
            private double returnVisit;
            private double handleManner;
            private double handleQuestion;

            public double getReplySpeed() {
                return replySpeed;
            }

            public void setReplySpeed(double replySpeed) {
                this.replySpeed = replySpeed;
            }

            public double getReturnVisit() {
                return returnVisit;
            }

            public void setReturnVisit(double returnVisit) {
                this.returnVisit = returnVisit;
            }

            public double getHandleManner() {
                return handleManner;
            }

            public void setHandleManner(double handleManner) {
                this.handleManner = handleManner;
            }

            public double getHandleQuestion() {
                return handleQuestion;
            }

            public void setHandleQuestion(double handleQuestion) {
                this.handleQuestion = handleQuestion;
            }
        }
    }
}
