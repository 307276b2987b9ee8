/*
 * First step of the third-party login. It shows a waiting dialog while authorization runs and
 * hides it on error, cancel or completion. On completion it asks the social service for the WeChat
 * profile, with a ThirdPartyDataListener that reports back through this listener's activity.
 */
package com.mideto.weishangmother.activity;

import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.mideto.weishangmother.MainApplication;
import com.mideto.weishangmother.util.LogUtil;
import com.mideto.weishangmother.view.MessageUtil;

class ThirdPartyAuthListener implements SocializeListeners.UMAuthListener {
	final InitialActivity activity;

	ThirdPartyAuthListener(InitialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart(SHARE_MEDIA platform) {
		LogUtil.debug("授权开始");
		activity.showWaitingTitle("授权ing...");
	}

	@Override
	public void onError(SocializeException e, SHARE_MEDIA platform) {
		MessageUtil.showShortToastText("授权失败！");
		activity.hideWaiting();
	}

	@Override
	public void onComplete(Bundle value, SHARE_MEDIA platform) {
		LogUtil.debug("授权完成");
		// 获取相关授权信息
		activity.hideWaiting();
		// The profile is always requested for WEIXIN, whatever platform was authorized, using the
		// application context.
		InitialActivity.socialService.getPlatformInfo(MainApplication.getInstance(), SHARE_MEDIA.WEIXIN,
				new ThirdPartyDataListener(this));
	}

	@Override
	public void onCancel(SHARE_MEDIA platform) {
		activity.hideWaiting();
		LogUtil.debug("授权取消");
	}
}
