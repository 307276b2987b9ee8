/*
 * Handles the edit request's response with the same flow as the save handler. A waiting indicator
 * runs from start to finish, a failure shows the error as a toast, and any non-null response ends
 * with a result and a return.
 */
package com.mideto.weishangmother.activity;

import android.app.Activity;
import android.content.Intent;

import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.util.LogUtil;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

/**
 * Edit counterpart of the save callback: a debug log, RESULT_OK, then back.
 */
class MagEditUpdateSuccessCallback implements ResponseCallback {

    private final EditAddressActivity activity;

    MagEditUpdateSuccessCallback(EditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result, JSONObject response) {
        // A null response is ignored, so the screen stays open and no result is set.
        if (response != null) {
            Intent intent = new Intent();
            // The result has to be set before onBackPressed for the caller to see RESULT_OK; the
            // log line between them does not change the outcome.
            activity.setResult(Activity.RESULT_OK, intent);
            LogUtil.debug("修改成功SUCCESS");
            activity.onBackPressed();
        }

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
    public void onFailure(String error) {
        // Failure only shows the error text; hiding the indicator is left to onFinish.
        MessageUtil.showShortToastText(error);
    }
}
