/*
 * Wraps a list of message rows, each with date, content, title, image URL and two outer reference
 * strings.
 */
package com.zenrotor.mall.module.user.entity;

import java.util.List;

public class MessageDetailsBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        /**
         * dateTime is a String here, unlike the long in MessageTypeBean, so it has to be parsed
         * before any time arithmetic.
         */
        private String dateTime;
        private String msgContent;
        private String title;
        private String imageUrl;
        private String outerRemark;
        private String outerId;

        public String getDateTime() {
            return dateTime;
        }

        public String getMsgContent() {
            return msgContent;
        }

        public String getTitle() {
            return title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getOuterRemark() {
            return outerRemark;
        }

        public String getOuterId() {
            return outerId;
        }
    }

    public static class T {
    }
}
