/*
 * Reloads the page through WebViewActivity.reload whenever the view it is attached to is clicked.
 */
package com.mideto.weishangmother.activity;

import android.view.View;

class WebViewRefreshClickListener implements View.OnClickListener {
    final WebViewActivity activity;
    WebViewRefreshClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.reload();
    }
}
