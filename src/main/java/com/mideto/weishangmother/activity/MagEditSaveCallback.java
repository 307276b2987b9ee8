package com.mideto.weishangmother.activity;

import android.app.Activity;
import android.content.Intent;

import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

/**
 * On any non-null response, reports RESULT_OK with an empty intent to the caller and closes the
 * screen.
 */
class MagEditSaveCallback implements ResponseCallback {

    private final MagEditAddActivity activity;

    MagEditSaveCallback(MagEditAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result, JSONObject response) {
        if (response != null) {
            Intent intent = new Intent();
            activity.setResult(Activity.RESULT_OK, intent);
            // Mode is set to 2 before onBackPressed, the same value the dialog's cancel path sets
            // before leaving.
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
        MessageUtil.showShortToastText(error);
    }
}
