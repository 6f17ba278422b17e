/*
 * Wraps a list of delivery address rows; each row carries receiver, region and address strings
 * plus a default flag and two UI-state flags.
 */
package com.zenrotor.mall.module.user.entity;

import java.util.List;

public class AddressBean {

    /**
     * getRows returns this field as it is, so it is null when no list was set.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String addressId;
        private String receiveName;
        private String receivePhone;
        /**
         * The region is split into province, city and area, with street and address as separate
         * strings.
         */
        private String province;
        private String city;
        private String area;
        private String address;
        private String street;
        private boolean def;
        /**
         * check and showCheck are the only fields with setters; all the address data is read-only
         * once the row exists.
         */
        private boolean check;
        private boolean showCheck;

        public String getAddressId() {
            return addressId;
        }

        public String getReceiveName() {
            return receiveName;
        }

        public String getReceivePhone() {
            return receivePhone;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }

        public String getStreet() {
            return street;
        }

        public boolean getDef() {
            return def;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public boolean isShowCheck() {
            return showCheck;
        }

        public void setShowCheck(boolean showCheck) {
            this.showCheck = showCheck;
        }
    }
}
