package com.example.baiqiujie.baiqiujie.MyUtils;

import java.util.List;

/**
 * Body of POST /order/fullActivity/{id}: the goods of the order, to find the full-reduction
 * activity that applies. Serialized by Gson from its fields.
 */
public class PutddMjBean {
    private List<ListBean> list;

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String amount;
        private String goodsId;
        private String price;

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
