/*
 * Write-only body holding a reason and a staffId; it has setters but no getters.
 */
package com.example.baiqiujie.baiqiujie.bean;

public class KeFuPutBean {

    private String reason;
    private String staffId;

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }
}
