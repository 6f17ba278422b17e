/*
 * Read-only model of the home screen header data: category shortcuts, a count of today's new
 * items, banner slides and system news lines. There are no setters, so each list is filled by
 * reflection and is null when missing.
 */
package com.zenrotor.mall.module.main.entity;

import java.util.List;

public class HomeBaseInfoBean {

    private List<CateListBean> cateList;
    /**
     * newToday is a long that reads 0 when the payload omits it.
     */
    private long newToday;
    /**
     * The banner list is named settings but typed as BannerBean, so its getter is getSettings, not
     * a banner-named getter.
     */
    private List<BannerBean> settings;
    private List<SysNewsBean> sysNews;

    public List<CateListBean> getCateList() {
        return cateList;
    }

    public long getNewToday() {
        return newToday;
    }

    public List<BannerBean> getSettings() {
        return settings;
    }

    public List<SysNewsBean> getSysNews() {
        return sysNews;
    }

    /**
     * Not the same type as GoodsDetailsBean's BannerBean: this one has a url, name and pic rather
     * than two image paths.
     */
    public static class BannerBean {

        private String url;
        private String name;
        private String pic;

        public String getUrl() {
            return url;
        }

        public String getPic() {
            return pic;
        }

        public String getName() {
            return name;
        }
    }

    public static class CateListBean {

        private String categoryId;
        private String categoryName;
        private String pic;

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getPic() {
            return pic;
        }
    }

    public static class SysNewsBean {

        private String newsUrl;
        private String newsTitle;

        public String getNewsUrl() {
            return newsUrl;
        }

        public String getNewsTitle() {
            return newsTitle;
        }
    }
}
