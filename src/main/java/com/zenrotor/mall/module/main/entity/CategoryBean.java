/*
 * A two-level category tree: each CategoryBean is a parent with an id, a name and SubCateListBean
 * children, and at both levels checked is the only field with a setter.
 */
package com.zenrotor.mall.module.main.entity;

import java.util.List;

public class CategoryBean {

    private List<SubCateListBean> subCateList;
    /**
     * Unlike the other fields, it can be changed, so selection can be flipped in place on the
     * parsed objects.
     */
    private boolean checked;
    private String parentId;
    private String parentName;

    public List<SubCateListBean> getSubCateList() {
        return subCateList;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getParentId() {
        return parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public static class SubCateListBean {

        /**
         * A child's flag is independent of its parent's; nothing here keeps the two in step.
         */
        private boolean checked;
        private String subId;
        private String subName;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getSubId() {
            return subId;
        }

        public String getSubName() {
            return subName;
        }
    }

    public static class T {
    }
}
