/*
 * Confirm action for the dialog of the first registration step. It holds the server response and
 * phone number given at construction. When the dialog fires, it parses a login session from that
 * response and passes the phone and session to the activity's jump to account registration.
 */
package com.mideto.weishangmother.activity;

import org.json.JSONObject;

import com.mideto.weishangmother.bean.VerifyCodeBean;
import com.mideto.weishangmother.listener.RefreshCallback;
import com.mideto.weishangmother.util.ResponseParser;

class RegisterOneDialogCallback implements RefreshCallback {
    final RegisterOneActivity activity;
    private final JSONObject response;
    private final String phone;

    RegisterOneDialogCallback(RegisterOneActivity activity, JSONObject jSONObject, String str) {
        this.activity = activity;
        response = jSONObject;
        phone = str;
    }

    @Override
    public void onRefresh() {
        VerifyCodeBean loginSessionBean = null;
        try {
            loginSessionBean = ResponseParser.parseLoginSession(response);
            activity.jumpToRegisterAccount(phone, loginSessionBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog is dismissed after the try block, so it closes even when parsing or the jump
        // throws.
        if (null != activity.promptDialog) {
            activity.promptDialog.dismiss();
        }
    }
}
