/*
 * Only manages the waiting indicator and errors for a request from CheckPhoneNumActivity; a
 * successful reply has no effect beyond hiding the indicator.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

class PhoneNumRequestCallback implements ResponseCallback {
    final CheckPhoneNumActivity activity;

    PhoneNumRequestCallback(CheckPhoneNumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showWaiting(true);
    }

    /**
     * The indicator is hidden in onSuccess and onFailure, so this stays empty.
     */
    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(String tag, JSONObject result) {
        activity.hideWaiting();
    }

    @Override
    public void onFailure(String msg) {
        activity.hideWaiting();
        MessageUtil.showShortToastText(msg);
    }
}
