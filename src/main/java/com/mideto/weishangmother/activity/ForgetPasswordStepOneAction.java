/*
 * Deferred action for the first forgot-password step. It holds the phone number and the raw server
 * response. When run, it parses the verification code bean, moves on to the reset screen through
 * goToResetPassword, and then closes the prompt dialog if one exists.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.bean.VerifyCodeBean;
import com.mideto.weishangmother.listener.RefreshCallback;
import com.mideto.weishangmother.util.ResponseParser;

import org.json.JSONObject;

class ForgetPasswordStepOneAction implements RefreshCallback {
    final ForgetPasWdOneActivity activity;
    private final JSONObject response;
    private final String phone;


    ForgetPasswordStepOneAction(ForgetPasWdOneActivity activity, JSONObject jsonobject, String s) {
        this.activity = activity;
        response = jsonobject;
        phone = s;
    }

    @Override
    public void onRefresh() {
        VerifyCodeBean encodedverifycode = ResponseParser.parseLoginSession(response);
        activity.goToResetPassword(phone, encodedverifycode);
        if (activity.promptDialog != null)
            activity.promptDialog.dismiss();
    }
}
