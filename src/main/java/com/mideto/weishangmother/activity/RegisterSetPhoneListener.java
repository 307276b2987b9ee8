/*
 * Checks a phone number during registration, with a waiting indicator covering the request. A
 * parsed login session is passed with the phone to the activity's prompt dialog, and the session's
 * user status decides the boolean passed along with them. Errors are toasted.
 */
package com.mideto.weishangmother.activity;

import org.json.JSONObject;

import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.VerifyCodeBean;
import com.mideto.weishangmother.util.ResponseParser;
import com.mideto.weishangmother.view.MessageUtil;

class RegisterSetPhoneListener implements ResponseCallback {
    final RegisterSetPhoneActivity activity;
    private final String phone;

    RegisterSetPhoneListener(RegisterSetPhoneActivity activity, String str) {
        this.activity = activity;
        phone = str;
    }

    @Override
    public void onStart() {
        activity.showDefaultWaiting();
    }

    @Override
    public void onSuccess(String errMsg, JSONObject response) {
        VerifyCodeBean loginSessionBean = ResponseParser.parseLoginSession(response);
        // A response that parses to no session returns without showing any dialog, leaving only
        // the waiting indicator for onFinish to hide.
        if (loginSessionBean == null) {
            return;
        }
        String botStatus = loginSessionBean.getUserStatus();
        // User status "0" gives true to showPromptDialog; every other status gives false.
        if ("0".equals(botStatus)) {
            activity.showPromptDialog(phone, loginSessionBean, true);
        } else {
            activity.showPromptDialog(phone, loginSessionBean, false);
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
