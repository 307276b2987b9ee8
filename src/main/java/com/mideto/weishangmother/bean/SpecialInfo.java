/*
 * Holds one special: its name, an activity preference, a goods price string, an id and the list of
 * goods it covers.
 */
package com.mideto.weishangmother.bean;

import java.util.List;

public class SpecialInfo {
    private String specialName;
    private String activityPreference;
    private String goodsPrice;
    private String specialId;
    private List<GoodsBean> goods;

    /**
     * Name and activity preference have setters only, so they cannot be read through methods here.
     */
    public void setSpecialName(String specialName) {
        this.specialName = specialName;
    }

    public void setActivityPreference(String activityPreference) {
        this.activityPreference = activityPreference;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getSpecialId() {
        return specialId;
    }

    public void setSpecialId(String specialId) {
        this.specialId = specialId;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    /**
     * The list is stored as given, not copied, so the caller and this object share it.
     */
    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }
}
