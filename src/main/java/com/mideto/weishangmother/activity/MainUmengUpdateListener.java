/*
 * Receives the result of a Umeng update check for the main screen. When an update is available, it
 * shows Umeng's update dialog built from the returned update info.
 */
package com.mideto.weishangmother.activity;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.mideto.weishangmother.MainApplication;

class MainUmengUpdateListener implements UmengUpdateListener {

    private final MainActivity activity;

    MainUmengUpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
        // 0: an update is available
        if (updateStatus == 0) {
            // The dialog is built on the application instance as its context, not on the activity;
            // any other status shows nothing.
            UmengUpdateAgent.showUpdateDialog(MainApplication.getInstance(), updateInfo);
        }
    }
}
