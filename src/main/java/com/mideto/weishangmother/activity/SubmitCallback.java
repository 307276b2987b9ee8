/*
 * Drives the withdrawal screen through one request: the waiting indicator is shown on start and
 * hidden on finish. On success it shows a toast, sets RESULT_OK for the calling screen and leaves
 * through a back press. On failure it shows only the server's message as a toast.
 */
package com.mideto.weishangmother.activity;

import android.app.Activity;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

/**
 * 提现申请回调
 */
class SubmitCallback implements ResponseCallback {
    final ApplyCashDetailActivity activity;

    SubmitCallback(ApplyCashDetailActivity activity) {
        this.activity = activity;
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
    public void onSuccess(String msg, JSONObject json) {
        MessageUtil.showShortToastRes(R.string.msg_apply_success);
        // The result is set before the back press so it is in place when the screen closes.
        activity.setResult(Activity.RESULT_OK);
        activity.onBackPressed();
    }

    @Override
    public void onFailure(String errMsg) {
        MessageUtil.showShortToastText(errMsg);
    }
}
