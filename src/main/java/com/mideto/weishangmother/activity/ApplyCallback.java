/*
 * Handles the response to a request made for ApplyCashActivity. A non-null JSON body is parsed
 * into a user record and stored as the app's current user, which also persists it. A failure shows
 * its message as a short toast, and start and finish do nothing.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.MainApplication;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.util.ResponseParser;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

/**
 * 提现前获取实名及提款账号信息
 */
class ApplyCallback implements ResponseCallback {
    final ApplyCashActivity activity;

    ApplyCallback(ApplyCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(String msg, JSONObject json) {
        if (json != null) {
            MainApplication.getInstance().setUserInfo(ResponseParser.parseUserDetail(json));
        }
    }

    @Override
    public void onFailure(String errMsg) {
        MessageUtil.showShortToastText(errMsg);
    }
}
