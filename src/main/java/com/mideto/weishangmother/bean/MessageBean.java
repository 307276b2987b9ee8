/*
 * Notice or message record that can be parcelled to another component. writeToParcel writes id,
 * title, time, content and readStatus in that order. The private Parcel constructor, reached
 * through CREATOR, reads them back in the same order.
 */
package com.mideto.weishangmother.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A notice or message. A readStatus of 0 marks it unread.
 */
public class MessageBean implements Parcelable {
    private String messageId;
    private String title;
    private String time;
    private String content;
    private int readStatus;

    public MessageBean() {
    }

    private MessageBean(Parcel in) {
        messageId = in.readString();
        title = in.readString();
        time = in.readString();
        content = in.readString();
        // readStatus is copied as a raw int, so any value survives the round trip unchanged, not
        // only 0.
        readStatus = in.readInt();
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence must stay identical to the constructor above. Swapping two string writes,
        // such as title and time, would put values in the wrong fields without raising any error.
        dest.writeString(messageId);
        dest.writeString(title);
        dest.writeString(time);
        dest.writeString(content);
        dest.writeInt(readStatus);
    }

    public static final Parcelable.Creator<MessageBean> CREATOR = new Parcelable.Creator<MessageBean>() {
        @Override
        public MessageBean createFromParcel(Parcel in) {
            return new MessageBean(in);
        }

        @Override
        public MessageBean[] newArray(int size) {
            // Lets the platform create a typed array when a list of messages is unparcelled.
            return new MessageBean[size];
        }
    };
}
