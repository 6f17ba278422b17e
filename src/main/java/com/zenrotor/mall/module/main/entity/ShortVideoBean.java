/*
 * One page of short video records plus the total page count. Each record links a video to a goods
 * id and carries its title, owner, cover and video URLs, with insertedOn kept as a String.
 */
package com.zenrotor.mall.module.main.entity;

import java.util.List;

public class ShortVideoBean {

    /**
     * pages reads 0 when absent, so a loop that stops once the current page reaches pages loads
     * nothing more.
     */
    private int pages;
    private List<RecordsBean> records;

    public int getPages() {
        return pages;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {

        private String videoId;
        private String goodsId;
        private String videoUrlAli;
        private String title;
        private String mainPictureUrlAli;
        private String ownerName;
        private String insertedOn;

        public String getVideoId() {
            return videoId;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getVideoUrlAli() {
            return videoUrlAli;
        }

        public String getTitle() {
            return title;
        }

        public String getMainPictureUrlAli() {
            return mainPictureUrlAli;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public String getInsertedOn() {
            return insertedOn;
        }
    }
}
