/*
 * Reads a top-level list of entries, each with newsId, title, image URL and page URL as strings;
 * getData() returns null rather than an empty list when the reply has no data.
 */
package com.example.baiqiujie.baiqiujie.bean;

import java.util.List;

public class SyRdBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String newsId;
        private String newsTitle;
        private String imgUrl;
        private String newsUrl;

        public String getNewsId() {
            return newsId;
        }

        public String getNewsTitle() {
            return newsTitle;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getNewsUrl() {
            return newsUrl;
        }
    }
}
