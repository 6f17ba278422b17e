/*
 * A serializable row for a reason picker, holding an id, the display text and a mutable checked
 * flag. Static factories build fixed reason lists for different cases. Each call returns a new
 * ArrayList whose ids run from 1 in list order with every entry unchecked, so a caller can toggle
 * checked flags without affecting lists returned by other calls.
 */
package com.zenrotor.mall.view.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RefundOrReturnReasonBean implements Serializable {
    private int id;
    private String reason;
    /**
     * The selection state, which list users flip through setChecked.
     */
    private boolean checked;

    public RefundOrReturnReasonBean(int id, String reason, boolean checked) {
        this.id = id;
        this.reason = reason;
        this.checked = checked;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Five entries with ids 1 to 5; the second and fifth texts match the cancel dialog's second
     * and third options.
     */
    public static List<RefundOrReturnReasonBean> getRefundReasonDataForWaitSend() {
        List<RefundOrReturnReasonBean> data = new ArrayList<>();
        data.add(new RefundOrReturnReasonBean(1, "无理由退换", false));
        data.add(new RefundOrReturnReasonBean(2, "信息填写错误，重新拍", false));
        data.add(new RefundOrReturnReasonBean(3, "预售改拍现货", false));
        data.add(new RefundOrReturnReasonBean(4, "与描述不符", false));
        data.add(new RefundOrReturnReasonBean(5, "其他原因", false));
        return data;
    }

    /**
     * Four entries with ids 1 to 4. Unlike the other lists, it has no catch-all last option.
     */
    public static List<RefundOrReturnReasonBean> getRefundReasonDataForWaitReceiver() {
        List<RefundOrReturnReasonBean> data = new ArrayList<>();
        data.add(new RefundOrReturnReasonBean(1, "快递/物流一致未送到", false));
        data.add(new RefundOrReturnReasonBean(2, "快递/物流无跟踪记录", false));
        data.add(new RefundOrReturnReasonBean(3, "包装/商品损坏", false));
        data.add(new RefundOrReturnReasonBean(4, "空包裹", false));
        return data;
    }

    /**
     * Seven entries with ids 1 to 7, so id minus 1 equals the list index.
     */
    public static List<RefundOrReturnReasonBean> getRefundGoodsAndMoneyReasonDataForWaitReceiver() {
        List<RefundOrReturnReasonBean> data = new ArrayList<>();
        data.add(new RefundOrReturnReasonBean(1, "无理由退换", false));
        data.add(new RefundOrReturnReasonBean(2, "包装/商品损坏", false));
        data.add(new RefundOrReturnReasonBean(3, "商品实际与描述不符", false));
        data.add(new RefundOrReturnReasonBean(4, "卖家发错货/标签规格与实拍不符", false));
        data.add(new RefundOrReturnReasonBean(5, "少发/漏发", false));
        data.add(new RefundOrReturnReasonBean(6, "质量问题", false));
        data.add(new RefundOrReturnReasonBean(7, "其他原因", false));
        return data;
    }

    /**
     * Six entries with ids 1 to 6, ending with the same catch-all text as the other lists that
     * have one.
     */
    public static List<RefundOrReturnReasonBean> getChangeReasonDataForWaitReceiver() {
        List<RefundOrReturnReasonBean> data = new ArrayList<>();
        data.add(new RefundOrReturnReasonBean(1, "无理由退换", false));
        data.add(new RefundOrReturnReasonBean(2, "包装/商品损坏", false));
        data.add(new RefundOrReturnReasonBean(3, "卖家发错货", false));
        data.add(new RefundOrReturnReasonBean(4, "少发/漏发", false));
        data.add(new RefundOrReturnReasonBean(5, "质量问题", false));
        data.add(new RefundOrReturnReasonBean(6, "其他原因", false));
        return data;
    }
}
