package com.example.baiqiujie.baiqiujie.bean;

import java.util.List;

public class MypjgdBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private CommentContentBean commentContent;
        private MyStaffInfoBean myStaffInfo;

        public CommentContentBean getCommentContent() {
            return commentContent;
        }

        public MyStaffInfoBean getMyStaffInfo() {
            return myStaffInfo;
        }

        public static class CommentContentBean {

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

        public static class MyStaffInfoBean {

            private String replySpeed;
            private String handleQuestion;
            private String handleManner;
            private String returnVisit;
            private String totalScore;
            private String averageScore;
            private String inviterNickName;
            private String nickName;
            private String inviteCode;
            private String avatarImg;
            private String honorScore;

            public String getReplySpeed() {
                return replySpeed;
            }

            public String getHandleQuestion() {
                return handleQuestion;
            }

            public String getHandleManner() {
                return handleManner;
            }

            public String getReturnVisit() {
                return returnVisit;
            }

            public String getTotalScore() {
                return totalScore;
            }

            public String getAverageScore() {
                return averageScore;
            }

            public String getInviterNickName() {
                return inviterNickName;
            }

            public String getNickName() {
                return nickName;
            }

            public String getInviteCode() {
                return inviteCode;
            }

            public String getAvatarImg() {
                return avatarImg;
            }

            public String getHonorScore() {
                return honorScore;
            }
        }
    }
}
