/*
 * Handles the server reply after a new phone number is submitted. A success passes the number and
 * response to onPhoneCodeResult. A failure whose message matches the localized already-registered
 * string opens the prompt dialog; any other message is toasted. Start and finish do nothing.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

class BindingNewPhoneOneCallback implements ResponseCallback {
	private final String phone;
	final BindingNewPhoneOneActivity activity;

	BindingNewPhoneOneCallback(BindingNewPhoneOneActivity activity, String phone) {
		super();
		this.activity = activity;
		this.phone = phone;
	}

	@Override
	public void onSuccess(String errorMesage, JSONObject json) {
		// Exceptions from onPhoneCodeResult are printed and swallowed, so the flow stops quietly
		// on the current step.
		try {
			activity.onPhoneCodeResult(phone, json);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onStart() {
		
	}

	@Override
	public void onFinish() {
		
	}
	

	@Override
	public void onFailure(String errorMessage) {
		// The match is an exact string comparison against the app resource, so it only works when
		// the server returns the same localized text.
		if(errorMessage.equals(activity.getResources().getString(R.string.msg_already_register))){
			activity.showPromptDialog();
		}else{
			MessageUtil.showShortToastText(errorMessage);
		}
		
	}
}
