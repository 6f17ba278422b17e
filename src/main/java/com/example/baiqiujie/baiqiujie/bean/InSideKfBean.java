/*
 * Combines two parts under data: a page of comment rows and a score card. Each comment row has the
 * commenter's nickname, avatar, text and time; the score card has four category scores, an average
 * and a total, an integer honor score and the profile's nickname, avatar and invite code. Either
 * part can be null on its own, so readers check both.
 */
package com.example.baiqiujie.baiqiujie.bean;

import java.util.List;

public class InSideKfBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private CommentContentBean commentContent;
        private CommentScoreBean commentScore;

        public CommentContentBean getCommentContent() {
            return commentContent;
        }

        public CommentScoreBean getCommentScore() {
            return commentScore;
        }

        public static class CommentContentBean {

            /**
             * Rows stay in received order; null when the field was never set, and possibly empty.
             */
            private List<DataBean.CommentContentBean.RowsBean> rows;

            public List<DataBean.CommentContentBean.RowsBean> getRows() {
                return rows;
            }

            public static class RowsBean {

                private String nickName;
                private String content;
                /**
                 * Kept as a string, so any date formatting is left to the caller.
                 */
                private String commentTime;
                private String avatarImg;

                public String getNickName() {
                    return nickName;
                }

                public String getContent() {
                    return content;
                }

                public String getCommentTime() {
                    return commentTime;
                }

                public String getAvatarImg() {
                    return avatarImg;
                }
            }
        }

        public static class CommentScoreBean {

            /**
             * The four category scores are doubles, so fractional values such as 4.5 survive; a
             * missing one reads 0.0.
             */
            private double replySpeed;
            private double handleQuestion;
            private double handleManner;
            private double returnVisit;
            private double averageScore;
            /**
             * totalScore and averageScore are stored separately; nothing here computes one from
             * the other.
             */
            private double totalScore;
            /**
             * Unlike the other scores, honorScore is an int, so it cannot hold fractions.
             */
            private int honorScore;
            private String avatarImg;
            private String nickName;
            private String inviteCode;

            public double getReplySpeed() {
                return replySpeed;
            }

            public double getHandleQuestion() {
                return handleQuestion;
            }

            public double getHandleManner() {
                return handleManner;
            }

            public double getReturnVisit() {
                return returnVisit;
            }

            public double getAverageScore() {
                return averageScore;
            }

            public double getTotalScore() {
                return totalScore;
            }

            public int getHonorScore() {
                return honorScore;
            }

            public String getAvatarImg() {
                return avatarImg;
            }

            public String getNickName() {
                return nickName;
            }

            public String getInviteCode() {
                return inviteCode;
            }
        }
    }
}
