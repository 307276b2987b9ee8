/*
 * Builds and fills one banner page. createView makes a full-stretch ImageView and keeps it in the
 * field, and updateItem loads an image into that kept view. A String item is used as the image
 * address. An OrderBean item supplies its getReceiverPhone value instead, and any other item,
 * including null, leaves the view unchanged.
 */
package com.mideto.weishangmother.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.mideto.weishangmother.bean.OrderBean;
import com.mideto.weishangmother.util.ImageLoaderHelper;
import com.mideto.weishangmother.view.banner.holder.BannerViewFactory;

/**
 * createView creates the page view once, and updateItem binds data into that same ImageView, so
 * creation must come first.
 */
public class BannerImageHolder<T> implements BannerViewFactory<T> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        // 你可以通过layout文件来创建，这里用代码来演示
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void updateItem(Context context, T data) {

        if (data instanceof String) {
            String url = (String) data;
            ImageLoaderHelper.displayImagePlain(url, imageView);
        } else {
            if (data != null && data instanceof OrderBean) {
                OrderBean param = (OrderBean) data;
                ImageLoaderHelper.displayImagePlain(param.getReceiverPhone(), imageView);
            }
        }
    }
}
