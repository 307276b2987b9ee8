/*
 * Callback for a request that sends a password-reset verification code. A waiting indicator covers
 * the request and failures are toasted. On success the user is told the code was sent, and when
 * the response carries the code itself, it is filled into the verification field.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.VerifyCodeBean;
import com.mideto.weishangmother.util.ResponseParser;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

class ForgetPasswordCodeCallback implements ResponseCallback {
    final ForgetPasWdTwoActivity activity;

    ForgetPasswordCodeCallback(ForgetPasWdTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String message) {
        MessageUtil.showShortToastText(message);
    }

    @Override
    public void onFinish() {
        activity.hideWaiting();
    }

    @Override
    public void onStart() {
        activity.showWaiting(true);
    }

    @Override
    public void onSuccess(String s, JSONObject jsonobject) {
        // The toast comes first, so it still shows if the parsing below fails.
        MessageUtil.showShortToastRes(R.string.send_verify_ago);
        try {
            VerifyCodeBean bean = ResponseParser.parseLoginSession(jsonobject);
            // Only a non-null, non-empty code overwrites the field. Any exception from parsing or
            // setting the text is printed and then ignored.
            if (bean != null && bean.getCode() != null && !bean.getCode().equals(""))
                activity.verifyEdit.setText(bean.getCode());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
