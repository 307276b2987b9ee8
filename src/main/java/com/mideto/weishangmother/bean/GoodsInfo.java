/*
 * One supplier's part of an order: id, shop name, supply address, the goods bought from it, and
 * the freight and total price as floats. The total is stored as set; nothing here computes it from
 * goodsList or the freight.
 */
package com.mideto.weishangmother.bean;

import java.util.List;

public class GoodsInfo {
    private String goodsInfoId;
    private String goodsShopName;
    /**
     * A float holds roughly seven significant digits, so 12345.67 is kept only approximately.
     */
    private float goodsInfoFreight;
    private float totalPrice;
    private String supplyAddress;
    /**
     * Stored by reference and null until set.
     */
    private List<GoodsBean> goodsList;

    public String getGoodsInfoId() {
        return goodsInfoId;
    }

    public void setGoodsInfoId(String goodsInfoId) {
        this.goodsInfoId = goodsInfoId;
    }

    public String getGoodsShopName() {
        return goodsShopName;
    }

    public void setGoodsShopName(String goodsShopName) {
        this.goodsShopName = goodsShopName;
    }

    public float getGoodsInfoFreight() {
        return goodsInfoFreight;
    }

    public void setGoodsInfoFreight(float goodsInfoFreight) {
        this.goodsInfoFreight = goodsInfoFreight;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getSupplyAddress() {
        return supplyAddress;
    }

    public void setSupplyAddress(String supplyAddress) {
        this.supplyAddress = supplyAddress;
    }

    public List<GoodsBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsBean> goodsList) {
        this.goodsList = goodsList;
    }
}
