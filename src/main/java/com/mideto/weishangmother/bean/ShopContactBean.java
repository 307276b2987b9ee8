/*
 * Holds contact strings: phone, title, email, address, remark and zip code.
 */
package com.mideto.weishangmother.bean;

public class ShopContactBean {
    private String phone;
    private String title;
    private String email;
    private String address;
    private String remark;
    private String zipCode;

    public String getPhone() {
        return phone;
    }

    public String getTitle() {
        return title;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Remark and zip code have setters but no getters here, so only phone, title, email and
     * address can be read back through methods.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
