/*
 * Handles the step before final registration. On success it calls submitRegistration with the
 * phone number and session id already stored on the activity, without reading the response body. A
 * waiting indicator covers the request, and failures are toasted.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

class RegisterSubmitListener implements ResponseCallback {

    final RegisterAccountActivity activity;

    RegisterSubmitListener(RegisterAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showWaiting(true);
    }

    @Override
    public void onSuccess(String errMsg, JSONObject response) {
        activity.submitRegistration(activity.phoneNumber, activity.sessionId);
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
