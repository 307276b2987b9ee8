/*
 * Ties one preview page's progress bar to the image loader's events for that page's image, and
 * toasts when loading fails.
 */
package com.mideto.weishangmother.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.mideto.weishangmother.R;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.mideto.weishangmother.view.MessageUtil;

class ImagePreviewLoadListener implements ImageLoadingListener {
	final ImagePreviewActivity.PreviewPagerAdapter host;
	/**
	 * The progress bar of the page this listener was created for; every callback changes only its
	 * visibility.
	 */
	private final ProgressBar progressBar;

	ImagePreviewLoadListener(ImagePreviewActivity.PreviewPagerAdapter host, ProgressBar progressBar) {
		this.host = host;
		this.progressBar = progressBar;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		// The spinner is shown on start and hidden on completion, failure or cancel.
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		// Failure hides the spinner and shows a toast.
		progressBar.setVisibility(View.GONE);
		MessageUtil.showShortToastRes(R.string.toast_load_image_faile);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// The loaded bitmap is not used here; only the spinner is hidden.
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		// Cancellation hides the spinner without any message, unlike failure.
		progressBar.setVisibility(View.GONE);
	}
}
