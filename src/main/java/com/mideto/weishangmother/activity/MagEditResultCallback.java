package com.mideto.weishangmother.activity;

import android.app.Activity;
import android.content.Intent;

import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

/**
 * Closes the screen with RESULT_OK once any non-null response arrives, after setting mode to 2.
 */
class MagEditResultCallback implements ResponseCallback {

    private final MagEditAddActivity activity;

    MagEditResultCallback(MagEditAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result, JSONObject response) {
        if (response != null) {
            Intent intent = new Intent();
            activity.setResult(Activity.RESULT_OK, intent);
            activity.mode = 2;
            activity.onBackPressed();
        }

    }

    @Override
    public void onStart() {
        activity.showProgress();
    }

    @Override
    public void onFinish() {
        activity.dismissProgress();
    }

    @Override
    public void onFailure(String error) {
        // Progress is dismissed here as well as in onFinish before the error toast.
        activity.dismissProgress();
        MessageUtil.showShortToastText(error);
    }
}
