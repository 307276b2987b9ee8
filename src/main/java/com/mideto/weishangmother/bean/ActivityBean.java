/*
 * Read-only record of one promotional activity: title, body text, image path, id, link and a
 * separate share link. It has only getters, so this class never assigns its fields.
 */
package com.mideto.weishangmother.bean;

public class ActivityBean {
    private String title;
    private String linkUrl;
    private String content;
    private String imagePath;
    private String id;
    private String shareLinkUrl;

    public String getTitle() {
        return title;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getContent() {
        return content;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getId() {
        return id;
    }

    public String getShareLinkUrl() {
        return shareLinkUrl;
    }
}
