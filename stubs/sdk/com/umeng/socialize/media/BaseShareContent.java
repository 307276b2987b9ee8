// Stand-in for the Umeng social share content: what one platform's post carries.
package com.umeng.socialize.media;

public abstract class BaseShareContent {
    private String title;
    private String text;
    private UMImage image;
    private String targetUrl;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setShareContent(String text) {
        this.text = text;
    }

    public void setShareImage(UMImage image) {
        this.image = image;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getShareContent() {
        return text;
    }

    public UMImage getShareImage() {
        return image;
    }

    public String getTargetUrl() {
        return targetUrl;
    }
}
