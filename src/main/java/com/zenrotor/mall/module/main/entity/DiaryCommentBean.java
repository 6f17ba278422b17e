/*
 * Parsed list of comment rows; each RowsBean holds a nickname and avatar, the content and time, a
 * like count, two flags, an id and a list of ReplyBean replies, each with a sender, recipient,
 * content, time and sender id.
 */
package com.zenrotor.mall.module.main.entity;

import java.util.List;

public class DiaryCommentBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String avatarImg;
        private String nickName;
        private String content;
        /**
         * One of two values with a setter, so it can be changed in place on the parsed row without
         * reloading the list.
         */
        private int likeCount;
        private String commentTime;
        /**
         * Writable through setFocusComment, unlike delComment, which stays as parsed.
         */
        private boolean focusComment;
        private boolean delComment;
        /**
         * May be null when absent, so check it before iterating.
         */
        private List<RowsBean.ReplyBean> reply;
        /**
         * A String id, used as given with no parsing.
         */
        private String commentId;

        public String getAvatarImg() {
            return avatarImg;
        }

        public String getNickName() {
            return nickName;
        }

        public String getContent() {
            return content;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public String getCommentTime() {
            return commentTime;
        }

        public boolean isFocusComment() {
            return focusComment;
        }

        public void setFocusComment(boolean focusComment) {
            this.focusComment = focusComment;
        }

        public boolean isDelComment() {
            return delComment;
        }

        public List<RowsBean.ReplyBean> getReply() {
            return reply;
        }

        public String getCommentId() {
            return commentId;
        }

        public static class ReplyBean {

            private String replyTime;
            private String from;
            private String to;
            private String content;
            /**
             * Besides the from name, the sender also has a separate id; the to side has only a
             * name.
             */
            private String fromId;

            public String getReplyTime() {
                return replyTime;
            }

            public String getFrom() {
                return from;
            }

            public String getTo() {
                return to;
            }

            public String getContent() {
                return content;
            }

            public String getFromId() {
                return fromId;
            }
        }
    }
}
