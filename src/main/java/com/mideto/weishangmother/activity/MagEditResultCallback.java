/*
 * Handles an address request's response on the edit screen. A waiting indicator is shown on start
 * and hidden on finish, a failure shows the error as a short toast, and success hands the caller a
 * result.
 */
package com.mideto.weishangmother.activity;

import android.app.Activity;
import android.content.Intent;

import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

/**
 * Closes the screen with RESULT_OK once any non-null response arrives.
 */
class MagEditResultCallback implements ResponseCallback {

    private final EditAddressActivity activity;

    MagEditResultCallback(EditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result, JSONObject response) {
        if (response != null) {
            Intent intent = new Intent();
            // setResult runs before onBackPressed so the code is recorded before the screen
            // closes; the intent carries no extras.
            activity.setResult(Activity.RESULT_OK, intent);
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
        // Failure hides the waiting indicator here as well as in onFinish, which the save and
        // update-success handlers do not do.
        activity.hideWaiting();
        MessageUtil.showShortToastText(error);
    }
}
