/*
 * Carries one application record under data: its status, apply time, failure time, id and reason,
 * all as strings, so comparing or formatting them is left to callers.
 */
package com.example.baiqiujie.baiqiujie.bean;

public class CxFxsLcBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String status;
        private String applyTime;
        private String applyId;
        private String reason;
        /**
         * A string, not a number, so callers must parse it before any time arithmetic.
         */
        private String failedTime;

        public String getStatus() {
            return status;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public String getApplyId() {
            return applyId;
        }

        public String getReason() {
            return reason;
        }

        public String getFailedTime() {
            return failedTime;
        }
    }
}
