/*
 * Relays the Alipay binding request's lifecycle to BindingAlipayActivity. onStart shows the
 * waiting indicator and onFinish hides it. A success with a body sets RESULT_OK, shows the saved
 * toast and closes the screen through AppManager. A failure only shows the server's message.
 */
package com.mideto.weishangmother.activity;

import android.app.Activity;

import com.mideto.weishangmother.AppManager;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

class BindingAlipayCallback implements ResponseCallback {

	final BindingAlipayActivity activity;

	BindingAlipayCallback(BindingAlipayActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.showWaiting(true);
	}

	@Override
	public void onSuccess(String code, JSONObject response) {
		
		// A success with a null body does nothing, so the screen stays open with no message.
		if (response != null) {
			activity.setResult(Activity.RESULT_OK);
			MessageUtil.showShortToastRes(R.string.msg_set_bank_success);
			AppManager.getInstance().finishActivity();
		}
	}

	@Override
	public void onFailure(String errorMessage) {
		
		MessageUtil.showShortToastText(errorMessage);
	}

	@Override
	public void onFinish() {
		activity.hideWaiting();
	}

}
