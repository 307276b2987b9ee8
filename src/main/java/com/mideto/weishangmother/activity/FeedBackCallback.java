/*
 * Callback for submitting feedback. It shows the waiting indicator while sending and toasts a
 * failure. On success it confirms with a toast and closes the screen through onBackPressed.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

class FeedBackCallback implements ResponseCallback {
    final FeedBackActivity activity;

    FeedBackCallback(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String message) {
        MessageUtil.showShortToastText(message);
    }

    @Override
    public void onFinish() {
        activity.hideWaiting();
    }

    @Override
    public void onStart() {
        activity.showWaiting(true);
    }

    @Override
    public void onSuccess(String s, JSONObject jsonobject) {
        // The response body is not inspected, so any success callback counts as accepted feedback.
        MessageUtil.showShortToastRes(R.string.feed_back_success);
        activity.onBackPressed();
    }
}
