/*
 * One goods entry used in lists, detail views and the cart. It holds descriptive text, prices as
 * strings, stock, media, seller, property image groups, cart SKU items, a chosen quantity and a
 * checked flag for cart selection. Because it is Serializable, every non-transient field must be
 * serializable at runtime for the object to be written. That includes the SelectableGoods,
 * PropertyGroup and SkuInfo objects and the Map behind extras; otherwise writing fails with
 * NotSerializableException.
 */
package com.mideto.weishangmother.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public class GoodsBean implements Serializable {
    private String id;
    private String name;
    private String imgUrl;
    /**
     * Price, market price and profit are strings, not numbers, so callers must parse them before
     * any arithmetic. A null or blank value fails that parse.
     */
    private String price;
    private String marketPrice;
    private String profit;
    private String shareUrl;
    private String deliveryNote;
    /**
     * Defaults to 0 when never set.
     */
    private int stockCount;
    private String html5Url;
    /**
     * Defaults to 0 when never set; this class does no ordering itself.
     */
    private int sortIndex;
    private String desc;
    private String pageTitle;
    /**
     * A bare int code whose values are not defined in this class.
     */
    private int status;
    /**
     * The getter and setter pass the same array reference through, so a caller's later changes to
     * the array show up here.
     */
    private String[] tags;
    private String videoUrl;
    /**
     * Price details are a SelectableGoods object, separate from the plain price string above.
     */
    private SelectableGoods priceInfo;
    private String sellerName;
    /**
     * Images are grouped into PropertyGroup entries rather than kept as a flat list of addresses.
     */
    private ArrayList<PropertyGroup> images;
    /**
     * Null until set, so callers iterating it must check first.
     */
    private ArrayList<SkuInfo> cartItems;
    private String properties;
    /**
     * Quantity to buy; it is 0 until set.
     */
    private int buyNum;
    private String productId;
    /**
     * CartInfo.getSelectedGoods reads this flag to decide which goods count as selected. It is
     * false by default, so new goods start unselected.
     */
    private boolean checked;
    /**
     * Stored by reference and null until set.
     */
    private Map<String, String> extras;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getDeliveryNote() {
        return deliveryNote;
    }

    public void setDeliveryNote(String deliveryNote) {
        this.deliveryNote = deliveryNote;
    }

    public int getStockCount() {
        return stockCount;
    }

    public void setStockCount(int stockCount) {
        this.stockCount = stockCount;
    }

    public void setHtml5Url(String html5Url) {
        this.html5Url = html5Url;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String[] getTags() {
        return tags;
    }

    public void setTags(String[] tags) {
        this.tags = tags;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public SelectableGoods getPriceInfo() {
        return priceInfo;
    }

    public void setPriceInfo(SelectableGoods priceInfo) {
        this.priceInfo = priceInfo;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public ArrayList<PropertyGroup> getImages() {
        return images;
    }

    public void setImages(ArrayList<PropertyGroup> images) {
        this.images = images;
    }

    public ArrayList<SkuInfo> getCartItems() {
        return cartItems;
    }

    public void setCartItems(ArrayList<SkuInfo> cartItems) {
        this.cartItems = cartItems;
    }

    public String getProperties() {
        return properties;
    }

    public void setProperties(String properties) {
        this.properties = properties;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public void setExtras(Map<String, String> extras) {
        this.extras = extras;
    }
}
