/*
 * Handles the reply to a verification-code send on BindingNewPhoneTwoActivity. On success it
 * stores the returned session id in the activity. It also pre-fills the code field when the server
 * returns a code. Failures show the server message.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.VerifyCodeBean;
import com.mideto.weishangmother.util.ResponseParser;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

class BindingNewPhoneTwoSendCallback implements ResponseCallback {

	final BindingNewPhoneTwoActivity activity;

	BindingNewPhoneTwoSendCallback(BindingNewPhoneTwoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onStart() {
		
	}

	@Override
	public void onSuccess(String code, JSONObject json) {
		// The "sent" toast appears before parsing, so it shows even when the parse later throws.
		MessageUtil.showShortToastRes(R.string.send_verify_ago);
		try {
			VerifyCodeBean verify = ResponseParser.parseLoginSession(json);
			// sessionId is kept on the activity so the later sendPhoneCode call can reuse it.
			if (verify != null) {
				activity.sessionId = verify.getSessionId();
				// A null or empty code leaves whatever the user typed in the field.
				if (verify.getCode()!=null && !verify.getCode().equals("")) {
					activity.codeEdit.setText(verify.getCode());
				}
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
		
	}

}
