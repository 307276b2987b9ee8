/*
 * Handles the server reply to the password request from CheckOldPswActivity, showing a waiting
 * indicator at start and closing the screen with RESULT_OK when the parsed result code is 0.
 */
package com.mideto.weishangmother.activity;

import android.app.Activity;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.util.ResponseParser;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

/**
 * 验证登录密码成功回调
 */
class ChangePswCallback implements ResponseCallback {
    final CheckOldPswActivity activity;

    ChangePswCallback(CheckOldPswActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showWaiting(true);
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(String tag, JSONObject result) {
        // The indicator is hidden here and in onFailure rather than in onFinish, which does
        // nothing.
        activity.hideWaiting();

        if (result != null) {
            try {
                int resultCode = ResponseParser.parseResultCode(result);
                // Any other code, or a parse exception, leaves the screen open without a message.
                if (resultCode == 0) {
                    MessageUtil.showShortToastRes(R.string.msg_change_psw_success);
                    activity.setResult(Activity.RESULT_OK);

                    // Called after setResult so the caller receives RESULT_OK.
                    activity.onBackPressed();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(String msg) {
        activity.hideWaiting();
        MessageUtil.showShortToastText(msg);
    }
}
