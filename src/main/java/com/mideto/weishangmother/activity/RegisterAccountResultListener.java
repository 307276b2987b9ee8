/*
 * Completes account registration. While the request runs, the next-step button is made neither
 * focusable nor clickable, so it cannot be pressed twice, and onFinish restores both. A parsed
 * user is stored in the application, its map id, key and private key are saved as login info, and
 * MainActivity is started. A response that yields no user shows the registration error toast.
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

//完成注册
class RegisterAccountResultListener implements ResponseCallback {

    final RegisterAccountActivity activity;

    RegisterAccountResultListener(RegisterAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.nextStepText.setFocusable(false);
        activity.nextStepText.setClickable(false);
    }

    @Override
    public void onSuccess(String message, JSONObject response) {
        // A null response shows nothing, and the button is still restored in onFinish.
        if (null != response) {
            UserInfo userInfo = ResponseParser.parseUser(response);
            if (null == userInfo) {
                MessageUtil.showShortToastRes(R.string.msg_register_error);
            } else {
                MessageUtil.showLongToastRes(R.string.msg_register_ok);
                MainApplication.getInstance().setUserInfo(userInfo);
                // Login info is saved before MainActivity starts, so the new session is already
                // stored when the main screen opens.
                UserPrefs.saveLoginInfo(userInfo.getMapId(), userInfo.getKey(), userInfo.getPrivateKey());
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startIntent(intent);
            }
        }
    }

    @Override
    public void onFailure(String errMsg) {
        MessageUtil.showShortToastText(errMsg);
    }

    @Override
    public void onFinish() {
        activity.nextStepText.setFocusable(true);
        activity.nextStepText.setClickable(true);
    }

}
