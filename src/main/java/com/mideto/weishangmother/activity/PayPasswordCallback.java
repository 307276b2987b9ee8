/*
 * Handles the pay-password check for PayOderActivity. Success dismisses the confirm dialog and
 * moves to the pay result; failure toasts the server message. A waiting message is shown while the
 * request runs.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

class PayPasswordCallback implements ResponseCallback {

	final PayOderActivity activity;

	PayPasswordCallback(PayOderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String msg, JSONObject jsonObject) {
		activity.confirmDialog.dismiss();
		activity.goPayResult();
	}

	@Override
	public void onStart() {
		activity.showWaitingMessage("正在验证密码，请稍后。。");
	}

	@Override
	public void onFailure(String strMsg) {
		MessageUtil.showShortToastText(strMsg);
	}

	@Override
	public void onFinish() {
		activity.hideWaiting();
	}
}
