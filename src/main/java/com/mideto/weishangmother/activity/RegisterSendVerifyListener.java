/*
 * Handles the reply to sending a verification code on the account registration screen. Each
 * success toasts that a code was sent and stores the parsed session id on the activity. It also
 * fills the code field when the response carries a non-empty code.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.VerifyCodeBean;
import com.mideto.weishangmother.util.ResponseParser;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

class RegisterSendVerifyListener implements ResponseCallback {

    final RegisterAccountActivity activity;

    RegisterSendVerifyListener(RegisterAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String errMsg, JSONObject response) {
        MessageUtil.showShortToastRes(R.string.send_verify_ago);
        // Any exception while parsing or setting the field is printed and swallowed, and by then
        // the toast above has already shown even if nothing is stored.
        try {
            VerifyCodeBean bean = ResponseParser.parseLoginSession(response);
            if (null != bean) {
                activity.sessionId = bean.getSessionId();
                String code = bean.getCode();
                if (null != code && !code.equals("")) {
                    activity.identifyingCodeEdit.setText(code);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String errMsg) {
    }

    @Override
    public void onFinish() {
    }

}
