/*
 * Write-only: target and type are set through setters, and no getter reads them back.
 */
package com.example.baiqiujie.baiqiujie.bean;

public class InSideyanhuaBean {

    private String target;
    private String type;

    public void setTarget(String target) {
        this.target = target;
    }

    public void setType(String type) {
        this.type = type;
    }
}
