/*
 * Completes the third-party login on the initial screen. The parsed user is stored in the
 * application and the third-party ids are saved. The user is then sent to phone setup, the
 * open-shop screen or the main screen. A titled waiting dialog covers the request, and failures
 * are toasted.
 */
package com.mideto.weishangmother.activity;

import android.content.Intent;

import com.mideto.weishangmother.MainApplication;
import com.mideto.weishangmother.R;
import com.mideto.weishangmother.api.ResponseCallback;
import com.mideto.weishangmother.bean.GoodsDetail;
import com.mideto.weishangmother.bean.UserInfo;
import com.mideto.weishangmother.util.LogUtil;
import com.mideto.weishangmother.util.ResponseParser;
import com.mideto.weishangmother.util.UserPrefs;
import com.mideto.weishangmother.view.MessageUtil;

import org.json.JSONObject;

class InitialLoginCallback implements ResponseCallback {
	final InitialActivity activity;
	/**
	 * Only its goods id and description are read, and they are saved as the third-party ids.
	 */
	private final GoodsDetail loginInfo;

	InitialLoginCallback(InitialActivity activity, GoodsDetail loginInfo) {
		this.activity = activity;
		this.loginInfo = loginInfo;
	}

	@Override
	public void onSuccess(String message, JSONObject response) {
		LogUtil.debug("Success");
		if (response != null) {
			UserInfo info = ResponseParser.parseUser(response);
			// A response that does not parse into a user shows the generic login error rather than
			// the server message.
			if (info == null) {
				MessageUtil.showShortToastRes(R.string.msg_login_error);
			} else {
				MainApplication.getInstance().setUserInfo(info);
				UserPrefs.saveThirdPartyIds(loginInfo.getGoodsId(), loginInfo.getDescription());
				Intent intent = new Intent();
				// Users without a phone go to phone setup before their login info is saved; only
				// users with a phone get saveLoginInfo.
				if (info.getPhone().isEmpty()) {
					LogUtil.debug("为空时,用户去设置手机号");
					intent.setClass(activity, RegisterSetPhoneActivity.class);
					activity.startActivity(intent);
				} else {
					LogUtil.debug("不为空时");
					UserPrefs.saveLoginInfo(info.getMapId(), info.getKey(), info.getPrivateKey());
					// Status 1 opens OpenWeishangActivity through startActivity; any other status
					// opens MainActivity through the activity's startIntent.
					if (info.getStatus() == 1) { // 第一次
						LogUtil.debug("状态为1第一次登陆微商 开通微商");
						intent.setClass(activity, OpenWeishangActivity.class);
						activity.startActivity(intent);
					} else { // 非第一次
						LogUtil.debug("状态为0 跳转主界面");
						intent.setClass(activity, MainActivity.class);
						activity.startIntent(intent);
					}
				}

			}
		}
	}

	@Override
	public void onStart() {
		activity.showWaitingTitle("正在登录");
	}

	@Override
	public void onFinish() {
		activity.hideWaiting();
	}

	@Override
	public void onFailure(String message) {
		MessageUtil.showShortToastText(message);
	}

}
