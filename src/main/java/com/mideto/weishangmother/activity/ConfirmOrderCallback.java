/*
 * After a successful request, reloads the receiver using the activity's current receiverInfoId, so
 * the order screen is refreshed from the server; the response body is ignored. The waiting
 * indicator spans the request, and failures only show a toast.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

class ConfirmOrderCallback implements ResponseCallback {
    final ConfirmOrderActivity activity;

    ConfirmOrderCallback(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String tag, JSONObject result) {
        activity.loadReceiver(activity.receiverInfoId);
    }

    @Override
    public void onStart() {
        activity.showDefaultWaiting();
    }

    @Override
    public void onFinish() {
        activity.hideWaiting();
    }

    @Override
    public void onFailure(String msg) {
        MessageUtil.showShortToastText(msg);
    }
}
