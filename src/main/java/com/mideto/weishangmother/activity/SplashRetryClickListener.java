/*
 * Calls SplashActivity.skipAd whenever the view it is attached to is clicked.
 */
package com.mideto.weishangmother.activity;

import android.view.View;

class SplashRetryClickListener implements View.OnClickListener {
    final SplashActivity activity;
    SplashRetryClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.skipAd();
    }
}
