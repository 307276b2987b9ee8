/*
 * Holds one order as plain fields with a getter and setter for each: number, receiver name and
 * phone, quantity, remark, pay time, status, and an address split into province, city, district
 * and street-level address. No setter checks or changes its argument.
 */
package com.mideto.weishangmother.bean;

public class OrderBean {
    private String orderNo;
    private String receiverName;
    private String receiverPhone;
    private String province;
    /**
     * The only numeric field; it reads 0 until setQuantity is called, while every String field
     * reads null until set.
     */
    private int quantity;
    private String remark;
    /**
     * Pay time and status are kept as strings, so no date or code parsing happens here and any
     * format passes through unchanged.
     */
    private String payTime;
    private String status;
    private String district;
    /**
     * The bean never joins the address parts, so callers that need one line must concatenate
     * province, city, district and address themselves.
     */
    private String address;
    private String city;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
