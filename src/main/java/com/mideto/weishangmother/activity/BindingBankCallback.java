/*
 * Relays the bank-card binding request's lifecycle to BindingBankActivity, with a waiting
 * indicator from onStart to onFinish. A success with a body shows the saved toast, sets RESULT_OK
 * and closes the screen through AppManager. A failure only shows the server's message.
 */
package com.mideto.weishangmother.activity;

import android.app.Activity;

import com.mideto.weishangmother.AppManager;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

class BindingBankCallback implements ResponseCallback {

	final BindingBankActivity activity;

	BindingBankCallback(BindingBankActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.showWaiting(true);
	}

	@Override
	public void onSuccess(String code, JSONObject josn) {
		
		// A null body on success leaves the screen open and shows no message.
		if (josn != null) {
			
			MessageUtil.showShortToastRes(R.string.msg_set_bank_success);
			activity.setResult(Activity.RESULT_OK);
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
