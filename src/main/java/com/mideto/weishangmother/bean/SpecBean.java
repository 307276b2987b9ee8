/*
 * Holds one spec line: an int sort order with a title, value, unit and note, each with a plain
 * getter and setter.
 */
package com.mideto.weishangmother.bean;

public class SpecBean {
    /**
     * The sort order reads 0 until set, so entries never given one all share 0; this class does no
     * sorting itself.
     */
    private int sortOrder;
    private String title;
    private String value;
    private String unit;
    private String note;

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
