/*
 * Holds a response and phone number until onRefresh is called. It then parses the response into a
 * VerifyCodeBean and passes both to goToVerifyStep.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.bean.VerifyCodeBean;
import com.mideto.weishangmother.listener.RefreshCallback;
import com.mideto.weishangmother.util.ResponseParser;

import org.json.JSONObject;

class BindingNewPhoneOneTask implements RefreshCallback{
	private final JSONObject response;
	private final String phone;
	final BindingNewPhoneOneActivity activity;

	BindingNewPhoneOneTask(BindingNewPhoneOneActivity activity, JSONObject response,
			String phone) {
		super();
		this.activity = activity;
		this.response = response;
		this.phone = phone;
	}

	@Override
	public void onRefresh() {
		// A parse or navigation exception is printed and swallowed, so the user stays on the
		// current step.
		try {
			VerifyCodeBean verify = ResponseParser.parseLoginSession(response);
			activity.goToVerifyStep(phone, verify);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
