/*
 * Lists goods images under data, each entry a picture reference with an int amount that reads 0
 * when absent.
 */
package com.example.baiqiujie.baiqiujie.bean;

import java.util.List;

public class LogisGoodsImgBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String pic;
        private int amount;

        public String getPic() {
            return pic;
        }

        public int getAmount() {
            return amount;
        }
    }
}
