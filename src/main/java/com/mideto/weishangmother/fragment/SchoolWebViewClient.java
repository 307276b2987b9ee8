/*
 * Keeps navigation of the school article WebView inside the view for plain web links and passes
 * any other link to the fragment. It also shows and hides the fragment's progress bar around page
 * loads. On a load error the view is blanked and hidden.
 */
package com.mideto.weishangmother.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class SchoolWebViewClient extends WebViewClient {

    final SchoolArticleFragment fragment;

    SchoolWebViewClient(SchoolArticleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Only http or https links that do not contain "webpage:" load in this view. A tel: link,
        // or an https link containing "webpage:", goes to onUnhandledUrl instead. Returning true
        // in both cases keeps the WebView from handling the link itself.
        if (isWebUrl(url) && !url.contains("webpage:")) {
            view.loadUrl(url);
        } else {
            fragment.onUnhandledUrl(url);
        }
        return true;
    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        // The scheme check ignores case, so "HTTPS" also counts. A link without a scheme gives
        // null and fails both tests.
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        fragment.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        fragment.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        fragment.progressBar.setVisibility(View.GONE);
        // A blank page replaces the error page before the view is hidden.
        fragment.webView.loadUrl("about:blank");
        fragment.webView.setVisibility(View.GONE);
    }
}
