/*
 * Shows or hides WebViewActivity's back-to-top button as the custom web view reports: VISIBLE on
 * showBackToTop and GONE on hideBackToTop.
 */
package com.mideto.weishangmother.activity;

import android.view.View;

import com.mideto.weishangmother.view.CustomWebView;

class WebViewProgressListener implements CustomWebView.BackToTopListener {
    final WebViewActivity activity;

    WebViewProgressListener (WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showBackToTop() {
        activity.backTopButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBackToTop() {
        activity.backTopButton.setVisibility(View.GONE);
    }
}
