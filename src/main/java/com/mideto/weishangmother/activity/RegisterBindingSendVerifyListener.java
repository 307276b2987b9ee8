/*
 * Handles the reply to a verification code request on the phone binding screen. Each success
 * toasts that a code was sent and stores the session id from the parsed response on the activity.
 * It also fills the code field when the response carries a non-empty code.
 */
package com.mideto.weishangmother.activity;

import android.text.TextUtils;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.VerifyCodeBean;
import com.mideto.weishangmother.util.ResponseParser;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

class RegisterBindingSendVerifyListener implements ResponseCallback {
    final RegisterBindingPhoneActivity activity;

    RegisterBindingSendVerifyListener(RegisterBindingPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String message, JSONObject response) {
        MessageUtil.showShortToastRes(R.string.send_verify_ago);
        // A null bean leaves the previous session id and the code field untouched.
        VerifyCodeBean bean = ResponseParser.parseLoginSession(response);
        if (null != bean) {
            activity.sessionId = bean.getSessionId();
            String code = bean.getCode();
            if (!TextUtils.isEmpty(code)) {
                activity.codeEdit.setText(code);
            }
        }
    }


    @Override
    public void onFailure(String errMsg) {
        MessageUtil.showShortToastText(errMsg);
    }

    @Override
    public void onFinish() {
    }

}
