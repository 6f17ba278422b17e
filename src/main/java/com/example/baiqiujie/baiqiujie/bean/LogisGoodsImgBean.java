package com.example.baiqiujie.baiqiujie.bean;

import java.util.List;

public class LogisGoodsImgBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String pic;
        private String amount;

        public String getPic() {
            return pic;
        }

        public String getAmount() {
            return amount;
        }
    }
}
