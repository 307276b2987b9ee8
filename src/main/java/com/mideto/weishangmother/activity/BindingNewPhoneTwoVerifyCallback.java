/*
 * Handles the verification check on BindingNewPhoneTwoActivity, with a waiting indicator from
 * onStart to onFinish. A passing status continues by sending the phone code with the activity's
 * stored number and session id.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.util.ResponseParser;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

class BindingNewPhoneTwoVerifyCallback implements ResponseCallback {

	final BindingNewPhoneTwoActivity activity;

	BindingNewPhoneTwoVerifyCallback(BindingNewPhoneTwoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.showWaiting(true);
	}

	@Override
	public void onSuccess(String code, JSONObject json) {
		
		try {
			int status = ResponseParser.parseRegStatus(json);
			// parseRegStatus must return 0 to proceed. Any other value, such as 1, only shows the
			// verify-error toast. Parse exceptions are printed and swallowed.
			if (status != 0) {
				MessageUtil.showShortToastRes(R.string.msg_verify_confirm_error);
			} else {
				activity.sendPhoneCode(activity.phoneNumber, activity.sessionId);
			}
		} catch (Exception e) {
			e.printStackTrace();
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
