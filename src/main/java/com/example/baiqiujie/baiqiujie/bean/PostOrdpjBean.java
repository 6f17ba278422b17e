/*
 * Request body of a review for one order: free text, an images string, and two nested score
 * groups, one for a staff member and one for the brand. There are no getters, so fields are read
 * only by reflection, and any left unset stay null. brandModel uses the same four rating names as
 * Pingjia2Bean's BrandCommentBean, but as strings, so the caller formats each score before setting
 * it.
 */
package com.example.baiqiujie.baiqiujie.bean;

public class PostOrdpjBean {

    private String content;
    private String orderId;
    /**
     * A single string, not a list, so several images must be combined into one value before
     * setting.
     */
    private String images;
    private staffModel staffModel;
    private brandModel brandModel;

    public void setContent(String content) {
        this.content = content;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setStaffModel(staffModel staffModel) {
        this.staffModel = staffModel;
    }

    public void setBrandModel(brandModel brandModel) {
        this.brandModel = brandModel;
    }

    /**
     * Scores one staff member, identified by staffId, with staffContent text and four ratings, all
     * held as strings.
     */
    public static class staffModel {

        private String staffId;
        private String staffContent;
        private String replySpeed;
        private String handleQuestion;
        private String handleManner;
        private String returnVisit;

        public void setStaffId(String staffId) {
            this.staffId = staffId;
        }

        public void setStaffContent(String staffContent) {
            this.staffContent = staffContent;
        }

        public void setReplySpeed(String replySpeed) {
            this.replySpeed = replySpeed;
        }

        public void setHandleQuestion(String handleQuestion) {
            this.handleQuestion = handleQuestion;
        }

        public void setHandleManner(String handleManner) {
            this.handleManner = handleManner;
        }

        public void setReturnVisit(String returnVisit) {
            this.returnVisit = returnVisit;
        }
    }

    public static class brandModel {

        private String onlineSpeed;
        private String fashionBeauty;
        private String qualityGood;
        private String goodProducts;

        public void setOnlineSpeed(String onlineSpeed) {
            this.onlineSpeed = onlineSpeed;
        }

        public void setFashionBeauty(String fashionBeauty) {
            this.fashionBeauty = fashionBeauty;
        }

        public void setQualityGood(String qualityGood) {
            this.qualityGood = qualityGood;
        }

        public void setGoodProducts(String goodProducts) {
            this.goodProducts = goodProducts;
        }
    }
}
