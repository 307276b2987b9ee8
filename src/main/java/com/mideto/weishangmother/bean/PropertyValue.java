package com.mideto.weishangmother.bean;

import java.io.Serializable;

/**
 * A property value: value is its id, as listed in SkuInfo.properties, and label its text.
 */
public class PropertyValue implements Serializable {
    public String value;
    public String label;
}
