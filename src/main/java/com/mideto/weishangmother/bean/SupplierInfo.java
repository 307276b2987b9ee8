/*
 * Holds one supplier: name, id, supply address, freight price, remark, distribution mode and a
 * list of SpecialInfo. Each SpecialInfo holds its own goods, so the nesting runs supplier, then
 * special, then goods.
 */
package com.mideto.weishangmother.bean;

import java.util.List;

public class SupplierInfo {
    private List<SpecialInfo> specials;
    private String distributionMode;
    private String supplierName;
    /**
     * Freight price is a string; parsing it into a number is left to the caller.
     */
    private String freightPrice;
    private String remark;
    private String supplierId;
    private String supplyAddress;

    public List<SpecialInfo> getSpecials() {
        return specials;
    }

    public void setSpecials(List<SpecialInfo> specials) {
        this.specials = specials;
    }

    /**
     * Distribution mode has a setter and no getter, so it cannot be read back through a method.
     */
    public void setDistributionMode(String distributionMode) {
        this.distributionMode = distributionMode;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getFreightPrice() {
        return freightPrice;
    }

    public void setFreightPrice(String freightPrice) {
        this.freightPrice = freightPrice;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplyAddress() {
        return supplyAddress;
    }

    public void setSupplyAddress(String supplyAddress) {
        this.supplyAddress = supplyAddress;
    }
}
