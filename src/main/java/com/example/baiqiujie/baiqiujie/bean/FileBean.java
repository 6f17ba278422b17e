/*
 * Lists stored images under data, each offered as a full, a middle and a small path; any of the
 * three is null if never set.
 */
package com.example.baiqiujie.baiqiujie.bean;

import java.util.List;

public class FileBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String imagePath;
        private String imagePathMiddle;
        private String imagePathSmall;

        public String getImagePath() {
            return imagePath;
        }

        public String getImagePathMiddle() {
            return imagePathMiddle;
        }

        public String getImagePathSmall() {
            return imagePathSmall;
        }
    }
}
