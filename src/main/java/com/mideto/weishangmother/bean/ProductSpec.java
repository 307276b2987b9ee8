/*
 * Groups a title and a description with an ordered list of key and value pairs held in the nested
 * ProductSpecItem type.
 */
package com.mideto.weishangmother.bean;

import java.util.ArrayList;

/**
 * A delivery route: the company in title, its logo in description and the dated steps in items.
 */
public class ProductSpec {
    private String title;
    private String description;
    /**
     * The list is created here and has no setter, so it is never null; callers fill it by adding
     * to the list that getItems returns, and the pairs keep insertion order.
     */
    private ArrayList<ProductSpecItem> items = new ArrayList<ProductSpecItem>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ArrayList<ProductSpecItem> getItems() {
        return items;
    }

    public static class ProductSpecItem {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
