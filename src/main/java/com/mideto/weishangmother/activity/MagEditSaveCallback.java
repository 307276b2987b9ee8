/*
 * Handles the save request's response on the address edit screen. A waiting indicator covers the
 * request, a non-null response sets RESULT_OK and closes the screen, and a failure shows the error
 * text as a short toast.
 */
package com.mideto.weishangmother.activity;

import android.app.Activity;
import android.content.Intent;

import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

class MagEditSaveCallback implements ResponseCallback {

    private final EditAddressActivity activity;

    MagEditSaveCallback(EditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result, JSONObject response) {
        // A null response does nothing, so the screen stays open and no result is set.
        if (response != null) {
            Intent intent = new Intent();
            // The result is set before onBackPressed so the caller receives RESULT_OK.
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
        MessageUtil.showShortToastText(error);
    }
}
