// Stand-in for the addresspicker library's County: one level of the region data.
package com.addresspicker.huichao.addresspickerlibrary.address;

public class County {

    private final String areaName;

    public County(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaName() {
        return areaName;
    }
}
