/*
 * Gets the social sharing service under one fixed descriptor and shows the share panel at the
 * bottom of an activity's window.
 */
package com.mideto.weishangmother.util;

import android.app.Activity;
import android.view.Gravity;

import com.mideto.weishangmother.view.SharePopup;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

/**
 * 分享工具：社会化分享服务和分享面板
 */
public class ShareUtil {
	private static final String DESCRIPTOR = "com.umeng.share";

	private ShareUtil() {
	}

	public static UMSocialService getSocialService() {
		return UMServiceFactory.getUMSocialService(DESCRIPTOR);
	}

	/* 在页面底部弹出分享面板，分享完成后以shareType和itemId提交分享记录 */
	public static void showSharePopup(Activity activity, String title, String imageUrl, String targetUrl,
			String content, String shareType, String itemId) {
		SharePopup popup = new SharePopup(activity, getSocialService());
		// setShareData takes content before imageUrl and itemId before shareType, so the arguments
		// are passed in that order here.
		popup.setShareData(title, content, imageUrl, targetUrl, itemId, shareType);
		popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
	}
}
