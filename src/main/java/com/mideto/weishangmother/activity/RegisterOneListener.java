/*
 * Handles the first registration request for a phone number. Success hands the phone and the raw
 * response to the activity's confirm dialog. Failure compares the error text with the localized
 * "already registered" string to choose between the notice dialog and a plain toast.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.MainApplication;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

class RegisterOneListener implements ResponseCallback {
    final RegisterOneActivity activity;
    private final String phone;

    RegisterOneListener(RegisterOneActivity activity, String str) {
        this.activity = activity;
        phone = str;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String errMsg, JSONObject response) {
        activity.showConfirmDialog(phone, response);
    }

    @Override
    public void onFailure(String errMsg) {
        // The match is exact on the resource text, so a message that differs by any character
        // falls through to the toast.
        if (errMsg.equals(MainApplication.getInstance().getResources().getString(R.string.msg_already_register))) {
            activity.showNoticeDialog();
        } else {
            MessageUtil.showShortToastText(errMsg);
        }
    }

    @Override
    public void onFinish() {
    }


}
