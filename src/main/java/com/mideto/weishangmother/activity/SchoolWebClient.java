/*
 * Routes navigation in the school screen's embedded web view. Http and https addresses open in the
 * same view. Any other scheme is URL-decoded as UTF-8 and passed to the activity's
 * handleJsMessage. A load error blanks the page and shows the activity's network-error view.
 */
package com.mideto.weishangmother.activity;

import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mideto.weishangmother.util.LogUtil;

import java.net.URLDecoder;

/**
 * 微商学院页面的浏览处理：网页链接在本页打开，school:链接交给SchoolActivity打开文章，
 * 加载失败显示网络错误提示
 */
class SchoolWebClient extends WebViewClient {

	final SchoolActivity activity;

	SchoolWebClient(SchoolActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		String scheme = Uri.parse(url).getScheme();
		if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
			view.loadUrl(url);
		} else {
			try {
				// A decode or handler exception is only logged, and the page stays where it is.
				activity.handleJsMessage(URLDecoder.decode(url, "utf-8"));
			} catch (Exception e) {
				LogUtil.debug("无法处理的链接：" + url);
			}
		}
		// Returning true tells the web view the link is already dealt with, so it never starts its
		// own navigation in either branch.
		return true;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		view.loadUrl("about:blank");
		activity.networkErrorView.setVisibility(View.VISIBLE);
	}
}
