package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.util.AppConstants;

class SplashRunnable implements Runnable {
    final SplashActivity activity;
    SplashRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Shows the ad countdown only once FLAG_INITIALIZED is set; otherwise leaves the splash
        // directly.
        if (AppConstants.FLAG_INITIALIZED) {
            activity.showAdCountdown();
        } else {
            activity.enterMainIfLoggedIn();
        }
    }
}
