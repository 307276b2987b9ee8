/*
 * Hosts the business school article list in a CustomWebView. onCreate finds the views and then
 * configures the WebView, which ends by loading the list page. The reload and back-to-top buttons
 * get listener objects built with this activity, and the back key walks the page history before
 * leaving. The WebView's databases and app cache live in private app directories whose paths are
 * created lazily and remembered; clearWebCache deletes those directories along with the WebView's
 * own databases. handleJsMessage reads messages of the form type:json and passes school entries to
 * shareSchool.
 */
package com.mideto.weishangmother.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.bean.SchoolBean;
import com.mideto.weishangmother.util.PriceFormatter;
import com.mideto.weishangmother.util.ResponseParser;
import com.mideto.weishangmother.view.CustomWebView;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 显示微商学院文章的 WebView 页面
 * 
 */
public class SchoolActivity extends BaseTitleActivity {

	public final static String SCHOOL_FRAGMENT_TAG = "schoolFragment";

	CustomWebView webView = null;
	LinearLayout networkErrorView;
	ImageButton backToTopButton;

	private String databasePath = null;
	private String cachePath = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_school_layout);

		initViews();
		initWebSettings();

	}

	@Override
	protected void onDestroy() {
		// The WebView is hidden and destroyed, which releases its internal resources, before the
		// activity's own teardown runs.
		webView.setVisibility(View.GONE);
		webView.destroy();

		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Back pops the page history first and closes the activity only when there is no earlier
		// page.
		if (webView != null && webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void initViews() {
		super.initViews();
		showLeftText(R.string.title_weishang_school);

		webView = (CustomWebView) findViewById(R.id.web_view);
		backToTopButton = (ImageButton) findViewById(R.id.home_back_top);
		backToTopButton.setOnClickListener(new SchoolScrollTopClickListener(this));

		networkErrorView = (LinearLayout) findViewById(R.id.network_error_view);
		findViewById(R.id.reloadBtn).setOnClickListener(new SchoolRefreshClickListener(this));
	}

	/**
	 * 隐藏网络错误提示并重新加载页面
	 */
	final void reloadPage() {
		if (webView != null) {
			networkErrorView.setVisibility(View.GONE);
			webView.loadUrl("http://www.shop.example/wsite/school_article_list_tag");
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initWebSettings() {

		WebSettings webSettings = this.webView.getSettings();
		// 支持javaScript
		webSettings.setJavaScriptEnabled(true);
		// Checked once at setup. When online, pages follow normal HTTP caching; when offline, any
		// cached copy is used before the network.
		if (PriceFormatter.isNetworkAvailable()) {
			webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		} else {
			webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		}

		// 优先级
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

		// 添加DOM存储支持，也就是localStorage
		webSettings.setDomStorageEnabled(true);

		// 支持自定义数据库的路径
		webSettings.setDatabaseEnabled(true);
		webSettings.setDatabasePath(this.getDatabasePath());

		// 支持APPCache
		webSettings.setAppCacheEnabled(true);
		// 8 * 1024 * 1024 = 8,388,608 bytes, an 8 MB app cache limit.
		webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
		webSettings.setAppCachePath(this.getCachePath());

		// 支持文件读取
		webSettings.setAllowFileAccess(true);

		// 使屏幕符合页面宽度
		webSettings.setUseWideViewPort(true);

		webSettings.setLoadWithOverviewMode(true);

		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

		SchoolWebClient schoolWebClient = new SchoolWebClient(this);
		webView.setWebViewClient(schoolWebClient);

		webView.setShowBackToUpListener(new SchoolWebViewListener(this));
		this.webView.loadUrl("http://www.shop.example/wsite/school_article_list_tag");
	}

	/**
	 * 获取应用目录下自定义文件夹的路径，如果没有，则立即创建
	 * 
	 * @param name
	 * @return
	 */
	private String getDirPath(String name) {
		// getDir creates the directory if it is absent, so the path names an existing directory at
		// the time of the call.
		File dir = getDir(name, Context.MODE_PRIVATE);
		return dir.getPath();
	}

	/**
	 * 获取缓存文件路径
	 * 
	 * @return
	 */
	private String getCachePath() {
		// Computed once; later calls, including the one in clearWebCache, reuse the stored path.
		if (TextUtils.isEmpty(cachePath)) {
			cachePath = getDirPath("cache");
		}
		return cachePath;
	}

	/**
	 * 获取存放数据库文件的路径
	 * 
	 * @return
	 */
	private String getDatabasePath() {
		if (TextUtils.isEmpty(databasePath)) {
			databasePath = getDirPath("database");
		}
		return databasePath;
	}

	/**
	 * 清除 WebView 的数据库和缓存
	 */
	public void clearWebCache() {
		// 清理WebCore
		try {
			// Any failure here is only printed, so the directory cleanup below still runs.
			deleteDatabase("webview.db");
			deleteDatabase("webviewCache.db");
			webView.clearCache(true);

		} catch (Exception e) {
			e.printStackTrace();
		}

		File appCacheDir = new File(getCachePath());
		File webviewCacheDir = new File(getDatabasePath());

		if (webviewCacheDir.exists()) {
			deleteRecursively(webviewCacheDir);
		}

		if (appCacheDir.exists()) {
			deleteRecursively(appCacheDir);
		}
	}

	/**
	 * 循环删除目录内文件
	 * 
	 * @param fileOrDirectory
	 */
	public void deleteRecursively(File fileOrDirectory) {
		// A file is deleted directly. A directory has its children removed first, because a
		// non-empty directory cannot be deleted, and then itself; if listFiles returns null, the
		// delete is still attempted.
		if (fileOrDirectory != null && fileOrDirectory.exists()) {
			if (fileOrDirectory.isFile()) {
				fileOrDirectory.delete();
			} else if (fileOrDirectory.isDirectory()) {
				File[] files = fileOrDirectory.listFiles();
				if (files != null) {
					for (int i = 0; i < files.length; i++) {
						deleteRecursively(files[i]);
					}
				}
			}
			fileOrDirectory.delete();
		}
	}

	/**
	 * 处理url中的字符串
	 */

	final void handleJsMessage(String message) throws JSONException {
		// Splits at the first colon only, so colons inside the JSON stay in the value:
		// school:{"id":"7"} gives type school and value {"id":"7"}. A message with no colon is
		// ignored, and a value that is not a JSON object throws to the caller.
		int position = message.indexOf(':');
		if (position != -1) {
			String type = message.substring(0, position);
			String value = message.substring(position + 1);
			JSONObject object;
			object = new JSONObject(value);
			if ("school".equalsIgnoreCase(type)) {
				if (object != null) {
					SchoolBean school = ResponseParser.parseSchool(object);
					if (school != null) {
						shareSchool(school);
					}
				}
			}
		}
	}

    
}
