/*
 * Holds a response envelope of code, message and status around one data object with monthly and
 * yearly sales targets, earned amounts and flag fields. Boolean getters use the is prefix while
 * the other fields use get. Every accessor only reads or writes its own field.
 */
package com.example.baiqiujie.baiqiujie.bean;

public class InSideXsmbBean {

    private int code;
    /**
     * Null until setData runs, so callers must check getData before reading the targets.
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

        private String memberSalesId;
        /**
         * agentId, month, year and lastUpdatedOn are typed Object, so they keep whatever value is
         * assigned and callers must test and cast before use.
         */
        private Object agentId;
        private Object month;
        /**
         * Targets and earned amounts are doubles, so a ratio such as monthEarned / monthTarget
         * gives Infinity or NaN when the target is 0 rather than throwing.
         */
        private double monthTarget;
        /**
         * monthModify is a boolean but yearModify is an int, so the two are read through different
         * accessors, isMonthModify and getYearModify.
         */
        private boolean monthModify;
        /**
         * The fireworks status and fired flags read false until set.
         */
        private boolean monthFireworksSatus;
        private Object year;
        private double yearTarget;
        private int yearModify;
        private boolean yearFireworksSatus;
        /**
         * Earned amounts, like targets, are plain stored values, and nothing here compares them
         * against the targets.
         */
        private double monthEarned;
        private double yearEarned;
        /**
         * lastUpdatedOn has no time type, so any formatting depends on the value that was stored.
         */
        private Object lastUpdatedOn;
        private boolean yearFired;
        private boolean monthFired;

        public String getMemberSalesId() {
            return memberSalesId;
        }

        public void setMemberSalesId(String memberSalesId) {
            this.memberSalesId = memberSalesId;
        }

        public Object getAgentId() {
            return agentId;
        }

        public void setAgentId(Object agentId) {
            this.agentId = agentId;
        }

        public Object getMonth() {
            return month;
        }

        public void setMonth(Object month) {
            this.month = month;
        }

        public double getMonthTarget() {
            return monthTarget;
        }

        public void setMonthTarget(double monthTarget) {
            this.monthTarget = monthTarget;
        }

        /**
         * Boolean accessors are named with is, following the common bean convention.
         */
        public boolean isMonthModify() {
            return monthModify;
        }

        public void setMonthModify(boolean monthModify) {
            this.monthModify = monthModify;
        }

        public boolean isMonthFireworksSatus() {
            return monthFireworksSatus;
        }

        public void setMonthFireworksSatus(boolean monthFireworksSatus) {
            this.monthFireworksSatus = monthFireworksSatus;
        }

        public Object getYear() {
            return year;
        }

        public void setYear(Object year) {
            this.year = year;
        }

        public double getYearTarget() {
            return yearTarget;
        }

        public void setYearTarget(double yearTarget) {
            this.yearTarget = yearTarget;
        }

        public int getYearModify() {
            return yearModify;
        }

        public void setYearModify(int yearModify) {
            this.yearModify = yearModify;
        }

        public boolean isYearFireworksSatus() {
            return yearFireworksSatus;
        }

        public void setYearFireworksSatus(boolean yearFireworksSatus) {
            this.yearFireworksSatus = yearFireworksSatus;
        }

        public double getMonthEarned() {
            return monthEarned;
        }

        public void setMonthEarned(double monthEarned) {
            this.monthEarned = monthEarned;
        }

        public double getYearEarned() {
            return yearEarned;
        }

        public void setYearEarned(double yearEarned) {
            this.yearEarned = yearEarned;
        }

        public Object getLastUpdatedOn() {
            return lastUpdatedOn;
        }

        public void setLastUpdatedOn(Object lastUpdatedOn) {
            this.lastUpdatedOn = lastUpdatedOn;
        }

        public boolean isYearFired() {
            return yearFired;
        }

        public void setYearFired(boolean yearFired) {
            this.yearFired = yearFired;
        }

        public boolean isMonthFired() {
            return monthFired;
        }

        public void setMonthFired(boolean monthFired) {
            this.monthFired = monthFired;
        }
    }
}
