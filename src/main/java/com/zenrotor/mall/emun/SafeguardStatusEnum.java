/*
 * Holds the after-sales (维权) states as constants, each carrying a status code plus the texts and
 * button labels shown for that state. The static lookups find a constant by linear scan over
 * values(), comparing the status code with equals, and return one of its texts, or null when no
 * code matches. The three WithRefundType variants first override texts for NEED_RECLAIM or
 * SEND_CONFIRMED according to the refund type, and otherwise fall back to the table. Every lookup
 * calls status.equals, so a null status throws NullPointerException.
 */
package com.zenrotor.mall.emun;

/**
 * 维权状态枚举
 */
public enum SafeguardStatusEnum {
    /**
     * Constructor argument order is status code, desc, content, statusDesc, button1, button2,
     * button3; an empty string means no label for that slot.
     */
    REFUNDING("refunding","维权中","您的订单已提交,商家正在处理请耐心等候。","申请退款中","退款中","",""),
    APPLIED("applied","审核中","您的订单已提交,商家正在处理请耐心等候。","待审核","维权中","取消售后",""),
    CONFIRMED("confirmed","卖家已收货","商家正在处理请耐心等候。","卖家已收货","维权中","",""),
    NEED_RECLAIM("need_reclaim","卖家同意退换货，请及时邮寄回商品","您的订单状态已更新，请及时处理。","已同意退换货","填写快递","取消售后",""),
    REFUSED("refused","您的申请已被驳回","您的申请已被驳回，如有问题请联系客服。","申请驳回","申请退款","取消售后",""),
    REFUND_SUCCESSED("refund_successed","退款成功","退款成功,请及时查看。","退款成功","查看详情","",""),
    CLOSED("closed","卖家拒绝售后","退款已被驳回,如需要请联系客服。","卖家拒绝退款","联系客服","取消售后",""),
    REFUND_FAILED("refund_failed","退款异常","您的申请已通过审核，请等待退款。","退款异常","联系客服","取消售后",""),
    /**
     * The code is "send_Confirmed" with a capital C, and lookups compare case-sensitively, so
     * callers must pass exactly this casing.
     */
    SEND_CONFIRMED("send_Confirmed","买家已退货","买家已填写返回快递单号、等待商家退款。","等待商家验证","修改退货单号","",""),
    REPLACED_OUT("replaced_out","商品缺货","您的换货商品暂时无货，我们工作人员会在3-5天内电话与您取得联系，请保持电话畅通，谢谢合作！","商品缺货","申请退款","取消售后",""),
    REPLACED("replaced","换货成功","换货成功，请及时查看。","换货成功","查看详情","",""),
    RUFUND_POSTED_OUT("refund_posted_out","换货商品已发出","您的订单已出发，商家正在处理请耐心等待。","换货商品已发出","确认收货","查看物流",""),;

    /**
     * Matching key used by every static lookup; it must stay unique across constants, because a
     * scan returns the first match.
     */
    private String status;
    private String desc;
    private String content;
    private String statusDesc;
    private String button1;
    private String button2;
    private String button3;

    private SafeguardStatusEnum(String status, String desc, String content,String statusDesc, String button1, String button2, String button3) {
        this.status = status;
        this.desc = desc;
        this.content = content;
        this.statusDesc = statusDesc;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Setters change the shared enum constant itself, so a change is seen by every later lookup
     * and by every caller in the JVM.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getButton1() {
        return button1;
    }

    public void setButton1(String button1) {
        this.button1 = button1;
    }

    public String getButton2() {
        return button2;
    }

    public void setButton2(String button2) {
        this.button2 = button2;
    }

    public String getButton3() {
        return button3;
    }

    public void setButton3(String button3) {
        this.button3 = button3;
    }

    /**
     * Example: getDesc("applied") reaches APPLIED and returns "审核中"; an unknown code returns null.
     */
    public static String getDesc(String status){
        for (SafeguardStatusEnum sse : SafeguardStatusEnum.values()){
            if (status.equals(sse.getStatus())){
                return sse.getDesc();
            }
        }
        return null;
    }

    /**
     * For NEED_RECLAIM the label depends on the refund type: the CANCEL status gives "卖家同意退货" and
     * the REPLACE status gives "卖家同意换货" in place of the table's "已同意退换货". Any other refund type
     * returns null rather than the table text. A null refundType throws only in this branch.
     */
    public static String getStatusDescWithRefundType(String status, String refundType){
        if (status.equals(NEED_RECLAIM.getStatus())) {
            if (refundType.equals(RefundTypeEnum.CANCEL.getStatus())) {
                return "卖家同意退货";
            } else if (refundType.equals(RefundTypeEnum.REPLACE.getStatus())) {
                return "卖家同意换货";
            }
        } else{
            // Every status other than NEED_RECLAIM ignores refundType and returns the constant's
            // statusDesc.
            for (SafeguardStatusEnum sse : SafeguardStatusEnum.values()){
                if (status.equals(sse.getStatus())){
                    return sse.getStatusDesc();
                }
            }
        }
        return null;
    }

    /**
     * Only SEND_CONFIRMED is special-cased: a cancel ends with "等待商家退款" and a replacement with
     * "等待商家验证". A refund type matching neither returns null; other statuses return the table
     * content.
     */
    public static String getContentWithRefundType(String status, String refundType){
        if (status.equals(SEND_CONFIRMED.getStatus())) {
            if (refundType.equals(RefundTypeEnum.CANCEL.getStatus())) {
                return "买家已填写返回快递单号、等待商家退款。";
            } else if (refundType.equals(RefundTypeEnum.REPLACE.getStatus())) {
                return "买家已填写返回快递单号、等待商家验证。";
            }
        } else{
            for (SafeguardStatusEnum sse : SafeguardStatusEnum.values()){
                if (status.equals(sse.getStatus())){
                    return sse.getContent();
                }
            }
        }
        return null;
    }

    /**
     * Combines both special cases: SEND_CONFIRMED returns "买家已退货" for either recognised refund
     * type, and NEED_RECLAIM picks 退货 or 换货 wording. Unrecognised refund types in these two
     * branches return null; all other statuses return desc.
     */
    public static String getDescWithRefundType(String status, String refundType){
        if (status.equals(SEND_CONFIRMED.getStatus())) {
            if (refundType.equals(RefundTypeEnum.CANCEL.getStatus())) {
                return "买家已退货";
            } else if (refundType.equals(RefundTypeEnum.REPLACE.getStatus())) {
                return "买家已退货";
            }
        } else if (status.equals(NEED_RECLAIM.getStatus())) {
                if (refundType.equals(RefundTypeEnum.CANCEL.getStatus())) {
                    return "卖家同意退货，请及时邮寄回商品";
                } else if (refundType.equals(RefundTypeEnum.REPLACE.getStatus())) {
                    return "卖家同意换货，请及时邮寄回商品";
                }
        }else{
             for (SafeguardStatusEnum sse : SafeguardStatusEnum.values()){
                if (status.equals(sse.getStatus())){
                    return sse.getDesc();
                }
            }
        }
        return null;
    }

    /**
     * The three button lookups share the same scan and return "" when the matching constant has no
     * label in that slot, and null only when the code is unknown.
     */
    public static String getButton1(String status){
        for (SafeguardStatusEnum sse : SafeguardStatusEnum.values()){
            if (status.equals(sse.getStatus())){
                return sse.getButton1();
            }
        }
        return null;
    }

    public static String getButton2(String status){
        for (SafeguardStatusEnum sse : SafeguardStatusEnum.values()){
            if (status.equals(sse.getStatus())){
                return sse.getButton2();
            }
        }
        return null;
    }

    public static String getButton3(String status){
        for (SafeguardStatusEnum sse : SafeguardStatusEnum.values()){
            if (status.equals(sse.getStatus())){
                return sse.getButton3();
            }
        }
        return null;
    }
}
