/*
 * Back-to-top click handler for the school web page. It hides the button and scrolls the web view
 * to its origin, and does nothing when no web view exists.
 */
package com.mideto.weishangmother.activity;

import android.view.View;

class SchoolScrollTopClickListener implements View.OnClickListener {

    final SchoolActivity activity;

    SchoolScrollTopClickListener(SchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (null != activity.webView) {
            activity.backToTopButton.setVisibility(View.GONE);
            activity.webView.scrollTo(0, 0);
        }
    }
}
