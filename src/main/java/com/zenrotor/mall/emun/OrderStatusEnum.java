/*
 * Describes each order state by the status string used for lookup, a display label, a small
 * integer group, up to three action button labels and an optional extra menu entry. Each static
 * helper takes a status string, scans the constants in declaration order and returns the matching
 * field, so every caller reads its labels from this one table. An unknown status gets null for
 * text, false for showMore and 1 for the integer group.
 */
package com.zenrotor.mall.emun;

public enum OrderStatusEnum {
    /**
     * An unused button or menu slot holds an empty string rather than null; null comes only from
     * the lookups below, and only when the status is unknown.
     */
    SAFEGUARDING("refund_applied", "维权订单", 1, "", "", "", false, ""),
    CANCELED("canceled", "交易关闭", 1, "删除订单", "", "", false, ""),
    /**
     * Only CLOSED and POSTED_OUT set showMore to true, and each pairs it with a menu text.
     */
    CLOSED("closed", "交易成功", 1, "查看评价", "查看物流", "加入购物车", true, "删除订单"),
    RECEIVED("received", "待评价", 2, "评价", "删除订单", "", false, ""),
    POSTED_OUT("posted_out", "待收货", 2, "确认收货", "查看物流", "加入购物车", true, "延迟收货"),
    PAYED("payed", "待发货", 3, "提醒发货", "", "", false, ""),
    PENDING("pending", "待付款", 1, "付款", "取消订单", "", false, "");

    private String status;
    private String desc;
    /**
     * Groups statuses: PAYED is 3, RECEIVED and POSTED_OUT are 2, and all the others are 1.
     */
    private int intStatus;
    private String button1;
    private String button2;
    private String button3;
    private boolean showMore;
    private String showMoreMenuTxt;


    OrderStatusEnum(String status, String desc, int intStatus, String button1, String button2, String button3, boolean showMore, String showMoreMenuTxt) {
        this.status = status;
        this.desc = desc;
        this.intStatus = intStatus;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.showMore = showMore;
        this.showMoreMenuTxt = showMoreMenuTxt;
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

    public int getIntStatus() {
        return intStatus;
    }

    public void setIntStatus(int intStatus) {
        this.intStatus = intStatus;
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

    public boolean isShowMore() {
        return showMore;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    public String getShowMoreMenuTxt() {
        return showMoreMenuTxt;
    }

    public void setShowMoreMenuTxt(String showMoreMenuTxt) {
        this.showMoreMenuTxt = showMoreMenuTxt;
    }

    /**
     * Calls status.equals, so a null status throws NullPointerException instead of reaching the
     * fallback.
     */
    public static String showMoreTxt(String status) {
        for (OrderStatusEnum o : OrderStatusEnum.values()) {
            if (status.equals(o.getStatus())) {
                return o.getShowMoreMenuTxt();
            }
        }
        return null;
    }

    public static boolean showMore(String status) {
        for (OrderStatusEnum o : OrderStatusEnum.values()) {
            if (status.equals(o.getStatus())) {
                return o.isShowMore();
            }
        }
        return false;
    }

    /**
     * This static overload of the instance getter is told apart by its String parameter; for
     * example, getButton1("pending") returns the PENDING pay label.
     */
    public static String getButton1(String status) {
        for (OrderStatusEnum o : OrderStatusEnum.values()) {
            if (status.equals(o.getStatus())) {
                return o.getButton1();
            }
        }
        return null;
    }

    public static String getButton2(String status) {
        for (OrderStatusEnum o : OrderStatusEnum.values()) {
            if (status.equals(o.getStatus())) {
                return o.getButton2();
            }
        }
        return null;
    }

    public static String getButton3(String status) {
        for (OrderStatusEnum o : OrderStatusEnum.values()) {
            if (status.equals(o.getStatus())) {
                return o.getButton3();
            }
        }
        return null;
    }

    public static String getDesc(String status) {
        for (OrderStatusEnum o : OrderStatusEnum.values()) {
            if (status.equals(o.getStatus())) {
                return o.getDesc();
            }
        }
        return null;
    }

    public static int getIntStatus(String status) {
        for (OrderStatusEnum o : OrderStatusEnum.values()) {
            if (status.equals(o.getStatus())) {
                return o.getIntStatus();
            }
        }
        // Falling back to 1 makes an unknown status indistinguishable by this value from PENDING,
        // CANCELED, CLOSED or SAFEGUARDING.
        return 1;
    }
}
