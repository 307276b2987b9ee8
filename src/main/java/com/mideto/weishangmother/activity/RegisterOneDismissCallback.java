/*
 * Dialog action for the first registration step that sends the user to login, then dismisses the
 * prompt dialog if one exists.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.listener.RefreshCallback;

class RegisterOneDismissCallback implements RefreshCallback {
    final RegisterOneActivity activity;

    RegisterOneDismissCallback(RegisterOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.jumpToLogin();
        if (null != activity.promptDialog) {
            activity.promptDialog.dismiss();
        }
    }
}
