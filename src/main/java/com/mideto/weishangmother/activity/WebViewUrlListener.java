/*
 * Passes each title reported by the custom web view straight to WebViewActivity.onTitleChanged.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.view.CustomWebView;

class WebViewUrlListener implements CustomWebView.TitleChangeListener {
    final WebViewActivity activity;

    WebViewUrlListener (WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTitleChanged(String title) {
        activity.onTitleChanged(title);
    }
}
