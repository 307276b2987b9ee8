/*
 * Handles the reply to a phone number change: any non-null response shows a success toast and
 * closes the screen with RESULT_OK, with a waiting indicator around the request.
 */
package com.mideto.weishangmother.activity;

import android.app.Activity;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

/**
 * 更换新手机回调
 */
class PhoneNumCallback implements ResponseCallback {
    final CheckPhoneNumActivity activity;

    PhoneNumCallback(CheckPhoneNumActivity activity) {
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
            // The reply body is not inspected, and the toast reuses the password-change success
            // text.
            MessageUtil.showShortToastRes(R.string.msg_change_psw_success);
            activity.setResult(Activity.RESULT_OK);

            activity.onBackPressed();
        }
    }

    @Override
    public void onFailure(String msg) {
        MessageUtil.showShortToastText(msg);
    }
}
