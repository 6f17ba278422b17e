/*
 * Reads one reply with application details: a message, canApplyAmount and serviceFee as doubles,
 * an account string, chat image and nickname, and a mobile. Missing doubles read as 0.0, so a zero
 * amount and an absent one look the same. Nothing here subtracts serviceFee from canApplyAmount;
 * both are as sent.
 */
package com.example.baiqiujie.baiqiujie.bean;

public class TxBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String serviceMsg;
        private double canApplyAmount;
        private double serviceFee;
        private String cashAccount;
        private String imgWechat;
        private String nicknameWechat;
        private String mobile;

        public String getServiceMsg() {
            return serviceMsg;
        }

        public double getCanApplyAmount() {
            return canApplyAmount;
        }

        public double getServiceFee() {
            return serviceFee;
        }

        public String getCashAccount() {
            return cashAccount;
        }

        public String getImgWechat() {
            return imgWechat;
        }

        public String getNicknameWechat() {
            return nicknameWechat;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
