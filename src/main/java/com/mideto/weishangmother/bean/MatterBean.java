/*
 * Material image record passed between components as a Parcelable. The private constructor and
 * writeToParcel use the same field order: id, full image, small image, then checked as an int.
 * CREATOR rebuilds instances from a parcel, and describeContents reports no special contents.
 */
package com.mideto.weishangmother.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A goods material image, which the user can check for download.
 */
public class MatterBean implements Parcelable {
    private String imgId;
    private String imgUrl;
    private String imgUrlMin;
    private boolean checked;

    public MatterBean() {
    }

    private MatterBean(Parcel in) {
        imgId = in.readString();
        imgUrl = in.readString();
        imgUrlMin = in.readString();
        // Any nonzero int reads back as checked, which matches the 1 that writeToParcel writes for
        // true.
        checked = in.readInt() != 0;
    }

    public String getImgId() {
        return imgId;
    }

    public void setImgId(String imgId) {
        this.imgId = imgId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setImgUrlMin(String imgUrlMin) {
        this.imgUrlMin = imgUrlMin;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor exactly. A new field has to go in at the
        // same position in both, or later fields are read into the wrong members.
        dest.writeString(imgId);
        dest.writeString(imgUrl);
        dest.writeString(imgUrlMin);
        dest.writeInt(checked ? 1 : 0);
    }

    public static final Parcelable.Creator<MatterBean> CREATOR = new Parcelable.Creator<MatterBean>() {
        @Override
        public MatterBean createFromParcel(Parcel in) {
            return new MatterBean(in);
        }

        @Override
        public MatterBean[] newArray(int size) {
            // Lets the platform create a typed array when a list of these is unparcelled.
            return new MatterBean[size];
        }
    };
}
