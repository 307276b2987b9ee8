/*
 * Handles the account-opening reply for OpenWeishangActivity. A parsed user is stored on the
 * application instance, then the screen moves on either to setting a password or to the main
 * screen. A null JSON object does nothing, and a user that can't be parsed shows a login-error
 * toast. The waiting indicator spans the request through onStart and onFinish.
 */
package com.mideto.weishangmother.activity;

import android.content.Intent;

import com.mideto.weishangmother.MainApplication;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.UserInfo;
import com.mideto.weishangmother.util.ResponseParser;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

class OpenWeishangCallback implements ResponseCallback {

	final OpenWeishangActivity activity;

	OpenWeishangCallback(OpenWeishangActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String msg, JSONObject jsonObject) {
		if (jsonObject != null) {

			UserInfo user = ResponseParser.parseUser(jsonObject);
			if (user == null) {
				MessageUtil.showShortToastRes(R.string.msg_login_error);
			} else {

				MainApplication.getInstance().setUserInfo(user);

				// 跳转
				Intent intent = new Intent();
				if (user.getPswStatus() == 1) {// 等于1需要引导用户去设置密码
					intent.setClass(activity, WxSetPwdActivity.class);
					activity.startIntent(intent);
				} else {
					// Any pswStatus other than 1, including 0, goes to the main screen.
					intent.setClass(activity, MainActivity.class);
					activity.startIntent(intent);
				}
				MessageUtil.showShortToastText(msg);
			}
		}
	}

	@Override
	public void onStart() {
		activity.showWaiting(true);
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
