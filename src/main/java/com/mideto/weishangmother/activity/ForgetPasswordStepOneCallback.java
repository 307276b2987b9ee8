/*
 * Callback for the first forgot-password request. While it runs, the activity shows a waiting
 * indicator, and failures are toasted. A success hands the phone number given at construction,
 * together with the raw response, to showPromptDialog.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

class ForgetPasswordStepOneCallback implements ResponseCallback {
    final ForgetPasWdOneActivity activity;
    private final String phone;

    ForgetPasswordStepOneCallback(ForgetPasWdOneActivity activity, String s) {
        this.activity = activity;
        phone = s;
    }


    @Override
    public void onSuccess(String s, JSONObject jsonobject) {
        activity.showPromptDialog(phone, jsonobject);
    }

    @Override
    public void onStart() {
        activity.showWaiting(true);
    }

    @Override
    public void onFinish() {
        activity.hideWaiting();
    }

    @Override
    public void onFailure(String message) {
        MessageUtil.showShortToastText(message);
    }
}
