/*
 * Carries the details of one order: number, status, receiver, address, total price, freight,
 * create and pay times, remark, pay type and the goods in it. Every value is a string except the
 * goods list, and the class only stores and returns what it is given.
 */
package com.mideto.weishangmother.bean;

import java.util.ArrayList;

public class OrderInfo {
    private String orderNo;
    private String orderStatus;
    private String receiverAddress;
    /**
     * Total price and freight are strings, so any arithmetic on them needs parsing by the caller;
     * an empty or non-numeric value is not rejected here.
     */
    private String totalPrice;
    private String createTime;
    private String payTime;
    private String remark;
    private String freight;
    private String receiverName;
    private String receiverPhone;
    private String payType;
    private ArrayList<GoodsBean> goods;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * Receiver address, remark and receiver name have setters but no getters in this class, so
     * once set they cannot be read back through a method.
     */
    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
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

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing goods through it changes
     * this order; it is null until setGoods is called.
     */
    public ArrayList<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(ArrayList<GoodsBean> goods) {
        this.goods = goods;
    }
}
