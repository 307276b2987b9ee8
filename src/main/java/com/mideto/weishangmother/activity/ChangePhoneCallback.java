/*
 * Handles the reply to the final phone-change request. On success it writes the new number into
 * the cached UserInfo, or asks for a fresh login when no user is cached, and then leaves the
 * screen. It shows a waiting indicator from onStart to onFinish.
 */
package com.mideto.weishangmother.activity;

import com.mideto.weishangmother.MainApplication;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.UserInfo;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

class ChangePhoneCallback implements ResponseCallback {
	private final String phone;
	final BindingNewPhoneTwoActivity activity;

	ChangePhoneCallback(BindingNewPhoneTwoActivity activity, String phone) {
		super();
		this.activity = activity;
		this.phone = phone;
	}

	@Override
	public void onStart() {
		activity.showWaiting(false);

	}

	@Override
	public void onSuccess(String errorMessage, JSONObject josn) {
		// The success toast is shown whatever the response body holds; json is not inspected.
		MessageUtil.showShortToastText("更换成功！");
		UserInfo user = MainApplication.getInstance().getUserInfo();
		if (user != null) {
			user.setPhone(phone);
			// The modified user is stored back through setUserInfo so the app-wide copy carries
			// the new phone.
			MainApplication.getInstance().setUserInfo(user);
		} else {
			activity.relogin();
		}
		// onBackPressed runs on both branches, so the screen is left even after relogin is
		// triggered.
		activity.onBackPressed();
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
