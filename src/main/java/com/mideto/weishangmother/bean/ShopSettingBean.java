/*
 * Holds a shop's settings: content text, name, phone, address, notice, category, a QR code value,
 * the shopTouXiang string, and two lists of ChangeImageBean entries, shopBeiJing and
 * shopDetailImages. Each value has a setter that stores it as given; all except the QR code also
 * have a getter.
 */
package com.mideto.weishangmother.bean;

import java.util.ArrayList;

public class ShopSettingBean {
    private String shopContent;
    private String shopName;
    private String shopTouXiang;
    private String shopPhone;
    private String shopAddress;
    private String shopNotice;
    private String shopCategory;
    private String shopQrCode;
    /**
     * Both image lists are stored by reference: the setter keeps the caller's list and the getter
     * returns that same list, so edits made through either side show on the other. Each list is
     * null until its setter runs.
     */
    private ArrayList<ChangeImageBean> shopBeiJing;
    private ArrayList<ChangeImageBean> shopDetailImages;

    public String getShopContent() {
        return shopContent;
    }

    public void setShopContent(String shopContent) {
        this.shopContent = shopContent;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopTouXiang() {
        return shopTouXiang;
    }

    public void setShopTouXiang(String shopTouXiang) {
        this.shopTouXiang = shopTouXiang;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getShopNotice() {
        return shopNotice;
    }

    public void setShopNotice(String shopNotice) {
        this.shopNotice = shopNotice;
    }

    public String getShopCategory() {
        return shopCategory;
    }

    public void setShopCategory(String shopCategory) {
        this.shopCategory = shopCategory;
    }

    /**
     * The QR code has no getter in this class, so a value set here cannot be read back through a
     * method.
     */
    public void setShopQrCode(String shopQrCode) {
        this.shopQrCode = shopQrCode;
    }

    public ArrayList<ChangeImageBean> getShopBeiJing() {
        return shopBeiJing;
    }

    public void setShopBeiJing(ArrayList<ChangeImageBean> shopBeiJing) {
        this.shopBeiJing = shopBeiJing;
    }

    public ArrayList<ChangeImageBean> getShopDetailImages() {
        return shopDetailImages;
    }

    public void setShopDetailImages(ArrayList<ChangeImageBean> shopDetailImages) {
        this.shopDetailImages = shopDetailImages;
    }
}
