/*
 * Web view callbacks for the general page screen. Whether a link is followed is whatever
 * WebViewActivity.shouldLoadUrl returns. A load error swaps in a blank page and shows the
 * activity's network-error view.
 */
package com.mideto.weishangmother.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页浏览处理：链接交给WebViewActivity.shouldLoadUrl，加载失败显示网络错误提示
 */
class WebViewPageClient extends WebViewClient {

	final WebViewActivity activity;

	WebViewPageClient(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return activity.shouldLoadUrl(view, url);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		view.loadUrl("about:blank");
		activity.networkErrorView.setVisibility(View.VISIBLE);
	}
}
