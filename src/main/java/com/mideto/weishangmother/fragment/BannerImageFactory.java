/*
 * Builds a full-bleed ImageView for one banner page and loads an image into it from the bound
 * item, which may be a URL string or an OrderBean; null and other item types leave the view
 * unchanged. The factory keeps only the last view it created, so one instance serves one page and
 * createView must run before updateItem.
 */
package com.mideto.weishangmother.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.mideto.weishangmother.bean.OrderBean;
import com.mideto.weishangmother.util.ImageLoaderHelper;
import com.mideto.weishangmother.view.banner.holder.BannerViewFactory;

public class BannerImageFactory<T> implements BannerViewFactory<T> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        // FIT_XY stretches the image to fill the page whatever its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void updateItem(Context context, T t) {
        if (t instanceof String) {
            ImageLoaderHelper.displayBannerImage((String) t, imageView);
        } else if (t != null) {
            if (t instanceof OrderBean) {
                ImageLoaderHelper.displayBannerImage(((OrderBean) t).getReceiverPhone(), imageView);
            }
        }
    }

}
