/*
 * Handles the reply to binding a phone number. The parsed user becomes the application's current
 * user, its login info is saved, the message argument is toasted, and the next screen depends on
 * the user's password status. A response that yields no user shows the binding error toast
 * instead. A waiting indicator covers the request from onStart to onFinish.
 */
package com.mideto.weishangmother.activity;

import android.content.Intent;

import com.mideto.weishangmother.MainApplication;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.UserInfo;
import com.mideto.weishangmother.util.ResponseParser;
import com.mideto.weishangmother.util.UserPrefs;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

class RegisterBindingPhoneListener implements ResponseCallback {
    final RegisterBindingPhoneActivity activity;

    RegisterBindingPhoneListener(RegisterBindingPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showWaiting(true);
    }

    @Override
    public void onSuccess(String errMsg, JSONObject response) {
        if (null != response) {
            UserInfo userInfo = ResponseParser.parseUser(response);
            if (null == userInfo) {
                MessageUtil.showShortToastRes(R.string.msg_binding_error);
            } else {
                MainApplication.getInstance().setUserInfo(userInfo);
                UserPrefs.saveLoginInfo(userInfo.getMapId(), userInfo.getKey(), userInfo.getPrivateKey());
                // On success the errMsg argument is shown as the toast text.
                MessageUtil.showShortToastText(errMsg);
                Intent intent = new Intent();
                // A password status of 1 opens WxSetPwdActivity; any other value, such as 0, goes
                // straight to MainActivity.
                if (userInfo.getPswStatus() == 1) {
                    intent.setClass(activity, WxSetPwdActivity.class);
                    activity.startIntent(intent);
                } else {
                    intent.setClass(activity, MainActivity.class);
                    activity.startIntent(intent);
                }
            }
        }
    }

    @Override
    public void onFailure(String errMsg) {
        MessageUtil.showShortToastText(errMsg);
    }

    @Override
    public void onFinish() {
        activity.hideWaiting();
    }
}
