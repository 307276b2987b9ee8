/*
 * Handles the reply to a real-name submission: any non-null reply shows a success toast and closes
 * the screen with RESULT_OK. Failures show a fixed error text, not the server message.
 */
package com.mideto.weishangmother.activity;

import android.app.Activity;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

/**
 * 提交实名信息回调
 */
class RealNameSubmitCallback implements ResponseCallback {
    final CheckRealNameActivity activity;

    RealNameSubmitCallback(CheckRealNameActivity activity) {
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
            try {
                MessageUtil.showShortToastRes(R.string.msg_set_real_name_success);

                // Set before onBackPressed so the caller receives RESULT_OK.
                activity.setResult(Activity.RESULT_OK);
                activity.onBackPressed();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(String msg) {
        MessageUtil.showShortToastRes(R.string.msg_set_real_name_error);
    }
}
