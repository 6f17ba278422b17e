/*
 * Read-only reply with two parts: a page of comment rows and one score summary for a person.
 * Values reach the private fields only through reflection. A missing object or list stays null,
 * and a missing number reads as 0 or false. Callers step through data, then commentContent or
 * commentScore, null-checking each level.
 */
package com.example.baiqiujie.baiqiujie.bean;

import java.util.List;

public class SearchZsBean {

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
             * Null when the reply has no rows; commentTime in each row is a string, so sorting by
             * date means parsing it first.
             */
            private List<DataBean.CommentContentBean.RowsBean> rows;

            public List<DataBean.CommentContentBean.RowsBean> getRows() {
                return rows;
            }

            public static class RowsBean {

                private String nickName;
                private String content;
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
             * agentFlag is primitive, so a reply lacking it reads as false, the same as an
             * explicit false.
             */
            private boolean agentFlag;
            /**
             * The four ratings and both scores are doubles, and missing ones read as 0.0; nothing
             * here derives averageScore from totalScore, so both are taken as sent.
             */
            private double replySpeed;
            private double handleQuestion;
            private double handleManner;
            private double returnVisit;
            private double totalScore;
            private double averageScore;
            /**
             * inviterNickName and inviteCode belong to the summary, not to the comment rows, and
             * stay null when absent.
             */
            private String inviterNickName;
            private String nickName;
            private String avatarImg;
            private String inviteCode;
            /**
             * honorScore is a whole-number int, unlike the double scores above.
             */
            private int honorScore;

            public boolean isAgentFlag() {
                return agentFlag;
            }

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

            public double getTotalScore() {
                return totalScore;
            }

            public double getAverageScore() {
                return averageScore;
            }

            public String getInviterNickName() {
                return inviterNickName;
            }

            public String getNickName() {
                return nickName;
            }

            public String getAvatarImg() {
                return avatarImg;
            }

            public String getInviteCode() {
                return inviteCode;
            }

            public int getHonorScore() {
                return honorScore;
            }
        }
    }
}
