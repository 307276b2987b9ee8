/*
 * Holds one entry with an id, title, content, image path, a link URL and a separate share link
 * URL, all strings with plain getters and setters. It has the same six fields as TopicBean but,
 * unlike it, is not Parcelable.
 */
package com.mideto.weishangmother.bean;

public class SchoolBean {
    private String id;
    private String title;
    private String content;
    private String imagePath;
    /**
     * The link and share link are stored independently, so setting one never fills or changes the
     * other; either may be null.
     */
    private String linkUrl;
    private String shareLinkUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getShareLinkUrl() {
        return shareLinkUrl;
    }

    public void setShareLinkUrl(String shareLinkUrl) {
        this.shareLinkUrl = shareLinkUrl;
    }
}
