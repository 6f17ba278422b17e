/*
 * Read-only staff profile: ids, invite code, avatar, an overall score, apply status, a
 * system-staff flag and a nested block of five rating scores.
 */
package com.zenrotor.mall.module.user.entity;

public class MemberStaffBean {

    /**
     * getCommentInfo returns this nested object as it is, so it is null when none was set and the
     * five ratings cannot then be read.
     */
    private CommentInfoBean commentInfo;
    private String staffId;
    /**
     * Held as an int, unlike the String ids beside it.
     */
    private int inviteCode;
    private String avatarUrl;
    private double totalScore;
    private String applyStatus;
    private boolean sysStaff;

    public CommentInfoBean getCommentInfo() {
        return commentInfo;
    }

    public String getStaffId() {
        return staffId;
    }

    public int getInviteCode() {
        return inviteCode;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public double getTotalScore() {
        return totalScore;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public boolean isSysStaff() {
        return sysStaff;
    }

    /**
     * Five double ratings, among them an average that this class stores rather than computes from
     * the other four.
     */
    public static class CommentInfoBean {

        private double handleQuestion;
        private double handleManner;
        private double averageScore;
        private double returnVisit;
        private double replySpeed;

        public double getHandleQuestion() {
            return handleQuestion;
        }

        public double getHandleManner() {
            return handleManner;
        }

        public double getAverageScore() {
            return averageScore;
        }

        public double getReturnVisit() {
            return returnVisit;
        }

        public double getReplySpeed() {
            return replySpeed;
        }
    }
}
