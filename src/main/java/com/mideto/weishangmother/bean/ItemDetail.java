/*
 * Display record for one item line: title, image address, content, count, date, price and code.
 * All seven are strings, including count, date and price, so numeric or date handling must parse
 * them first. Any unset field is null.
 */
package com.mideto.weishangmother.bean;

public class ItemDetail {
    private String title;
    private String imageUrl;
    private String content;
    /**
     * Count stays text, for example "3", so adding counts needs Integer.parseInt or similar.
     */
    private String count;
    private String date;
    private String price;
    private String code;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
