/*
 * Reacts to the image load started by ImageDetailFragment. On start it shows the owner's loading
 * view. On completion it hides that view and updates the photo attacher. On failure it shows a
 * toast chosen by the failure type, hides the loading view and shows the error view.
 */
package com.mideto.weishangmother.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.mideto.weishangmother.view.MessageUtil;

class ImageDetailLoadingListener extends SimpleImageLoadingListener {
    final ImageDetailFragment owner;

    ImageDetailLoadingListener(ImageDetailFragment owner2) {
        this.owner = owner2;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        this.owner.loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        String message = null;
        // Each listed failure type has its own short Chinese message: a download error, an image
        // that cannot be shown, a network error, scrolling too fast for out-of-memory, and an
        // unknown error.
        switch (failReason.getType()) {
            case IO_ERROR:
                message = "下载错误";
                break;
            case DECODING_ERROR:
                message = "图片无法显示";
                break;
            case NETWORK_DENIED:
                message = "网络出错啦~";
                break;
            case OUT_OF_MEMORY:
                message = "滑动太快啦，歇一歇~";
                break;
            case UNKNOWN:
                message = "未知的错误";
                break;
        }
        MessageUtil.showShortToastText(message);
        this.owner.loadingView.setVisibility(View.GONE);
        this.owner.errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        this.owner.loadingView.setVisibility(View.GONE);
        // Updates the attacher after the loaded bitmap has been set on the image view.
        this.owner.photoViewAttacher.update();
    }
}
