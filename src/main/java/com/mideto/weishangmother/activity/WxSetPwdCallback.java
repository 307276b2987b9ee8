/*
 * Completes the password-setting request of WxSetPwdActivity. The waiting view is shown on start
 * and hidden in onSuccess and onFailure, because onFinish does nothing. A non-null success body
 * shows the success toast and starts MainActivity through the activity's startIntent.
 */
package com.mideto.weishangmother.activity;

import android.content.Intent;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

class WxSetPwdCallback implements ResponseCallback {
    final WxSetPwdActivity activity;
    WxSetPwdCallback(WxSetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart () {
        activity.showWaiting(true);
    }

    @Override
    public void onSuccess (String statusCode, JSONObject obj) {
        activity.hideWaiting();
        // A null body only hides the waiting view, with no toast and no navigation.
        if (null != obj) {
            try {
                MessageUtil.showShortToastRes(R.string.msg_set_psw_success);
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startIntent(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure (String errorMsg) {
        activity.hideWaiting();
        MessageUtil.showShortToastText(errorMsg);
    }

    @Override
    public void onFinish () {

    }
}
