/*
 * Serializable holder for one flag saying whether diaries have been read, with a getter and
 * setter.
 */
package com.zenrotor.mall.module.main.entity;

import java.io.Serializable;

public class DiaryReadBean implements Serializable {

    private boolean readDiaryFlag;

    public boolean isReadDiaryFlag() {
        return readDiaryFlag;
    }

    public void setReadDiaryFlag(boolean readDiaryFlag) {
        this.readDiaryFlag = readDiaryFlag;
    }
}
