/*
 * Chrome client for the school article WebView that shows JavaScript alerts as toasts and raises
 * the app cache quota on demand. The title, confirm and prompt callbacks keep the default
 * behaviour.
 */
package com.mideto.weishangmother.fragment;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.Toast;

class SchoolChromeClient extends WebChromeClient {
    final SchoolArticleFragment fragment;

    SchoolChromeClient(SchoolArticleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

    @Override
    public void onReachedMaxAppCacheSize(long requiredStorage, long quota,
                                         WebStorage.QuotaUpdater quotaUpdater) {
        // Grants twice the requested size. For example, a page that needs 10 MB gets a 20 MB
        // quota.
        quotaUpdater.updateQuota(requiredStorage * 2);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
        // Confirming lets the page's script go on. Returning true tells the WebView that the alert
        // was handled, so it shows no dialog of its own.
        result.confirm();

        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return super.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }
}
