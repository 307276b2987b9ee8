/*
 * A linked entry with a keyword, title, subtitle, image and target link, plus an int sort order
 * used to place entries.
 */
package com.mideto.weishangmother.bean;

public class LinkItemBean {
    private String keyword;
    private String title;
    private String subtitle;
    private String imageUrl;
    private String linkUrl;
    /**
     * Defaults to 0 when unset, so entries without an order tie. This class does no sorting
     * itself.
     */
    private int sortOrder;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }
}
