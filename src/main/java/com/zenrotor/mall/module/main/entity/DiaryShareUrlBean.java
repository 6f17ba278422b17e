/*
 * Carries a single diary share link that nothing in the class assigns, so it is read-only from
 * Java.
 */
package com.zenrotor.mall.module.main.entity;

public class DiaryShareUrlBean {

    private String diaryShareUrl;

    public String getDiaryShareUrl() {
        return diaryShareUrl;
    }
}
