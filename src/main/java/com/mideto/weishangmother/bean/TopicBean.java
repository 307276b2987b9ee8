/*
 * Holds six strings and moves them through an Android Parcel. writeToParcel writes them in a fixed
 * order, and the private Parcel constructor, reached only through CREATOR, reads them back in that
 * same order. The public no-argument constructor builds an empty bean for filling through setters.
 */
package com.mideto.weishangmother.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A topic: linkUrl is its page, shareLinkUrl the link that is shared.
 */
public class TopicBean implements Parcelable {
    private String id;
    private String title;
    private String content;
    private String imagePath;
    private String linkUrl;
    private String shareLinkUrl;

    public TopicBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on one side without the other would shift every later value into the wrong field.
     */
    private TopicBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        content = in.readString();
        imagePath = in.readString();
        linkUrl = in.readString();
        shareLinkUrl = in.readString();
    }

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

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(imagePath);
        dest.writeString(linkUrl);
        dest.writeString(shareLinkUrl);
    }

    /**
     * Android looks up this static CREATOR field to rebuild objects from a parcel; newArray only
     * allocates an array of nulls of the given size.
     */
    public static final Parcelable.Creator<TopicBean> CREATOR = new Parcelable.Creator<TopicBean>() {
        @Override
        public TopicBean createFromParcel(Parcel in) {
            return new TopicBean(in);
        }

        @Override
        public TopicBean[] newArray(int size) {
            return new TopicBean[size];
        }
    };
}
