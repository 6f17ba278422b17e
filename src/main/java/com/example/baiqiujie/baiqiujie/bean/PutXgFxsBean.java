/*
 * Request body of an application identified by applyId, with personal details as strings and marry
 * as a boolean. marry is primitive, so it reads false when never set, while an unset string stays
 * null. Nothing here validates a field, so idCard and gender are passed on as given.
 */
package com.example.baiqiujie.baiqiujie.bean;

public class PutXgFxsBean {

    private String applyId;
    private String realName;
    private String gender;
    private String idCard;
    private boolean marry;
    private String education;
    private String job;
    private String location;

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setMarry(boolean marry) {
        this.marry = marry;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
