/*
 * Holds a response envelope of code, message and status around one nested data object describing
 * the current agent's profile, earnings, service scores and counters. Every field is private and
 * reached only through its getter and setter. Unset numbers read as 0, and unset strings or
 * objects read as null.
 */
package com.example.baiqiujie.baiqiujie.bean;

public class InSideBean {

    /**
     * code and status are separate ints, and nothing here ties one to the other.
     */
    private int code;
    /**
     * Null until setData runs, so callers must check getData before reading any nested value.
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

    /**
     * A static nested class, so it can be created without an outer InSideBean instance.
     */
    public static class DataBean {

        /**
         * agentId is a String here, unlike the Object-typed agentId in InSideXsmbBean.DataBean.
         */
        private String agentId;
        private String headImage;
        private String nickName;
        private String referees;
        /**
         * level is stored as text, not as a number, so comparing levels means parsing it first.
         */
        private String level;
        /**
         * Money totals are doubles, so a sum such as 0.1 + 0.2 reads back as 0.30000000000000004
         * and must be formatted before display.
         */
        private double withdrawnTotal;
        private double commissionTotal;
        /**
         * scontent is free text with no length or format check.
         */
        private String scontent;
        /**
         * These five scores are independent doubles, and averageScore is stored as given rather
         * than computed from the others here.
         */
        private double replySpeed;
        private double handleQuestion;
        private double handleManner;
        private double returnVisit;
        private double totalScore;
        private double averageScore;
        /**
         * Counts are ints that read 0 when never set, which looks the same as a real zero.
         */
        private int withdrawalNum;
        private int orderNum;
        private int myTeamNum;
        private double distributionTotal;
        /**
         * inviteCode is a String here but an int in KeFuBean.DataBean, so values move between the
         * two only through conversion.
         */
        private String inviteCode;
        private String warningMessage;
        private int staffApplyCount;

        private double totalIncome;//总收益
        private double yesterdayIncome;//昨日收益
        private double todayIncome;//今日收益

        /**
         * The income accessors are plain pass-throughs with no rounding.
         */
        public double getTotalIncome() {
            return totalIncome;
        }

        public void setTotalIncome(double totalIncome) {
            this.totalIncome = totalIncome;
        }

        public double getYesterdayIncome() {
            return yesterdayIncome;
        }

        public void setYesterdayIncome(double yesterdayIncome) {
            this.yesterdayIncome = yesterdayIncome;
        }

        public double getTodayIncome() {
            return todayIncome;
        }

        public void setTodayIncome(double todayIncome) {
            this.todayIncome = todayIncome;
        }

        /**
         * honorScore is declared after the income accessors, and field order has no effect on
         * behavior.
         */
        private int honorScore;

        public int getHonorScore() {
            return honorScore;
        }

        public void setHonorScore(int honorScore) {
            this.honorScore = honorScore;
        }

        public String getAgentId() {
            return agentId;
        }

        public void setAgentId(String agentId) {
            this.agentId = agentId;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getReferees() {
            return referees;
        }

        public void setReferees(String referees) {
            this.referees = referees;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public double getWithdrawnTotal() {
            return withdrawnTotal;
        }

        public void setWithdrawnTotal(double withdrawnTotal) {
            this.withdrawnTotal = withdrawnTotal;
        }

        public double getCommissionTotal() {
            return commissionTotal;
        }

        public void setCommissionTotal(double commissionTotal) {
            this.commissionTotal = commissionTotal;
        }

        public String getScontent() {
            return scontent;
        }

        public void setScontent(String scontent) {
            this.scontent = scontent;
        }

        public double getReplySpeed() {
            return replySpeed;
        }

        public void setReplySpeed(double replySpeed) {
            this.replySpeed = replySpeed;
        }

        public double getHandleQuestion() {
            return handleQuestion;
        }

        public void setHandleQuestion(double handleQuestion) {
            this.handleQuestion = handleQuestion;
        }

        public double getHandleManner() {
            return handleManner;
        }

        public void setHandleManner(double handleManner) {
            this.handleManner = handleManner;
        }

        public double getReturnVisit() {
            return returnVisit;
        }

        public void setReturnVisit(double returnVisit) {
            this.returnVisit = returnVisit;
        }

        public double getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(double totalScore) {
            this.totalScore = totalScore;
        }

        public double getAverageScore() {
            return averageScore;
        }

        public void setAverageScore(double averageScore) {
            this.averageScore = averageScore;
        }

        public int getWithdrawalNum() {
            return withdrawalNum;
        }

        public void setWithdrawalNum(int withdrawalNum) {
            this.withdrawalNum = withdrawalNum;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public int getMyTeamNum() {
            return myTeamNum;
        }

        public void setMyTeamNum(int myTeamNum) {
            this.myTeamNum = myTeamNum;
        }

        public double getDistributionTotal() {
            return distributionTotal;
        }

        public void setDistributionTotal(double distributionTotal) {
            this.distributionTotal = distributionTotal;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        /**
         * warningMessage is null when never set, so display code must handle the null case.
         */
        public String getWarningMessage() {
            return warningMessage;
        }

        public void setWarningMessage(String warningMessage) {
            this.warningMessage = warningMessage;
        }

        public int getStaffApplyCount() {
            return staffApplyCount;
        }

        public void setStaffApplyCount(int staffApplyCount) {
            this.staffApplyCount = staffApplyCount;
        }
    }
}
