/*
 * Handles the check of the current phone's verification code in ChangePhoneCheckActivity. A
 * passing status opens BindingNewPhoneOneActivity. onFinish is empty, so onSuccess and onFailure
 * each hide the waiting indicator themselves.
 */
package com.mideto.weishangmother.activity;

import android.content.Intent;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.util.ResponseParser;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

class ChangePhoneCheckCallback implements ResponseCallback {

	final ChangePhoneCheckActivity activity;

	ChangePhoneCheckCallback(ChangePhoneCheckActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.showWaiting(true);
	}

	@Override
	public void onSuccess(String code, JSONObject json) {
		// The indicator is hidden first so it is cleared even when the body is null or parsing
		// throws.
		activity.hideWaiting();
		if (json != null) {
			int status;
			try {
				status = ResponseParser.parseRegStatus(json);
				// Only status 0 moves on to the new-phone screen. Any other value shows the
				// verify-error toast, and parse exceptions are printed and swallowed.
				if (status != 0) {
					MessageUtil.showShortToastRes(R.string.msg_verify_confirm_error);
				} else {
					Intent i = new Intent(activity, BindingNewPhoneOneActivity.class);
					activity.startIntent(i);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}

	@Override
	public void onFailure(String errorMessage) {
		activity.hideWaiting();
		MessageUtil.showShortToastText(errorMessage);
	}

	@Override
	public void onFinish() {
		
	}

}
