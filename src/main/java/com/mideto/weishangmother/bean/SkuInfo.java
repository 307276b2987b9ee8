package com.mideto.weishangmother.bean;

import java.io.Serializable;

/**
 * One buyable combination of property values; properties lists the value ids joined by ";".
 */
public class SkuInfo implements Serializable {
    public String skuId;
    public String salesPrice;
    public String marketPrice;
    public String properties;
    public String quantity;
    public String discount;
}
