/*
 * Handles the reply to sending a verification code to the current phone. It parses the reply into
 * the activity's verifyResult for the later check. Like its sibling check callback, it hides the
 * waiting indicator in onSuccess and onFailure because onFinish is empty.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.util.ResponseParser;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

class ChangePhoneCheckSendCallback implements ResponseCallback {

	final ChangePhoneCheckActivity activity;

	ChangePhoneCheckSendCallback(ChangePhoneCheckActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.showWaiting(true);
	}

	@Override
	public void onSuccess(String code, JSONObject json) {
		activity.hideWaiting();
		if (json != null) {
			try {
				// With a null body or a failed parse, verifyResult keeps its previous value, and
				// no message is shown.
				activity.verifyResult = ResponseParser.parseLoginSession(json);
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
