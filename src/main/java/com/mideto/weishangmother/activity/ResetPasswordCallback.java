/*
 * Callback for the password reset submission. It shows no waiting indicator and toasts failures.
 * On a success whose result code is 0, it confirms with a toast and leaves the screen.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.util.ResponseParser;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

class ResetPasswordCallback implements ResponseCallback {
    final ForgetPasWdTwoActivity activity;

    ResetPasswordCallback(ForgetPasWdTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String message) {
        MessageUtil.showShortToastText(message);
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String s, JSONObject jsonobject) {
        try {
            int i = ResponseParser.parseResultCode(jsonobject);
            // Any other result code shows nothing. Exceptions from parsing are printed and
            // swallowed.
            if (i == 0) {
                MessageUtil.showShortToastRes(R.string.msg_find_psw_success);
                activity.onBackPressed();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
