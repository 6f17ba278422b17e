/*
 * Only the nested DataBean has data: a name plus a tag flag, the only field callers can change.
 */
package com.example.baiqiujie.baiqiujie.bean;

public class Check1Bean {

    public static class DataBean {

        private boolean tag;
        private String name;

        public boolean getTag() {
            return tag;
        }

        public void setTag(boolean tag) {
            this.tag = tag;
        }

        public String getName() {
            return name;
        }
    }
}
