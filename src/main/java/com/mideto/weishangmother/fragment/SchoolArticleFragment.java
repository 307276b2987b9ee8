/*
 * Shows a fixed web page of school articles in a WebView, with JavaScript, DOM storage, a database
 * and an application cache kept in private app directories. onCreateView inflates or reuses the
 * view, then configures and loads the page each time. SchoolWebViewClient and SchoolChromeClient
 * update the page state through the webView and progressBar fields. onDestroyView destroys the
 * WebView and drops rootView, so the next onCreateView inflates a new one. clearCache removes the
 * WebView databases, its cache and both storage directories.
 */
package com.mideto.weishangmother.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.util.PriceFormatter;

import java.io.File;

/**
 * 学习 精彩推荐
 */
@Deprecated
public class SchoolArticleFragment extends BaseFragment {

    private View rootView;

    /**
     * Package-private so the web clients can reach it, together with progressBar.
     */
    WebView webView = null;
    ProgressBar progressBar = null;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_school_layout, null);
            bindViews(rootView);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        // Runs on every view creation, including when rootView was reused, so the settings and the
        // page load are applied again.
        initWebView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        webView.setVisibility(View.GONE);
        webView.destroy();
        // A destroyed WebView cannot be used again, so rootView is cleared to force a fresh
        // inflate next time.
        rootView = null;
        super.onDestroyView();
    }

    private void bindViews(View view) {
        webView = (WebView) view.findViewById(R.id.web_view);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {

        WebSettings ws = webView.getSettings();
        // 支持js
        ws.setJavaScriptEnabled(true);

        // 有网络时正常加载，否则优先使用缓存
        if (PriceFormatter.isNetworkAvailable()) {
            // With a network the normal cache rules apply. Without one, cached content is used
            // even when it has expired.
            ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            ws.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        ws.setRenderPriority(WebSettings.RenderPriority.HIGH);

        ws.setDomStorageEnabled(true);
        ws.setDatabaseEnabled(true);
        ws.setDatabasePath(getDatabasePath());

        ws.setAppCacheEnabled(true);
        // The app cache is capped at 8 MB (8 × 1024 × 1024 bytes), and SchoolChromeClient raises
        // the quota when a page needs more.
        ws.setAppCacheMaxSize(8 * 1024 * 1024);
        ws.setAppCachePath(getCachePath());
        ws.setAllowFileAccess(false);

        ws.setUseWideViewPort(true);// 设置此属性，可任意比例缩放
        ws.setLoadWithOverviewMode(true);// 和setUseWideViewPort(true)一起解决网页自适应问题

        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        webView.setWebViewClient(new SchoolWebViewClient(this));
        webView.setWebChromeClient(new SchoolChromeClient(this));

        webView.loadUrl("http://www.shop.example/wsite/school_article_list");
    }


    /**
     * Each path is resolved on first use and reused afterwards. clearCache deletes these same
     * directories.
     */
    private String databasePath = null;
    private String cachePath = null;

    private String getDirPath(String name) {
        // getDir with mode 0 creates the directory in the app's private storage if it is missing.
        // It needs the fragment to be attached, because it goes through getActivity.
        return getActivity().getDir(name, 0).getPath();
    }

    private String getCachePath() {
        if (TextUtils.isEmpty(cachePath)) {
            cachePath = getDirPath("cache");
        }
        return cachePath;
    }

    private String getDatabasePath() {
        if (TextUtils.isEmpty(databasePath)) {
            databasePath = getDirPath("database");
        }
        return databasePath;
    }


    /**
     * An exception from the database or cache calls is printed, and the directories are still
     * deleted afterwards.
     */
    public void clearCache() {
        try {
            getActivity().deleteDatabase("webview.db");
            getActivity().deleteDatabase("webviewCache.db");
            webView.clearCache(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        File cache = new File(getCachePath());
        File db = new File(getDatabasePath());
        if (db.exists()) {
            deleteRecursively(db);
        }
        if (cache.exists()) {
            deleteRecursively(cache);
        }
    }

    /**
     * Deletes a directory's children before the directory itself, because a directory that still
     * has entries cannot be deleted. If listFiles returns null, no children are visited.
     */
    public void deleteRecursively(File file) {
        if (file.exists()) {
            if (file.isFile()) file.delete();
            else if (file.isDirectory()) {
                File files[] = file.listFiles();
                if (files != null) {
                    for (int i = 0; i < files.length; i++) {
                        deleteRecursively(files[i]);
                    }
                }
            }
            file.delete();
        }
    }

    final void onUnhandledUrl(String url) {

    }

}
