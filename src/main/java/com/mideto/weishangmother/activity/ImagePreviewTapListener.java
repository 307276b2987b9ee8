/*
 * Closes the image preview on a tap anywhere on the photo by calling onBackPressed on the
 * adapter's activity; the tap coordinates are not used.
 */
package com.mideto.weishangmother.activity;

import android.view.View;

import com.mideto.weishangmother.lib.photoview.PhotoViewAttacher;

class ImagePreviewTapListener implements PhotoViewAttacher.OnPhotoTapListener {
	final ImagePreviewActivity.PreviewPagerAdapter host;

	ImagePreviewTapListener(ImagePreviewActivity.PreviewPagerAdapter host) {
		this.host = host;
	}

	@Override
	public void onPhotoTap(View view, float x, float y) {
		host.activity.onBackPressed();
	}
}
