/*
 * Handles the password login response. A parsed user is stored in the application, its map id and
 * keys are saved, and the server message is toasted. The user then goes to the open-shop screen
 * for status 1, or to the main screen otherwise.
 */
package com.mideto.weishangmother.activity;

import android.content.Intent;

import com.mideto.weishangmother.MainApplication;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.UserInfo;
import com.mideto.weishangmother.util.ResponseParser;
import com.mideto.weishangmother.util.UserPrefs;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

class LoginCallback implements ResponseCallback {
	final LoginActivity activity;

	LoginCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.showWaiting(true);
	}

	@Override
	public void onSuccess(String message, JSONObject response) {
		if (response != null) {
			UserInfo info = ResponseParser.parseUser(response);
			// A null response does nothing; one that does not parse shows the generic login error.
			if (info == null) {
				MessageUtil.showShortToastRes(R.string.msg_login_error);
			} else {
				MainApplication.getInstance().setUserInfo(info);
				UserPrefs.saveLoginInfo(info.getMapId(), info.getKey(), info.getPrivateKey());
				MessageUtil.showShortToastText(message);
				if (info.getStatus() == 1) {
					Intent intent = new Intent(activity, OpenWeishangActivity.class);
					// Both destinations are opened through the activity's startIntent.
					activity.startIntent(intent);
				} else {
					Intent intent = new Intent(activity, MainActivity.class);
					activity.startIntent(intent);
				}
			}
		}
	}

	@Override
	public void onFailure(String message) {
		MessageUtil.showShortToastText(message);
	}

	@Override
	public void onFinish() {
		activity.hideWaiting();
	}

}
