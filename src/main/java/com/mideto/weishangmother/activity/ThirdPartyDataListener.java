/*
 * Second step of the third-party login: it turns a successful profile result into a WeChat login
 * request on the initial activity.
 */
package com.mideto.weishangmother.activity;

import com.umeng.socialize.controller.listener.SocializeListeners;
import com.mideto.weishangmother.util.LogUtil;

import java.util.Map;

class ThirdPartyDataListener implements SocializeListeners.UMDataListener {
	final ThirdPartyAuthListener parent;

	ThirdPartyDataListener(ThirdPartyAuthListener parent) {
		this.parent = parent;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onComplete(int status, Map<String, Object> info) {
		LogUtil.debug("授权成功--状态码：" + status);
		// Only status 200 with a non-null map goes on; anything else is logged and the login stops
		// here.
		if (status == 200 && info != null) {
			parent.activity.requestWeChatLogin(parent.activity.buildWeChatBean(info));
		} else {
			LogUtil.debug("发生错误：" + status);
		}
	}
}
