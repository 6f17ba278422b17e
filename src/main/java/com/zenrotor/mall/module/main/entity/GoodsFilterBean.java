/*
 * One selectable filter option: type and name are read-only, and the checked flag is the only
 * field code can change.
 */
package com.zenrotor.mall.module.main.entity;

public class GoodsFilterBean {

    /**
     * Starts false on construction and changes only through setChecked.
     */
    private boolean checked;
    private String type;
    private String name;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
