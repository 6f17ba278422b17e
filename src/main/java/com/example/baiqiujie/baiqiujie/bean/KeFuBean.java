/*
 * Holds a response envelope of code, message and status around one data object describing a
 * service staff member. The data covers id, invite code, avatar, overall score, apply status, a
 * system-staff flag and a nested comment info object with per-aspect scores. All access goes
 * through plain getters and setters.
 */
package com.example.baiqiujie.baiqiujie.bean;

public class KeFuBean {

    private int code;
    /**
     * Null until setData runs, so callers must check getData before reading any staff field.
     */
    private DataBean data;
    private String message;
    private int status;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String staffId;
        /**
         * inviteCode is an int here, unlike the String inviteCode in InSideBean.DataBean, so
         * leading zeros cannot be kept.
         */
        private int inviteCode;
        private String avatarUrl;
        /**
         * commentInfo is a separate object that stays null until setCommentInfo runs, so reading a
         * score needs a null check at both levels.
         */
        private CommentInfoBean commentInfo;
        /**
         * totalScore sits on the staff data while averageScore lives in CommentInfoBean, and
         * neither is derived from the other here.
         */
        private double totalScore;
        /**
         * applyStatus is free text, and no fixed set of values is checked here.
         */
        private String applyStatus;
        /**
         * sysStaff reads false until set and is read through isSysStaff.
         */
        private boolean sysStaff;

        public String getStaffId() {
            return staffId;
        }

        public void setStaffId(String staffId) {
            this.staffId = staffId;
        }

        public int getInviteCode() {
            return inviteCode;
        }

        public void setInviteCode(int inviteCode) {
            this.inviteCode = inviteCode;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public CommentInfoBean getCommentInfo() {
            return commentInfo;
        }

        public void setCommentInfo(CommentInfoBean commentInfo) {
            this.commentInfo = commentInfo;
        }

        public double getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(double totalScore) {
            this.totalScore = totalScore;
        }

        public String getApplyStatus() {
            return applyStatus;
        }

        public void setApplyStatus(String applyStatus) {
            this.applyStatus = applyStatus;
        }

        public boolean isSysStaff() {
            return sysStaff;
        }

        public void setSysStaff(boolean sysStaff) {
            this.sysStaff = sysStaff;
        }

        /**
         * A static nested class that can be created without an outer DataBean and holds staffCode
         * with the per-aspect scores.
         */
        public static class CommentInfoBean {

            /**
             * staffCode is a String distinct from staffId on the outer data object.
             */
            private String staffCode;
            /**
             * The four aspect scores and averageScore are independent doubles, and averageScore is
             * not computed from them in this class.
             */
            private double replySpeed;
            private double returnVisit;
            private double averageScore;
            private double handleManner;
            private double handleQuestion;

            public String getStaffCode() {
                return staffCode;
            }

            public void setStaffCode(String staffCode) {
                this.staffCode = staffCode;
            }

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

            public double getAverageScore() {
                return averageScore;
            }

            public void setAverageScore(double averageScore) {
                this.averageScore = averageScore;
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
