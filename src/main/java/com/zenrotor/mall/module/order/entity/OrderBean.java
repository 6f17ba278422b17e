/*
 * Order list model. Each RowsBean is one order with its totals, status strings, receiver address,
 * payment and shipping details and timestamps, and it holds its lines as GoodsListBean objects
 * with per-line refund and repost data. Only the receiver address fields and updateAddress have
 * setters, so an edited address can be written back into a row in place while everything else
 * stays as delivered. GoodsListBean implements Serializable but RowsBean and OrderBean do not, so
 * a single line can be Java-serialized on its own but a whole order cannot.
 */
package com.zenrotor.mall.module.order.entity;

import java.io.Serializable;
import java.util.List;

public class OrderBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String orderId;
        private List<RowsBean.GoodsListBean> goodsList;
        private String orderCode;
        private String status;
        /**
         * The order-level count is delivered separately from the lines; nothing here sums the
         * lines' count values to check it.
         */
        private int count;
        /**
         * postFee and price are doubles while originalPrice is a String, so comparing them needs
         * parsing first.
         */
        private double postFee;
        private double price;
        /**
         * refundStatus and reFundType are Strings whose values this class does not interpret; each
         * line also carries its own refundState.
         */
        private String refundStatus;
        private String reFundType;
        /**
         * The time fields are raw longs in a unit the class does not state, and an absent one
         * reads 0.
         */
        private long lastExpireTime;
        /**
         * updateAddress is an int with a setter, kept beside the address fields, and its numeric
         * values are not interpreted here.
         */
        private int updateAddress;
        private long lastAddressTime;
        private String receiverName;
        private String receiverTelephone;
        private String addressProvince;
        private String addressCity;
        private String addressArea;
        private String address;
        private String originalPrice;
        private String payType;
        private long createTime;
        private long payedTime;
        private long postedOutTime;
        /**
         * expressComparyName and sendcode keep these spellings in both field and getter, while the
         * line-level names are expressName and sendCode, so the two levels cannot be swapped by
         * name.
         */
        private String expressComparyName;
        private String sendcode;
        /**
         * reFundPirce keeps that spelling, so a mapper that binds by field name needs the key
         * spelled the same way.
         */
        private double reFundPirce;
        /**
         * delayedOnce reads false when absent.
         */
        private boolean delayedOnce;
        private long expireTime;

        public String getOrderId() {
            return orderId;
        }

        public List<RowsBean.GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public String getStatus() {
            return status;
        }

        public int getCount() {
            return count;
        }

        public double getPostFee() {
            return postFee;
        }

        public double getPrice() {
            return price;
        }

        public String getRefundStatus() {
            return refundStatus;
        }

        public String getReFundType() {
            return reFundType;
        }

        public long getLastExpireTime() {
            return lastExpireTime;
        }

        public int getUpdateAddress() {
            return updateAddress;
        }

        public void setUpdateAddress(int updateAddress) {
            this.updateAddress = updateAddress;
        }

        public long getLastAddressTime() {
            return lastAddressTime;
        }

        public String getReceiverName() {
            return receiverName;
        }

        /**
         * The address setters change only this row object; no other copy of the order is updated.
         */
        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public String getReceiverTelephone() {
            return receiverTelephone;
        }

        public void setReceiverTelephone(String receiverTelephone) {
            this.receiverTelephone = receiverTelephone;
        }

        public String getAddressProvince() {
            return addressProvince;
        }

        public void setAddressProvince(String addressProvince) {
            this.addressProvince = addressProvince;
        }

        public String getAddressCity() {
            return addressCity;
        }

        public void setAddressCity(String addressCity) {
            this.addressCity = addressCity;
        }

        public String getAddressArea() {
            return addressArea;
        }

        public void setAddressArea(String addressArea) {
            this.addressArea = addressArea;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public String getPayType() {
            return payType;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getPayedTime() {
            return payedTime;
        }

        public long getPostedOutTime() {
            return postedOutTime;
        }

        public String getExpressComparyName() {
            return expressComparyName;
        }

        public String getSendcode() {
            return sendcode;
        }

        public double getReFundPirce() {
            return reFundPirce;
        }

        public boolean isDelayedOnce() {
            return delayedOnce;
        }

        public long getExpireTime() {
            return expireTime;
        }

        /**
         * One order line. Because it is Serializable, every field type must stay serializable, and
         * all of its fields are currently Strings and primitives.
         */
        public static class GoodsListBean implements Serializable {

            /**
             * count and refundCount are separate ints; nothing here keeps refundCount at or below
             * count.
             */
            private int count;
            private double price;
            private String goodsId;
            private String id;
            private String refundState;
            private String defectHandle;
            private int refundCount;
            private String subStatus;
            private String expressName;
            private String sendCode;
            private String goodsName;
            private String specTitle;
            private String goodsPic;
            private String refundId;
            /**
             * commissions and discountPrice are doubles beside price, and the class does not
             * compute a net amount from them.
             */
            private double commissions;
            private double discountPrice;
            private String refundReason;
            /**
             * refundTime is a raw long like the order-level times.
             */
            private long refundTime;
            /**
             * The replacement fields replaceAddress, repostSendcode and repostExpressName sit
             * beside the first shipment's expressName and sendCode; the class keeps both sets and
             * does not choose between them.
             */
            private String replaceAddress;
            private String repostSendcode;
            private String repostExpressName;
            /**
             * reason, refundReason and buyerRemark are three distinct Strings, and none is derived
             * from another.
             */
            private String reason;
            private String buyerRemark;

            public int getCount() {
                return count;
            }

            public double getPrice() {
                return price;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public String getId() {
                return id;
            }

            public String getRefundState() {
                return refundState;
            }

            public String getDefectHandle() {
                return defectHandle;
            }

            public int getRefundCount() {
                return refundCount;
            }

            public String getSubStatus() {
                return subStatus;
            }

            public String getExpressName() {
                return expressName;
            }

            public String getSendCode() {
                return sendCode;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getSpecTitle() {
                return specTitle;
            }

            public String getGoodsPic() {
                return goodsPic;
            }

            public String getRefundId() {
                return refundId;
            }

            public double getCommissions() {
                return commissions;
            }

            public double getDiscountPrice() {
                return discountPrice;
            }

            public String getRefundReason() {
                return refundReason;
            }

            public long getRefundTime() {
                return refundTime;
            }

            public String getReplaceAddress() {
                return replaceAddress;
            }

            public String getRepostSendcode() {
                return repostSendcode;
            }

            public String getRepostExpressName() {
                return repostExpressName;
            }

            public String getReason() {
                return reason;
            }

            public String getBuyerRemark() {
                return buyerRemark;
            }
        }
    }

    public static class T {
    }
}
