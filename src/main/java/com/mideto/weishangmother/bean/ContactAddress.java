/*
 * Plain holder of a contact's name, phone, province, city and detail address line, each set
 * separately. Nothing in the class joins the parts into one address or checks the phone format.
 */
package com.mideto.weishangmother.bean;

public class ContactAddress {
    private String name;
    private String phone;
    private String province;
    private String city;
    private String detail;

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

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
