/*
 * Summary of a goods item: id, unit, price, name, image, category and description, all strings.
 * The class has setters only and no getters.
 */
package com.mideto.weishangmother.bean;

public class GoodsBrief {
    private String id;
    private String unit;
    private String price;
    private String name;
    private String image;
    private String category;
    private String description;

    public void setId(String id) {
        this.id = id;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
