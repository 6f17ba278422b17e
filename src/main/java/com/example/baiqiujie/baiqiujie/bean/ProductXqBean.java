/*
 * Read-only view of one goods detail reply: images and videos, each with a small and a full image
 * path, plus name, inventory, price and description as strings. Fields are filled only by
 * reflection, and absent lists stay null. inventory and price are text, so a caller comparing
 * stock or computing a total parses them first, and a blank or non-numeric value fails there, not
 * here.
 */
package com.example.baiqiujie.baiqiujie.bean;

import java.util.List;

public class ProductXqBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ImagesBean> images;
        private List<VideoBean> video;
        private String goodsName;
        private String inventory;
        private String price;
        private String description;

        public List<ImagesBean> getImages() {
            return images;
        }

        public List<VideoBean> getVideo() {
            return video;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getInventory() {
            return inventory;
        }

        public String getPrice() {
            return price;
        }

        public String getDescription() {
            return description;
        }

        public static class ImagesBean {

            private String imagePathSmall;
            private String imagePath;

            public String getImagePathSmall() {
                return imagePathSmall;
            }

            public String getImagePath() {
                return imagePath;
            }
        }

        /**
         * Shares both path fields with ImagesBean but is a separate class, so a list of one cannot
         * be passed where the other is expected; videoTime stays a string as received.
         */
        public static class VideoBean {

            private String imagePathSmall;
            private String imagePath;
            private String videoTime;

            public String getImagePathSmall() {
                return imagePathSmall;
            }

            public String getImagePath() {
                return imagePath;
            }

            public String getVideoTime() {
                return videoTime;
            }
        }
    }
}
