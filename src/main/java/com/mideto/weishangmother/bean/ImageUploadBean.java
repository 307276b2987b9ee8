package com.mideto.weishangmother.bean;

/**
 * The sizes of an uploaded image, read with gson.
 */
public class ImageUploadBean {
    private String pic200;
    private String pic400;
    private String originPic;

    public String getpic200() {
        return pic200;
    }

    public String getpic400() {
        return pic400;
    }

    public String getoriginPic() {
        return originPic;
    }
}
