/*
 * Maps a message type string to a display label and to the layout resource used for that message's
 * detail list rows. Each of the two static lookups scans the constants in declaration order. It
 * returns the field of the first constant whose msgType equals the argument, or null or -1 when
 * none matches.
 */
package com.zenrotor.mall.emun;

import com.example.baiqiujie.baiqiujie.R;

public enum MessageTypeEnum {
    HELP("help", "小助手", R.layout.item_msg_helper),
    /**
     * WITHDRAW, REFUND and STAFF share one layout, so a layout id alone cannot tell these types
     * apart.
     */
    WITHDRAW("withdraw", "提现", R.layout.item_msg_common_type),
    RUSH_BUY("rush_buy", "抢购", R.layout.item_msg_rush_buy),
    TRANS("trans", "交易物流", R.layout.item_logistics_msg),
    REFUND("refund", "退换消息", R.layout.item_msg_common_type),
    STAFF("staff", "更换客服", R.layout.item_msg_common_type),
    ACTIVITY("activity", "活动", R.layout.item_msg_activity);

    private String msgType;
    private String msgTypeChiness;
    private int msgDetailsListItem;

    public static String getMsgTypeChiness(String msgType) {
        for (MessageTypeEnum o : MessageTypeEnum.values()) {
            // The argument is the receiver of equals, so a null msgType throws
            // NullPointerException instead of returning null.
            if (msgType.equals(o.getMsgType())) {
                return o.getMsgTypeChiness();
            }
        }
        return null;
    }

    public static int getMsgDetailsItemLayoutId(String msgType) {
        for (MessageTypeEnum o : MessageTypeEnum.values()) {
            if (msgType.equals(o.getMsgType())) {
                return o.getMsgDetailsListItem();
            }
        }
        // -1 marks an unknown type; it is not a layout resource.
        return -1;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getMsgTypeChiness() {
        return msgTypeChiness;
    }

    public void setMsgTypeChiness(String msgTypeChiness) {
        this.msgTypeChiness = msgTypeChiness;
    }

    public int getMsgDetailsListItem() {
        return msgDetailsListItem;
    }

    public void setMsgDetailsListItem(int msgDetailsListItem) {
        this.msgDetailsListItem = msgDetailsListItem;
    }

    MessageTypeEnum(String msgType, String msgTypeChiness, int msgDetailsListItem) {
        this.msgType = msgType;
        this.msgTypeChiness = msgTypeChiness;
        this.msgDetailsListItem = msgDetailsListItem;
    }
}
