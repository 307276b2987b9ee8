/*
 * Pairs a goods id with its description text, with no checks, so either value may be null.
 */
package com.mideto.weishangmother.bean;

public class GoodsDetail {
    private String goodsId;
    private String description;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
