package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.util.AppConstants;

class SplashRunnable implements Runnable {
    final SplashActivity activity;
    SplashRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Shows the ad countdown only once SPLASH_AD_LOADED is set; otherwise leaves the splash
        // directly.
        if (AppConstants.SPLASH_AD_LOADED) {
            activity.showAdCountdown();
        } else {
            activity.enterMainIfLoggedIn();
        }
    }
}
