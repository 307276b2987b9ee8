/*
 * Row record for an order list: id, time, amount, status name and code, income and profit, goods
 * counts, up to three goods images and the buyer name. It also holds the money breakdown:
 * commission, activity price, coupon, subsidy and service fee. Every money figure and count is a
 * string, so arithmetic must parse it first, and any unset field is null.
 */
package com.mideto.weishangmother.bean;

public class Order {
    private String orderId;
    private String orderTime;
    private String orderMoney;
    private String statusName;
    private String income;
    /**
     * orderGoodsNum and goodsNumber are separate strings, and this class does not relate them to
     * each other.
     */
    private String orderGoodsNum;
    /**
     * The only int field; it is 0 when unset, and this class gives its values no meaning.
     */
    private int ifMy;
    /**
     * Three fixed image slots instead of a list, so at most three images are held and unused slots
     * stay null.
     */
    private String goodsImage1;
    private String goodsImage2;
    private String goodsImage3;
    /**
     * orderStatus holds the status as a code string, while statusName holds the display text.
     * Nothing here keeps the two in step.
     */
    private String orderStatus;
    private String goodsNumber;
    private String buyerName;
    private String profit;
    /**
     * The breakdown fields are independent strings that the class never adds or subtracts. A total
     * must be computed by the caller, for example by parsing "10.00" and "2.50" and adding them.
     */
    private String commission;
    private String activityPrice;
    private String coupon;
    private String subsidy;
    private String serviceFee;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getOrderGoodsNum() {
        return orderGoodsNum;
    }

    public void setOrderGoodsNum(String orderGoodsNum) {
        this.orderGoodsNum = orderGoodsNum;
    }

    public int getIfMy() {
        return ifMy;
    }

    public void setIfMy(int ifMy) {
        this.ifMy = ifMy;
    }

    public String getGoodsImage1() {
        return goodsImage1;
    }

    public void setGoodsImage1(String goodsImage1) {
        this.goodsImage1 = goodsImage1;
    }

    public String getGoodsImage2() {
        return goodsImage2;
    }

    public void setGoodsImage2(String goodsImage2) {
        this.goodsImage2 = goodsImage2;
    }

    public String getGoodsImage3() {
        return goodsImage3;
    }

    public void setGoodsImage3(String goodsImage3) {
        this.goodsImage3 = goodsImage3;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getActivityPrice() {
        return activityPrice;
    }

    public void setActivityPrice(String activityPrice) {
        this.activityPrice = activityPrice;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getSubsidy() {
        return subsidy;
    }

    public void setSubsidy(String subsidy) {
        this.subsidy = subsidy;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }
}
