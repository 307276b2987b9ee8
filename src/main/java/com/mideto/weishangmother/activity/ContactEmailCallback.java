/*
 * Handles the reply to an email change: on success it writes the new address into the cached
 * UserInfo held by MainApplication, saves it back, shows a toast and closes the screen with
 * RESULT_OK.
 */
package com.mideto.weishangmother.activity;

import android.app.Activity;

import com.mideto.weishangmother.MainApplication;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.UserInfo;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

/**
 * 修改邮箱
 */
class ContactEmailCallback implements ResponseCallback {

    final ContanctEmailActivity activity;

    ContactEmailCallback(ContanctEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showWaiting(true);
    }

    @Override
    public void onFinish() {
        activity.hideWaiting();
    }

    @Override
    public void onSuccess(String tag, JSONObject result) {
        if (result != null) {
            UserInfo userInfo = MainApplication.getInstance().getUserInfo();
            if (userInfo == null) {
                // Without cached user info, the decision is left to the activity and nothing is
                // saved.
                activity.onUserInfoMissing();
                return;
            }
            // The address is read from activity.email when the reply arrives;
            // ContactEmailClickListener sets it before sending.
            userInfo.setEmail(activity.email);
            MainApplication.getInstance().setUserInfo(userInfo);
            MessageUtil.showShortToastRes(R.string.toast_email_change_success);

            activity.setResult(Activity.RESULT_OK);
            activity.onBackPressed();
        }
    }

    @Override
    public void onFailure(String msg) {
        // The server message is ignored and a fixed error string is shown.
        MessageUtil.showShortToastRes(R.string.toast_email_commit_error);
    }
}
