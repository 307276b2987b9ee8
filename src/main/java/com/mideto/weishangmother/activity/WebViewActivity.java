/*
 * Hosts a web page whose address comes from the "link_url" extra. The page is shown in a
 * CustomWebView with JavaScript on and zoom off. Helper listeners handle page loading, title
 * changes, the back-to-top button and the reload button. Back navigation walks the page history
 * before the activity closes. Subclasses can override shouldLoadUrl and onTitleChanged.
 */
package com.mideto.weishangmother.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.umeng.socialize.sso.UMSsoHandler;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.util.LogUtil;
import com.mideto.weishangmother.util.ShareUtil;
import com.mideto.weishangmother.view.CustomWebView;

public class WebViewActivity extends BaseTitleActivity{

	ImageButton backTopButton;
	LinearLayout networkErrorView;

	/** 链接请求URL */
	protected String linkUrl;
	protected CustomWebView webView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);

		// readIntent must run before initViews, because initViews loads linkUrl right away.
		readIntent();
		initViews();
		LogUtil.debug("WebViewActivity链接地址--"+linkUrl);
	}

	/**
	 * 读取传递参数
	 */
	public void readIntent() {
		linkUrl = getIntent().getStringExtra("link_url");
	}

	/**
	 * WebViewClient处理浏览操作
	 */
	public boolean shouldLoadUrl(WebView view, String url) {
		// 打开网页
		view.loadUrl(url);
		// Returning true means the URL was handled here by loading it in the same view.
		return true;
	}

	/**
	 * 网页标题回调，默认不处理
	 */
	public void onTitleChanged(String title) {
	}

	/**
	 * Does nothing once onDestroy has cleared webView. Otherwise it hides the network error panel
	 * and loads the starting link again, not the current page.
	 */
	final void reload() {
		if (webView != null) {
			networkErrorView.setVisibility(View.GONE);
			webView.loadUrl(linkUrl);
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void initViews() {
		super.initViews();
		webView = (CustomWebView) findViewById(R.id.web_view);

		webView.getSettings().getDefaultTextEncodingName();
		backTopButton = (ImageButton) findViewById(R.id.home_back_top);
		backTopButton.setOnClickListener(new WebViewTopClickListener(this));
		networkErrorView = (LinearLayout) findViewById(R.id.network_error_view);
		findViewById(R.id.reloadBtn).setOnClickListener(new WebViewRefreshClickListener(this));
		

		WebSettings webSettings = webView.getSettings();
		// JavaScript is turned on together with letting scripts open windows.
		webSettings.setJavaScriptEnabled(true);
		// 允许JS自动打开窗口
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setSupportZoom(false);// 不支持屏幕缩放
		webSettings.setBuiltInZoomControls(false);// 不显示缩放按钮
		webSettings.setUseWideViewPort(true);// 支持viewport
		webSettings.setLoadWithOverviewMode(true); // 缩小内容以适应屏幕
		webView.requestFocus(); // 获得WebView的触摸焦点
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY); // 滚动条覆盖在内容上
		// WebViewClient用来处理浏览操作
		webView.setWebViewClient(new WebViewPageClient(this));
		// 标题变化监听
		webView.setTtitleChangeListener(new WebViewUrlListener(this));
		webView.setShowBackToUpListener(new WebViewProgressListener(this)); // 是否显示返回顶部按钮
		// A missing "link_url" extra makes linkUrl null here.
		webView.loadUrl(linkUrl);// 加载资源
	}

	@Override 
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		/**使用SSO授权必须添加如下代码 */
		UMSsoHandler ssoHandler = ShareUtil.getSocialService().getConfig().getSsoHandler(requestCode) ;
		// Only request codes that the social service maps to an SSO handler are passed on. Any
		// other result ends at the base class.
		if(ssoHandler != null){
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}
	
	/**
	 * 按键处理
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key goes back one page while the page history allows it. Otherwise the base
		// class handles it.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack(); // goBack()表示返回WebView的上一页面
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		// The null check covers calls after onDestroy has cleared webView.
		if (webView != null && webView.canGoBack()) {
			webView.goBack();
			return;
		} else {
			super.onBackPressed();
		}
	}
	
	@Override
	protected void onDestroy() {
		// The view is hidden, emptied and destroyed before the reference is dropped, so that the
		// WebView's resources are released.
		if (webView != null) {
			webView.setVisibility(View.GONE);
			webView.removeAllViews();
			webView.destroy();
			webView = null;
		}

		super.onDestroy();
	}
}
