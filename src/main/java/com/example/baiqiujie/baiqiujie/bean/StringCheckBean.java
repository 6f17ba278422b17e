/*
 * Mutable list holder with a selectedAll flag and, per item, a text sss, a check flag and a
 * videoTime string. Setters exist on both levels, so the flag and the items change in place.
 * Nothing ties selectedAll to the items' check values, so code that toggles one must update the
 * other itself.
 */
package com.example.baiqiujie.baiqiujie.bean;

import java.util.List;

public class StringCheckBean {

    private List<DataBean> data;
    private boolean selectedAll;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public boolean isSelectedAll() {
        return selectedAll;
    }

    public void setSelectedAll(boolean selectedAll) {
        this.selectedAll = selectedAll;
    }

    public static class DataBean {

        private String sss;
        private boolean check;
        private String videoTime;

        public String getSss() {
            return sss;
        }

        public void setSss(String sss) {
            this.sss = sss;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getVideoTime() {
            return videoTime;
        }

        public void setVideoTime(String videoTime) {
            this.videoTime = videoTime;
        }
    }
}
