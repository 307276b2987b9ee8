/*
 * Scrolls WebViewActivity's web view back to the top and hides the back-to-top button; nothing
 * happens while webView is null.
 */
package com.mideto.weishangmother.activity;

import android.view.View;

class WebViewTopClickListener implements View.OnClickListener {
    final WebViewActivity activity;
    WebViewTopClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (null != activity.webView) {
            activity.backTopButton.setVisibility(View.GONE);
            activity.webView.scrollTo(0, 0);
        }
    }
}
