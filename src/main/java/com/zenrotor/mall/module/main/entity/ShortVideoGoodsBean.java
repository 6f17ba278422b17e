/*
 * One page of goods tied to short videos, with the total page count and a target goods id and
 * index.
 */
package com.zenrotor.mall.module.main.entity;

import java.util.List;

public class ShortVideoGoodsBean {

    private int pages;
    private List<RecordsBean> records;
    private String targetGoodsId;
    /**
     * targetIndex reads 0 when absent, which is also a valid first position; nothing here checks
     * that it points into records or matches targetGoodsId.
     */
    private int targetIndex;

    public int getPages() {
        return pages;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public String getTargetGoodsId() {
        return targetGoodsId;
    }

    public int getTargetIndex() {
        return targetIndex;
    }

    public static class RecordsBean {

        private String goodsId;
        private String mainPicture;
        private String goodsName;

        public String getGoodsId() {
            return goodsId;
        }

        public String getMainPicture() {
            return mainPicture;
        }

        public String getGoodsName() {
            return goodsName;
        }
    }
}
