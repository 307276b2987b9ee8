/*
 * Describes one receiver entry: id, name, phone, identity card, postcode, a default-address flag,
 * and an address held as province, city and district names with their ids plus a street-level
 * address. It is Serializable, so it can be written out and read back whole, and getFullAddress is
 * its only derived value.
 */
package com.mideto.weishangmother.bean;

import java.io.Serializable;

public class ReceiverInfo implements Serializable {
    private String receiverInfoId;
    private String name;
    private String phone;
    private String province;
    private String city;
    private String district;
    /**
     * Each region has a name field and a separate id field; the setters do not tie them, so
     * changing a name leaves its id as it was.
     */
    private String provinceId;
    private String cityId;
    private String districtId;
    private String address;
    private String postNum;
    /**
     * The default-address flag is a string, not a boolean, so callers compare its text.
     */
    private String defaultAddress;
    private String identityCard;
    /**
     * changeTag is an int that reads 0 until set.
     */
    private int changeTag;

    public String getReceiverInfoId() {
        return receiverInfoId;
    }

    public void setReceiverInfoId(String receiverInfoId) {
        this.receiverInfoId = receiverInfoId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPostNum() {
        return postNum;
    }

    public void setPostNum(String postNum) {
        this.postNum = postNum;
    }

    public String getDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(String defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public int getChangeTag() {
        return changeTag;
    }

    public void setChangeTag(int changeTag) {
        this.changeTag = changeTag;
    }

    /**
     * Joins the four parts with no separator, e.g. "Zhejiang", "Hangzhou", "Xihu" and "1 Road"
     * give "ZhejiangHangzhouXihu1 Road"; Java string concatenation writes a null part as the text
     * "null".
     */
    public String getFullAddress() {
        return province + city + district + address;
    }
}
