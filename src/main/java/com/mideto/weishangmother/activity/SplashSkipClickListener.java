/*
 * Leaves the splash screen through enterMainIfLoggedIn when the view it is attached to is clicked.
 */
package com.mideto.weishangmother.activity;

import android.view.View;

class SplashSkipClickListener implements View.OnClickListener {
    final SplashActivity activity;
    SplashSkipClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.enterMainIfLoggedIn();
    }
}
