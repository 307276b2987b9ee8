/*
 * Handles the cancel-order reply for OrderDetailActivity. Success toasts, sets RESULT_OK and
 * closes the page through onBackPressed; failure only toasts the server message. The default
 * waiting indicator spans the request.
 */
package com.mideto.weishangmother.activity;

import android.app.Activity;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

class OrderDetailCancelCallback implements ResponseCallback {

	final OrderDetailActivity activity;

	OrderDetailCancelCallback(OrderDetailActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onSuccess(String msg, JSONObject jsonObject) {
        MessageUtil.showShortToastRes(R.string.cancel_order_success);
        // Set before leaving so the calling screen receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.onBackPressed();
    }

    @Override
    public void onStart() { activity.showDefaultWaiting();}

    @Override
    public void onFinish() { activity.hideWaiting();}

    @Override
    public void onFailure(String strMsg) {
        MessageUtil.showShortToastText(strMsg);
    }
}
