/*
 * Reads one tracking reply: cpCode, mailNo, insertedOn and a list of trace entries, each a remark
 * with a time, all strings. Unlike the outer fields, TraceDetailDOBean has setters, so its entries
 * can be edited or built by hand after reading. traceDetailDO is null when absent, and entries
 * keep whatever order the list holds.
 */
package com.example.baiqiujie.baiqiujie.bean;

import java.util.List;

public class WuLiuBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String cpCode;
        private String mailNo;
        private List<DataBean.TraceDetailDOBean> traceDetailDO;
        private String insertedOn;

        public String getCpCode() {
            return cpCode;
        }

        public String getMailNo() {
            return mailNo;
        }

        public List<DataBean.TraceDetailDOBean> getTraceDetailDO() {
            return traceDetailDO;
        }

        public String getInsertedOn() {
            return insertedOn;
        }

        public static class TraceDetailDOBean {

            private String remark;
            private String time;

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
