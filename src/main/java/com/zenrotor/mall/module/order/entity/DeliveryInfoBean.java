/*
 * Holds a delivery record made of the mailNo, cpCode and insertedOn strings and a list of trace
 * steps, each a remark with its time. The shown view contracts receive only the nested step list,
 * not the outer record.
 */
package com.zenrotor.mall.module.order.entity;

import java.io.Serializable;
import java.util.List;

public class DeliveryInfoBean implements Serializable {

    private String mailNo;
    private String cpCode;
    private String insertedOn;
    /**
     * Stays null when never set, so a caller passing it to bindDeliveryInfoDataToUI has to handle
     * a null list.
     */
    private List<TraceDetailDOBean> traceDetailDO;

    public String getMailNo() {
        return mailNo;
    }

    public void setMailNo(String mailNo) {
        this.mailNo = mailNo;
    }

    public String getCpCode() {
        return cpCode;
    }

    public void setCpCode(String cpCode) {
        this.cpCode = cpCode;
    }

    public String getInsertedOn() {
        return insertedOn;
    }

    public void setInsertedOn(String insertedOn) {
        this.insertedOn = insertedOn;
    }

    public List<TraceDetailDOBean> getTraceDetailDO() {
        return traceDetailDO;
    }

    public void setTraceDetailDO(List<TraceDetailDOBean> traceDetailDO) {
        this.traceDetailDO = traceDetailDO;
    }

    /**
     * One trace step. Both fields are stored as raw strings, so any ordering or time formatting is
     * left to the code that shows them.
     */
    public static class TraceDetailDOBean implements Serializable {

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
