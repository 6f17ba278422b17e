/*
 * Same shape as Check1Bean but with categoryName in place of name; tag defaults to false and is
 * the only field with a setter.
 */
package com.example.baiqiujie.baiqiujie.bean;

public class Check2Bean {

    public static class DataBean {

        private boolean tag;
        private String categoryName;

        public boolean getTag() {
            return tag;
        }

        public void setTag(boolean tag) {
            this.tag = tag;
        }

        public String getCategoryName() {
            return categoryName;
        }
    }
}
