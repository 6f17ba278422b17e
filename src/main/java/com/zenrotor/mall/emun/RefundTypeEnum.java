/*
 * Maps a refund request type string to its display label. getDesc scans the constants and returns
 * the label of the one whose status equals the argument. It returns null when none matches and
 * throws NullPointerException on a null argument.
 */
package com.zenrotor.mall.emun;

public enum RefundTypeEnum {
    REFUND("refund_only", "申请退款"),
    REPLACE("replace", "申请换货"),
    CANCEL("cancel", "申请退货退款");

    private String status;
    private String desc;

    RefundTypeEnum(String status, String desc) {
        this.status = status;
        this.desc = desc;
    }

    public static String getDesc(String status) {
        for (RefundTypeEnum o : RefundTypeEnum.values()) {
            if (status.equals(o.getStatus())) {
                return o.getDesc();
            }
        }
        return null;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
