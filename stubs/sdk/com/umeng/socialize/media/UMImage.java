// Stand-in for the Umeng social share image: an address, a bitmap or a resource.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    private final String url;
    private final Bitmap bitmap;
    private final int resId;
    private String targetUrl;

    public UMImage(Context context, String url) {
        this(url, null, 0);
    }

    public UMImage(Context context, Bitmap bitmap) {
        this(null, bitmap, 0);
    }

    public UMImage(Context context, int resId) {
        this(null, null, resId);
    }

    private UMImage(String url, Bitmap bitmap, int resId) {
        this.url = url;
        this.bitmap = bitmap;
        this.resId = resId;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    @Override
    public String toString() {
        String source = url != null ? url
                : resId != 0 ? "res " + resId
                : bitmap != null ? "bitmap " + bitmap.getWidth() + "x" + bitmap.getHeight() : "no bitmap";
        return targetUrl == null ? source : source + " -> " + targetUrl;
    }
}
