package com.mideto.weishangmother.activity;

import android.view.View;

/**
 * Any call closes the preview through a back press. The coordinates are ignored.
 */
class ImagePreviewTapListener implements com.mideto.weishangmother.lib.photoview.d.d_2 {
	final ImagePreviewActivity.PreviewPagerAdapter host;

	ImagePreviewTapListener(ImagePreviewActivity.PreviewPagerAdapter host) {
		this.host = host;
	}

	@Override
	public void a(View view, float x, float y) {
		host.activity.onBackPressed();
	}
}
