/*
 * Nests a list of address rows under a data object, so readers go through getData().getRows() and
 * must allow either level to be null.
 */
package com.example.baiqiujie.baiqiujie.bean;

import java.util.List;

/**
 * The member's addresses for an order, the default one first.
 */
public class AddressBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * An empty list means no rows, while null means the field was never set.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {

            /**
             * The row's identifier; the remaining fields give the receiver's name and phone and
             * the location, from province down to city, area and the street-level address.
             */
            private String addressId;
            private String receiveName;
            private String receivePhone;
            private String province;
            private String city;
            private String area;
            private String address;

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
        }
    }
}
