/*
 * Passes the custom web view's back-to-top events on to the school screen, which makes its
 * back-to-top button visible or gone as the view requests.
 */
package com.mideto.weishangmother.activity;

import android.view.View;

import com.mideto.weishangmother.view.CustomWebView;

class SchoolWebViewListener implements CustomWebView.BackToTopListener {

    final SchoolActivity activity;

    SchoolWebViewListener(SchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showBackToTop() {
        activity.backToTopButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBackToTop() {
        activity.backToTopButton.setVisibility(View.GONE);
    }
}
