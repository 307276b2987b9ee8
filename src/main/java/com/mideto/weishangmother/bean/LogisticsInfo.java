/*
 * One tracking record of a shipment: the status text, its time as a string and the delivery code
 * it belongs to. It is a plain holder with no parsing.
 */
package com.mideto.weishangmother.bean;

public class LogisticsInfo {
    private String content;
    private String time;
    private String deliveryCode;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDeliveryCode() {
        return deliveryCode;
    }

    public void setDeliveryCode(String deliveryCode) {
        this.deliveryCode = deliveryCode;
    }
}
