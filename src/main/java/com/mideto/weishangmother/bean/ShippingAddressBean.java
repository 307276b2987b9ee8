/*
 * Holds a shipping address as separate string parts (recipient name, phone, province, city,
 * district, street, detail and postcode), each with a plain getter and setter. It is Serializable
 * and, unlike ReceiverInfo, has no method that joins the parts, so callers build any single-line
 * form themselves.
 */
package com.mideto.weishangmother.bean;

import java.io.Serializable;

public class ShippingAddressBean implements Serializable {
    private String recipientName;
    private String province;
    private String phone;
    private String city;
    private String district;
    private String postcode;
    /**
     * Street and detail are separate fields; neither setter splits or merges text between them.
     */
    private String detail;
    private String street;

    public String getRecipientName() {
        return recipientName;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }
}
