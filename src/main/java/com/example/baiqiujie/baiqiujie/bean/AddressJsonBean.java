/*
 * Wraps a single address under data: a name, a mobile number and a location in province, city,
 * area and addr parts, all strings that read null when absent.
 */
package com.example.baiqiujie.baiqiujie.bean;

public class AddressJsonBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String mobile;
        private String province;
        private String city;
        private String area;
        /**
         * Street-level detail below area, named addr here where AddressBean rows use address.
         */
        private String addr;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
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

        public String getAddr() {
            return addr;
        }
    }
}
