/*
 * Request body for placing an order, filled through setters only. There are no getters, so the
 * fields are read only through reflection, and any field never set stays null. Address parts,
 * postFee and price are strings, so number formatting happens before setting. goodsList takes
 * GoodsListBeanX items, which carry an image, while discountGoodsList nests a second, image-less
 * GoodsListBean type inside each DiscountGoodsListBean, so the same goods must be built twice as
 * different objects.
 */
package com.example.baiqiujie.baiqiujie.bean;

import java.util.List;

/**
 * Body of a new order: the receiver's address, remark, price, the goods, and the same goods again
 * as one discount group.
 */
public class PostBiaodan {

    private String province;
    private String city;
    private String area;
    private String street;
    /**
     * Kept as text; a caller setting it from a number chooses the format, e.g. "5" versus "5.00".
     */
    private String postFee;
    private String houseNumber;
    private String receiverName;
    private String receiverPhone;
    private String remark;
    /**
     * Nothing here checks price against the goods counts or postFee, so the caller computes the
     * total before setting it.
     */
    private String price;
    /**
     * The setter stores the list reference, so changing the list after setGoodsList also changes
     * what is later read from this object.
     */
    private List<GoodsListBeanX> goodsList;
    /**
     * Its items are a different class from goodsList's, so entries cannot be shared between the
     * two lists; each must be rebuilt as a GoodsListBean.
     */
    private List<DiscountGoodsListBean> discountGoodsList;

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setPostFee(String postFee) {
        this.postFee = postFee;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setGoodsList(List<GoodsListBeanX> goodsList) {
        this.goodsList = goodsList;
    }

    public void setDiscountGoodsList(List<DiscountGoodsListBean> discountGoodsList) {
        this.discountGoodsList = discountGoodsList;
    }

    /**
     * count and goodId are strings; spec1 to spec3 are independent slots, and any one left unset
     * stays null.
     */
    public static class GoodsListBeanX {

        private String count;
        private String goodId;
        private String name;
        private String spec1;
        private String spec2;
        private String spec3;
        private String image;

        public void setCount(String count) {
            this.count = count;
        }

        public void setGoodId(String goodId) {
            this.goodId = goodId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSpec1(String spec1) {
            this.spec1 = spec1;
        }

        public void setSpec2(String spec2) {
            this.spec2 = spec2;
        }

        public void setSpec3(String spec3) {
            this.spec3 = spec3;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    /**
     * Wraps one list of GoodsListBean and holds no price or discount value of its own.
     */
    public static class DiscountGoodsListBean {

        private List<GoodsListBean> goodsList;

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        /**
         * Same fields as GoodsListBeanX except image, so a conversion copies six fields and drops
         * the picture.
         */
        public static class GoodsListBean {

            private String count;
            private String goodId;
            private String name;
            private String spec1;
            private String spec2;
            private String spec3;

            public void setCount(String count) {
                this.count = count;
            }

            public void setGoodId(String goodId) {
                this.goodId = goodId;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSpec1(String spec1) {
                this.spec1 = spec1;
            }

            public void setSpec2(String spec2) {
                this.spec2 = spec2;
            }

            public void setSpec3(String spec3) {
                this.spec3 = spec3;
            }
        }
    }
}
