package com.mideto.weishangmother.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One goods property (colour, size...) and the values it can take.
 */
public class PropertyGroup implements Serializable {
    public String title;
    public int isQa;
    public ArrayList<PropertyValue> values;
}
