/*
 * WebView that draws a thin horizontal progress bar over its content and reports page titles and
 * scroll position to optional listeners. Each constructor calls initProgressBar, which adds the
 * bar as a child view and installs ProgressChromeClient. That client drives the bar's progress and
 * visibility and forwards page titles. onScrollChanged keeps the bar at the top of the visible
 * area and decides whether to show a back-to-top control. Calling setWebChromeClient later with
 * another client replaces this behaviour.
 */
package com.mideto.weishangmother.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.mideto.weishangmother.R;

public class CustomWebView extends WebView {
	private ProgressBar progressBar;
	private BackToTopListener backToTopListener;
	private TitleChangeListener titleListener;

	public interface BackToTopListener {
		void showBackToTop();

		void hideBackToTop();
	}

	public interface TitleChangeListener {
		void onTitleChanged(String title);
	}

	public CustomWebView(Context context) {
		super(context);
		initProgressBar(context);

	}

	public CustomWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initProgressBar(context);
	}

	public CustomWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initProgressBar(context);
	}

	private void initProgressBar(Context context) {
		progressBar = new ProgressBar(context, null,
				android.R.attr.progressBarStyleHorizontal);
		// Full width and 8 pixels high. addView converts these params to the AbsoluteLayout params
		// that onScrollChanged later casts back.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, 8);
		progressBar.setLayoutParams(layoutParams);
		Drawable drawable = context.getResources().getDrawable(
				R.drawable.web_progress_bar_states);
		progressBar.setProgressDrawable(drawable);
		addView(progressBar);
		setWebChromeClient(new ProgressChromeClient());

	}

	public class ProgressChromeClient extends WebChromeClient {

		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
			if (titleListener != null) {
				titleListener.onTitleChanged(title);
			}
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// Example: a value of 45 shows the bar at 45, while 92 hides it, so the bar is gone
			// before the page reports 100.
			if (newProgress >= 90) {
				progressBar.setVisibility(GONE);
			} else {
				if (progressBar.getVisibility() == GONE)
					progressBar.setVisibility(VISIBLE);
				progressBar.setProgress(newProgress);
			}
			super.onProgressChanged(view, newProgress);
		}

		/**
		 * 缓存达到上限时将配额扩大为所需空间的两倍
		 */
		@Override
		public void onReachedMaxAppCacheSize(long requiredStorage,
				long quota, WebStorage.QuotaUpdater quotaUpdater) {

			// Example: a requirement of 5 MB gives a 10 MB quota, whatever the previous quota was.
			quotaUpdater.updateQuota(requiredStorage * 2);
		}

		@Override
		public boolean onJsAlert(WebView view, String url, String message,
				JsResult result) {

			// Confirming lets the page's blocked alert call return. Returning true stops the
			// WebView from showing its own dialog, so the message appears only as a toast.
			MessageUtil.showShortToastText(message);
			result.confirm();
			return true;
		}

		@Override
		public boolean onJsConfirm(WebView view, String url, String message,
				JsResult result) {
			return super.onJsConfirm(view, url, message, result);
		}

		@Override
		public boolean onJsPrompt(WebView view, String url, String message,
				String defaultValue, JsPromptResult result) {
			return super.onJsPrompt(view, url, message, defaultValue, result);
		}

	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// 处理进度条
		AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) progressBar.getLayoutParams();
		// Moving the bar to the scroll offset pins it to the top-left of the visible area while
		// the content scrolls beneath it.
		lp.x = l;
		lp.y = t;
		progressBar.setLayoutParams(lp);
		// 显示返回顶部按钮
		int scale1 = 6;
		int scale2 = 5;
		// Integer arithmetic happens before the float conversion: a height of 1000 gives 1200. So
		// once scrollY passes 200, one fifth of the height, the listener is told to show the
		// button; otherwise it is told to hide it. This check runs on every scroll change.
		float web_Height = getHeight() * scale1 / scale2;

		float content_Height = getHeight() + getScrollY();

		if (backToTopListener != null) {
			if (Float.compare(content_Height, web_Height) > 0) {
				backToTopListener.showBackToTop();
			} else {
				backToTopListener.hideBackToTop();
			}
		}
	}


	/**
	 * The listener is called only from onScrollChanged. Passing null stops the show and hide
	 * calls.
	 */
	public void setShowBackToUpListener(
			BackToTopListener backToTopListener) {
		this.backToTopListener = backToTopListener;
	}

	/**
	 * Called from ProgressChromeClient.onReceivedTitle each time a page title arrives. Passing
	 * null disables it.
	 */
	public void setTtitleChangeListener(TitleChangeListener titleListener) {
		this.titleListener = titleListener;
	}

}
