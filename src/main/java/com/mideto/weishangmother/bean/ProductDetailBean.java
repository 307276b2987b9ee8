/*
 * Bundles twelve public string fields: title, subtitle, shop name and shop id, brand, image URL,
 * code, start and expiry dates, a tagline, extra info and a remark. Each defaults to null, and no
 * method derives or validates a value.
 */
package com.mideto.weishangmother.bean;

/**
 * Sales and team figures. parseTeamStats fills the fields directly, mergeShopInfo through the
 * setters.
 */
public class ProductDetailBean {
    public String title;
    public String subtitle;
    public String shopName;
    public String brand;
    public String imageUrl;
    public String shopId;
    public String code;
    /**
     * The start and expiry dates are plain strings, so comparing or ordering them needs parsing
     * outside this class, and nothing here checks that the start comes before the expiry.
     */
    public String expireDate;
    public String startDate;
    public String tagline;
    public String extraInfo;
    public String remark;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getTagline() {
        return tagline;
    }

    public void setTagline(String tagline) {
        this.tagline = tagline;
    }

    /**
     * Extra info and remark have setters but no getters, so callers read them through the public
     * fields.
     */
    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
