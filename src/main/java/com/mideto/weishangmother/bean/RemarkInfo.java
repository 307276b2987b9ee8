/*
 * Pairs a supply id with a remark string, each with a plain getter and setter and no checks on
 * either value.
 */
package com.mideto.weishangmother.bean;

public class RemarkInfo {
    private String supplyId;
    private String remark;

    public String getSupplyId() {
        return supplyId;
    }

    public void setSupplyId(String supplyId) {
        this.supplyId = supplyId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
